/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.emv.OnEmvProcessListener,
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
 * The EMV kernel's requests and events during emvTrans; each request is answered through EmvHandler.
 */
public interface OnEmvProcessListener extends IInterface {
    void onSelApp(List<String> appNameList, boolean isFirstSelect) throws RemoteException;

    void onConfirmCardNo(String cardNo) throws RemoteException;

    void onCardHolderInputPin(boolean isOnlinePin, int offlinePinType) throws RemoteException;

    void onPinPress(byte pinCode) throws RemoteException;

    void onDisplayOfflinePin(int remainTimes) throws RemoteException;

    void inputAmount(int amtType) throws RemoteException;

    void onGetCardResult(int retCode, Bundle data) throws RemoteException;

    void onDisplayMessage() throws RemoteException;

    void onUpdateServiceAmount(String amount) throws RemoteException;

    void onCheckServiceBlackList(String bin, String cardNo) throws RemoteException;

    void onGetServiceDirectory(byte[] serviceType) throws RemoteException;

    void onRupayCallback(int eventType, Bundle data) throws RemoteException;

    void onCertVerify(String pan, String certSn) throws RemoteException;

    void onOnlineProc(Bundle data) throws RemoteException;

    void onContactlessOnlinePlaceCardMode(int eventType) throws RemoteException;

    void onSetAIDParameter(String paramType) throws RemoteException;

    void onSetCAPubkey(String paramType, int ret, int algMode) throws RemoteException;

    void onTRiskManage(String panIc, String panSn) throws RemoteException;

    void onSelectLanguage(String paramType) throws RemoteException;

    void onSelectAccountType(List<String> list) throws RemoteException;

    void onIssuerVoiceReference(String type) throws RemoteException;

    void onFinish(int retCode, Bundle data) throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements OnEmvProcessListener {
        public Stub() {
            attachInterface(this, OnEmvProcessListener.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
