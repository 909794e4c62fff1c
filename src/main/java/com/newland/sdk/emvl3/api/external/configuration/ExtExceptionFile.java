/*
 * Declares loading and flushing ExceptionFileEntry records and checking or removing one by pan
 * bytes and a one-byte sequence; every method may throw NSDKException.
 */
package com.newland.sdk.emvl3.api.external.configuration;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.sdk.emvl3.api.common.configuration.ExceptionFileEntry;

public interface ExtExceptionFile {
    void load(ExceptionFileEntry entry) throws NSDKException;

    void flush() throws NSDKException;

    boolean isExist(byte[] pan, byte panSequence) throws NSDKException;

    void remove(byte[] pan, byte panSequence) throws NSDKException;
}
