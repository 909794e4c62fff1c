/*
 * Implements the external EMV level-3 API by delegating each call to one ExternalEmvL3Module and
 * translating its results and callbacks into the API's own types. The perform and complete
 * transaction calls each install their matching adapter as the module's callback, attach the
 * caller's listener to it, block on the module call, then copy the module's result into an
 * ExtTransactionResult and hand it to that same listener. The config bit helpers edit a
 * caller-supplied byte array locally without touching the module.
 */
package com.newland.sdk.emvl3.external.transaction;

import com.newland.nsdk.core.api.common.emv.EMVErrorMessage;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.external.command.emv.ExternalEmvL3Module;
import com.newland.nsdk.core.external.command.emv.listener.ExtTLVResult;
import com.newland.nsdk.core.external.command.emv.listener.TransactionResult;
import com.newland.sdk.emvl3.api.common.ErrorMessage;
import com.newland.sdk.emvl3.api.external.ExtEMVL3;
import com.newland.sdk.emvl3.api.external.TLVResult;
import com.newland.sdk.emvl3.api.external.listener.ExtCompleteTransactionListener;
import com.newland.sdk.emvl3.api.external.listener.ExtPerformTransactionListener;
import com.newland.sdk.emvl3.api.external.listener.ExtTransactionResult;

import java.util.List;

public class ExtEMVL3Impl implements ExtEMVL3 {
    private ExternalEmvL3Module externalModule = new ExternalEmvL3Module();
    /**
     * Both adapters are created once and reused, so each perform or complete call replaces the
     * listener held from the previous one.
     */
    private PerformListenerAdapter performCallback = new PerformListenerAdapter();
    private CompleteListenerAdapter completeCallback = new CompleteListenerAdapter();

    @Override
    public void cancelTransaction() throws NSDKException {
        externalModule.cancelTransaction();
    }

    @Override
    public byte[] clssPreProcess(byte[] tlvData) throws NSDKException {
        return externalModule.clssPreProcess(tlvData);
    }

    @Override
    public void completeTransaction(boolean onlineResult, byte[] authorisationResponseCode, ExtCompleteTransactionListener completeListener) throws NSDKException {
        // Callback and listener are set before the blocking module call so UI events raised during
        // it reach completeListener.
        externalModule.setCallback(completeCallback);
        completeCallback.setListener(completeListener);
        ExtTransactionResult tlvResult = new ExtTransactionResult();
        TransactionResult r = externalModule.completeTransaction((byte)(onlineResult?1:0), 60 ,authorisationResponseCode);// 默认60s
        tlvResult.setErrorCode(r.getErrorCode());
        tlvResult.setResult(r.getResult());
        tlvResult.setCVMStatus(r.getCVMStatus());
        tlvResult.setTLVDataStatus(r.getTLVDataStatus());
        tlvResult.setActualDataLen(r.getActualDataLen());
        tlvResult.setTLVListData(r.getTLVListData());
        // The result is delivered synchronously on the calling thread after the module returns,
        // not through the adapter.
        completeListener.onTransResult(tlvResult);
    }

    @Override
    public void configSet(byte[] configBitArray, int bit) {
        // bit packs a byte index above its low byte and a mask in its low byte: 0x0204 gives index
        // 2 and mask 0x04, which is ORed into configBitArray[2]; negative or out-of-range indexes
        // are ignored.
        int index = bit >> 8;
        byte value = (byte) (bit & 0xFF);
        if (configBitArray == null) return ;
        if (index >= 0 && index < configBitArray.length) {
            configBitArray[index] = (byte) (configBitArray[index] | value);
        }
    }

    @Override
    public void configUnSet(byte[] configBitArray, int bit) {
        int index = bit >> 8;
        byte value = (byte) (bit & 0xFF);
        if (configBitArray == null) return ;
        if (index >= 0 && index < configBitArray.length) {
            // Clears only the mask's bits: with bit 0x0204 and byte 2 equal to 0x07, byte 2
            // becomes 0x03.
            configBitArray[index] = (byte) (configBitArray[index] & (~value));
        }
    }

    @Override
    public String errorMessage(int errorCode) throws NSDKException {
        // 先匹配本模块错误码，未找到再匹配核心层错误码
        String msg = ErrorMessage.getMessageByKeyId(errorCode);
        String s = msg==null?EMVErrorMessage.getMessageByKeyId(errorCode):msg;
        // For example, a code -506 whose message is M gives "M(EMVErrorCode:-506)"; if neither
        // table knows the code, String.format prints null in place of the message.
        return String.format("%s(EMVErrorCode:%d)",s, errorCode);
    }

    @Override
    public boolean getConfig(int bit) throws NSDKException {
        return externalModule.getConfig(bit);
    }

    @Override
    public TLVResult getData(byte bufferID, int tag) throws NSDKException {
        TLVResult res = new TLVResult();
        ExtTLVResult ret = externalModule.getData(bufferID, tag, 256);
        // Copies status, actual length and data from the module's result into the API's TLVResult.
        res.setDataStatus(ret.getDataStatus());
        res.setActualDataLen(ret.getActualDataLen());
        res.setData(ret.getData());
        return res;
    }

    @Override
    public TLVResult getListData(byte bufferID, List<Integer> rules, boolean isFormatOn) throws NSDKException {
        // Unboxes the tag list into an int array in the same order; isFormatOn becomes 1 or 0 for
        // the module.
        int[] tags = new int[rules.size()];
        for (int i = 0; i < rules.size(); i++) {
            tags[i] = rules.get(i);
        }
        TLVResult res = new TLVResult();
        ExtTLVResult ret = externalModule.getTlvListData(bufferID, 256, (byte)(isFormatOn?1:0), tags);
        res.setDataStatus(ret.getDataStatus());
        res.setActualDataLen(ret.getActualDataLen());
        res.setData(ret.getData());
        return res;
    }

    @Override
    public String getVersion(int verType) throws NSDKException {
        return externalModule.getVersion(verType);
    }

    @Override
    public void init(byte[] path) throws NSDKException {
        externalModule.initEMV(path);
    }

    @Override
    public void performTransaction(int timeout, int search, byte[] configData, ExtPerformTransactionListener listener) throws NSDKException {
        externalModule.setCallback(performCallback);
        performCallback.setListener(listener);
        ExtTransactionResult tlvResult = new ExtTransactionResult();
        TransactionResult r = externalModule.performTransaction(timeout,search,configData);
        tlvResult.setErrorCode(r.getErrorCode());
        tlvResult.setResult(r.getResult());
        tlvResult.setCVMStatus(r.getCVMStatus());
        tlvResult.setTLVDataStatus(r.getTLVDataStatus());
        tlvResult.setActualDataLen(r.getActualDataLen());
        tlvResult.setTLVListData(r.getTLVListData());
        listener.onTransResult(tlvResult);
    }

    @Override
    public void responseEvent(int event, byte[] data) throws NSDKException {
        // Event 1 is routed to cancelTransaction instead of being forwarded as a response.
        if (event == 1) {
            externalModule.cancelTransaction();
        }else {
            externalModule.responseEvent(event, data);
        }
    }

    @Override
    public boolean setConfig(int bit, byte value) {
        // Any exception from the module is printed and reported as false rather than thrown.
        try {
            externalModule.setConfig(bit, value);
            return true;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setData(int tag, byte[] data) throws NSDKException {
        externalModule.setData(tag,data);
    }

    @Override
    public void setDebugMode(int mode) throws NSDKException {
        externalModule.setDebugMode((byte)mode);
    }

    @Override
    public void setListData(byte[] tlvList) throws NSDKException {
        externalModule.setTlvListData(tlvList);
    }

    @Override
    public void terminateTransaction(String terminateMsg, int displayDelay) throws NSDKException {
        externalModule.terminateTransaction(terminateMsg, displayDelay);
    }

}
