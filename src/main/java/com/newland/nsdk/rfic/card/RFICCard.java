/*
 * Base class for the card types, holding the UID, ATQA and SAK values assigned through its setters
 * and offering two native operations shared by its subclasses: a card-info query keyed by
 * RFICCardInfoKey and the RATS command. Both operations read a reply into a fixed buffer plus a
 * one-element length array and copy out only the reported number of bytes.
 */
package com.newland.nsdk.rfic.card;

import android.util.Log;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.enums.RFICCardInfoKey;
import com.newland.nsdk.rfic.utils.ByteUtils;

/**
 * 描述:射频IC卡对象及其属性,所有卡继承该类
 */
public abstract class RFICCard {
    /**
     * 唯一的字节序列号
     */
    public byte[] uid;

    /**
     * 卡片应答序号
     */
    public byte[] atqa;

    /**
     * 卡片应答序号，标识是否需要防冲突
     */
    public byte sak;

    /**
     * 获取ATQA值
     *
     * @return byte[]
     */
    public byte[] getATQA() {
        return this.atqa;
    }

    /**
     * 获取卡片信息
     *
     * @param key 卡片信息类型
     * @return byte[] 无数据时为null
     * @throws RFICCardException
     */
    public byte[] getCardInfo(RFICCardInfoKey key) throws RFICCardException {

        byte[] data = new byte[128];
        int[] responseLen = new int[1];
        byte[] data2;
        // Masking with 0xFF passes the code's low eight bits as a non-negative int, so a code
        // stored as byte -1 reaches the native layer as 255.
        int result = JavaToNativeJNI.getInstance().getCardInfo(key.getCode() & 0xFF, data, responseLen);
        if (result != 0) {
            throw new RFICCardException(result, "Failed to get card info.");
        } else {
            int responseLen1 = responseLen[0];
            if (responseLen1 > 0) {
                data2 = new byte[responseLen1];
                System.arraycopy(data, 0, data2, 0, responseLen1);
            } else {
                data2 = null;
            }
            return data2;
        }
    }

    /**
     * 获取SAK声明的值
     *
     * @return byte
     */
    public byte getSAK() {
        return this.sak;
    }

    /**
     * 获取UID(卡片唯一序列号)
     *
     * @return byte[]
     */
    public byte[] getUID() {
        return this.uid;
    }

    /**
     * 执行rats命令操作
     */
    public void performRats() throws RFICCardException {
        byte[] responseData = new byte[256];
        int[] responseLength = new int[1];
        // The response is copied and logged before the status is checked, so a failed RATS still
        // logs whatever bytes came back; the bytes are never returned to the caller.
        int ret = JavaToNativeJNI.getInstance().performRats(responseData, responseLength);
        byte[] data1;
        int responseLenI = responseLength[0];
        if (responseLenI > 0) {
            data1 = new byte[responseLenI];
            System.arraycopy(responseData, 0, data1, 0, responseLenI);
        } else {
            data1 = null;
        }
        Log.d("PerformRats", ByteUtils.hexString(data1));
        if (0 != ret) {
            throw new RFICCardException(String.format("Failed to perform RFIC rats, result code =%d", ret));
        }
    }

    /**
     * 设置ATQA值
     */
    public void setATQA(byte[] aTQA) {
        this.atqa = aTQA;
    }

    /**
     * 设置SAK值
     */
    public void setSAK(byte sAK) {
        this.sak = sAK;
    }

    /**
     * 设置UID值
     */
    public void setUID(byte[] uID) {
        this.uid = uID;
    }
}
