/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.emv.EmvHandler,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.emv;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The EMV kernel: parameters, the transaction flow and the answers to its listener's requests.
 */
public interface EmvHandler extends IInterface {
    void initTermConfig(Bundle config) throws RemoteException;

    int emvTrans(Bundle param, OnEmvProcessListener listener) throws RemoteException;

    void endPBOC() throws RemoteException;

    byte[] getTlvData(String[] tags) throws RemoteException;

    boolean isErrorCode(int code) throws RemoteException;

    void onSetSelAppResponse(int index) throws RemoteException;

    void onSetConfirmCardNoResponse(boolean confirmed) throws RemoteException;

    void onSetCardHolderInputPin(byte[] pinBlock) throws RemoteException;

    void onSetInputAmountResponse(String amount) throws RemoteException;

    void onGetServiceDirectory(int result) throws RemoteException;

    void onSetCertVerifyResponse(boolean verified) throws RemoteException;

    void onSetOnlineProcResponse(int retCode, Bundle response) throws RemoteException;

    void onSetContactlessOnlinePlaceCardModeResponse(boolean placed) throws RemoteException;

    int addAidParam(byte[] tlv) throws RemoteException;

    int addCAPKParam(byte[] tlv) throws RemoteException;

    void clearAIDParam() throws RemoteException;

    void clearCAPKParam() throws RemoteException;

    List<EmvAidPara> getAidParaList() throws RemoteException;

    List<EmvCapk> getCapkList() throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements EmvHandler {
        public Stub() {
            attachInterface(this, EmvHandler.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
