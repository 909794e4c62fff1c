/*
 * Declares a Module driven by raw byte arrays and int tags, options and modes: initialisation,
 * configuration, setting and reading data, and running, completing, cancelling or terminating a
 * transaction, with listener callbacks for the perform and complete steps. Reads return TLVResult,
 * or a String for version and error text. Every method but configSet, configUnSet and setConfig
 * may throw NSDKException, and setConfig and getConfig report through a boolean.
 */
package com.newland.sdk.emvl3.api.external;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.sdk.emvl3.api.external.listener.ExtCompleteTransactionListener;
import com.newland.sdk.emvl3.api.external.listener.ExtPerformTransactionListener;

import java.util.List;

public interface ExtEMVL3 extends Module {
    void init(byte[] initData) throws NSDKException;

    void configSet(byte[] data, int option);

    void configUnSet(byte[] data, int option);

    void setListData(byte[] tlvData) throws NSDKException;

    void setData(int tag, byte[] value) throws NSDKException;

    void performTransaction(int mode, int option, byte[] data, ExtPerformTransactionListener listener) throws NSDKException;

    void completeTransaction(boolean onlineResult, byte[] responseData, ExtCompleteTransactionListener listener) throws NSDKException;

    void terminateTransaction(String message, int code) throws NSDKException;

    byte[] clssPreProcess(byte[] data) throws NSDKException;

    void responseEvent(int event, byte[] data) throws NSDKException;

    boolean setConfig(int option, byte value);

    boolean getConfig(int option) throws NSDKException;

    String getVersion(int type) throws NSDKException;

    TLVResult getListData(byte type, List<Integer> tags, boolean flag) throws NSDKException;

    TLVResult getData(byte type, int tag) throws NSDKException;

    void cancelTransaction() throws NSDKException;

    void setDebugMode(int mode) throws NSDKException;

    String errorMessage(int errorCode) throws NSDKException;
}
