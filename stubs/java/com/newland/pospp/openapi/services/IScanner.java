package com.newland.pospp.openapi.services;

import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerType;

/**
 * Stand-in for the scanner service's interface (absent from the tree), written from its binder
 * classes ScannerStub and its Proxy, which marshal these calls.
 */
public interface IScanner {

    void scan(INewlandScanListener listener);

    void scan(ScannerContext context, INewlandScanListener listener);

    void stop();

    void setCameraLight(boolean isOpen);

    ScannerType getScannerType();

    String getDescription();
}
