/*
 * Declares loading, flushing, listing and counting CAPKEntry records, with single records fetched
 * or removed by an rid byte array and an int index; every method may throw NSDKException.
 */
package com.newland.sdk.emvl3.api.external.configuration;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.sdk.emvl3.api.common.configuration.CAPKEntry;

import java.util.ArrayList;

public interface ExtCAPK {
    void load(CAPKEntry entry) throws NSDKException;

    void flush() throws NSDKException;

    CAPKEntry get(byte[] rid, int index) throws NSDKException;

    void remove(byte[] rid, int index) throws NSDKException;

    ArrayList<CAPKEntry> getCAPKList() throws NSDKException;

    int getCapkCount() throws NSDKException;
}
