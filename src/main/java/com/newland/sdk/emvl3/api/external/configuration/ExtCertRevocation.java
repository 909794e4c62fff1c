/*
 * Declares loading and flushing CRLEntry records and checking or removing one by rid, byte index
 * and serial number; every method may throw NSDKException.
 */
package com.newland.sdk.emvl3.api.external.configuration;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.sdk.emvl3.api.common.configuration.CRLEntry;

public interface ExtCertRevocation {
    void load(CRLEntry entry) throws NSDKException;

    void flush() throws NSDKException;

    boolean isExist(byte[] rid, byte index, byte[] serialNumber) throws NSDKException;

    void remove(byte[] rid, byte index, byte[] serialNumber) throws NSDKException;
}
