package com.newland.nsdk.core.api.external.futurex;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.InstalledKeyInfo;

import java.util.List;

/**
 * Stand-in for the external PIN pad's FutureX remote-key-loading interface (absent from the tree),
 * written from its callers: the PEDI/PEDK/PEDV messages, the signing certificate slot and the
 * installed keys.
 */
public interface ExtFutureX extends Module {

    byte[] getPEDI() throws NSDKException;

    byte[] getPEDK() throws NSDKException;

    byte[] getPEDV() throws NSDKException;

    void setPEDI(byte[] data) throws NSDKException;

    void setPEDK(byte[] data) throws NSDKException;

    void setPEDV(byte[] data) throws NSDKException;

    void setDeviceSignCertIndex(byte index) throws NSDKException;

    int getInstalledKeyNum() throws NSDKException;

    List<InstalledKeyInfo> getInstalledKeyInfo() throws NSDKException;
}
