/*
 * Declares byte-array loading, flushing and reading of terminal configuration and AID data, plus
 * lookup and removal by AIDEntry, a count and a list; every method may throw NSDKException.
 */
package com.newland.sdk.emvl3.api.external.configuration;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.sdk.emvl3.api.common.configuration.AIDEntry;

import java.util.ArrayList;

public interface ExtAID {
    void loadTerminalConfig(byte[] config) throws NSDKException;

    void flushTerminalConfig() throws NSDKException;

    byte[] getTerminalConfig() throws NSDKException;

    void loadAID(byte[] aidData) throws NSDKException;

    void flushAID() throws NSDKException;

    byte[] getAID(AIDEntry entry) throws NSDKException;

    void flush() throws NSDKException;

    int getAidCount() throws NSDKException;

    void remove(AIDEntry entry) throws NSDKException;

    ArrayList<AIDEntry> getAIDList() throws NSDKException;
}
