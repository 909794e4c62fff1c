/*
 * Process-wide singleton that runs card activation asynchronously. active validates its inputs
 * under lock, sets the activating flag and submits a task to ThreadPoolHolder. That task calls the
 * native active, maps the return code onto callbacks and wraps the result in a card class chosen
 * by type name. cancelActivation asks native code to stop only while that flag is set. deactive
 * calls native code directly without the lock.
 */
package com.newland.nsdk.rfic;

import app.executor.ThreadPoolHolder;

import android.util.Log;

import com.newland.nsdk.rfic.card.MifareClassicCard;
import com.newland.nsdk.rfic.card.MifareDESFireCard;
import com.newland.nsdk.rfic.card.MifarePlusCard;
import com.newland.nsdk.rfic.card.MifareUltraLightCard;
import com.newland.nsdk.rfic.card.NTAGCard;
import com.newland.nsdk.rfic.card.RFICCard;
import com.newland.nsdk.rfic.enums.RFICCardType;

public class RFICCardReader {

    public static volatile RFICCardReader instance;

    public Object lock = new Object();

    /**
     * Set in active under lock and cleared by the worker before it invokes any callback on every
     * path, so a callback may start a new activation.
     */
    public volatile boolean activating = false;

    public static RFICCardReader getInstance(){
        if(instance == null){
            synchronized (RFICCardReader.class) {
                if(instance == null){
                    instance = new RFICCardReader();
                }
            }
        }
        return instance;
    }

    /**
     * 激活卡片，使用回调返回操作结果。
     * 通过cancelActivation()方法取消激活。
     *
     *
     * @param timeout  超时时间
     * @param cardType    激活类型
     * @param callback  回调接口
     */
    public void active(int timeout, RFICCardType cardType, RFICActiveCallback callback) {
        // Logged on every call, including calls rejected below.
        Log.d(" NSDK-RFIC Version", String.format("Current NSDK-RFIC version is %s ", "1.1.0"));

        synchronized (lock){
            // A null callback cannot receive an error report, so it is rejected by throwing
            // instead.
            if(callback == null){
                throw new IllegalArgumentException("Callback shall not be null.");
            }
            // A concurrent call gets ERROR (-1) synchronously on the caller's thread and leaves
            // the running activation untouched. A timeout of 0 passes the check below.
            if(activating) {
                callback.onError(RFICErrorCode.ERROR,"Activation busy!");
                return;
            } else if(timeout < 0){
                callback.onError(RFICErrorCode.PARAM_ERROR,"Timeout shall be >=0");
                return;
            }
            // Set before the task is submitted and still inside the lock, so any later active call
            // sees the busy state at once.
            activating = true;
            ThreadPoolHolder.execute(() -> {
                // A null cardType falls back to the RFIC_UNKNOWN code. The 0xff mask turns a
                // negative code such as -1 into 255.
                int activeTime = cardType == null ? (RFICCardType.RFIC_UNKNOWN.getCode() & 0xff) : (cardType.getCode() & 0xff);
                RFICActiveResult result = new RFICActiveResult();
                int ret = JavaToNativeJNI.getInstance().active(timeout, activeTime, result);
                if(ret == RFICErrorCode.TIMEOUT){
                    activating= false;
                    callback.onTimeout();
                    return;
                } else if(ret == RFICErrorCode.ON_CANCEL) {
                    activating= false;
                    callback.onCancel();
                    return;
                } else if(ret != 0) {
                    activating= false;
                    callback.onError(ret,"Failed to active card.");
                    return;
                }
                activating= false;

                // The native int is cast back to a byte for the enum lookup; null means the code
                // has no RFICCardType.
                RFICCardType type = RFICCardType.get((byte) result.getCardType());
                if(type != null) {
                    RFICCard card = null;
                    // The card class is chosen by substring of the enum constant's name, checked
                    // in this order, so the first match wins. A name matching none of them
                    // produces onError with the numeric type.
                    if (type.name().contains("NTAG")) {
                        card = new NTAGCard();
                    } else if (type.name().contains("MIFARE_CLASSIC")) {
                        card = new MifareClassicCard();
                    } else if (type.name().contains("MIFARE_UltraLight")) {
                        card = new MifareUltraLightCard();
                    } else if (type.name().contains("MIFARE_DESFire")) {
                        card = new MifareDESFireCard();
                    } else if (type.name().contains("MIFARE_Plus")) {
                        card = new MifarePlusCard();
                    } else {
                        callback.onError(RFICErrorCode.ERROR, String.format("Unknown card[%d]: %s",
                                result.getCardType(), type));
                        return;
                    }

                    card.setSAK(result.getSAK());
                    // Only the valid prefix of the 50-byte buffer is copied. A length of 0 leaves
                    // the card's ATQA unset, and the UID is handled the same way below.
                    if (result.getATQALen() > 0) {
                        byte[] atqa = new byte[result.getATQALen()];
                        System.arraycopy(result.getATQA(), 0, atqa, 0, result.getATQALen());
                        card.setATQA(atqa);
                    }
                    if (result.getUIDLen() > 0) {
                        byte[] uid = new byte[result.getUIDLen()];
                        System.arraycopy(result.getUID(), 0, uid, 0, result.getUIDLen());
                        card.setUID(uid);
                    }
                    callback.onSuccess(card);
                } else {
                    callback.onError(RFICErrorCode.ERROR, "Unknown card type.");
                    return;
                }
            });
        }
    }

    /**
     * 如果卡片正处于激活过程中，取消激活流程。
     *
     * @throws RFICCardException 取消激活失败
     */
    public void cancelActivation() throws RFICCardException {
        // When no activation is running this does nothing. Holding the lock keeps a new activation
        // from starting during the cancel.
        synchronized (lock){
            if(activating) {
                int ret = JavaToNativeJNI.getInstance().cancel();
                if(ret != 0){
                    throw new RFICCardException(String.format("Failed to cancel activation, result code = %d", ret));
                }
            }
        }
    }

    /**
     * 卡片休眠方法。
     *
     * @throws RFICCardException 休眠失败，含异常码及异常原因
     */
    public void deactive() throws RFICCardException {
        // Not synchronised with active, so it can run while an activation is in progress; the
        // native code becomes the exception code.
        int ret = JavaToNativeJNI.getInstance().deactive();
        if(ret != 0){
            throw new RFICCardException(ret,"Failed to deactive card.");
        }
    }

}
