/*
 * Turns the kernel's blocking callbacks into calls on an app listener that replies later. Each
 * request method clears the shared wait flags and returns -502 at once while activeFlag is set.
 * Otherwise it posts the listener call through TaskExecutor and blocks in awaitListener until
 * onListenerEvent stores resultCode and listenerData and calls signalListener. Exactly one of
 * performListener and completeListener is set by the two setters, and each setter clears
 * activeFlag. The wait flags and mLock are static, so every instance shares them, while resultCode
 * and listenerData belong to each instance.
 */
package com.newland.sdk.emvl3.internal.transaction;

import com.newland.nsdk.core.api.internal.emvl2.type.publickey;
import com.newland.sdk.emvl3.api.common.listener.Candidate;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.internal.listener.CompleteTransactionListener;
import com.newland.sdk.emvl3.api.internal.listener.PerfromTransactionListener;

import java.util.ArrayList;

class ListenerDispatcher extends AidConfigSource {

    /**
     * Set only by setPerformListener, which also nulls completeListener. Most request methods call
     * it without a null check.
     */
    private PerfromTransactionListener performListener;

    /**
     * Set only by setCompleteListener, which also nulls performListener. Only voiceReferrals,
     * uiEvent, getApduData and transResult use it.
     */
    private CompleteTransactionListener completeListener;


    /**
     * Reply code from the last onListenerEvent. The waiting thread can see it because it is
     * written before signalListener takes mLock.
     */
    private int resultCode = 0;

    /**
     * Reply payload from the last onListenerEvent, or null. getPin, selectCandidateList and
     * onFinalSelect read it after the wait.
     */
    private byte[] listenerData = null;

    /**
     * True only while a thread is parked in awaitListener, so signalListener calls notify only
     * when someone is waiting.
     */
    private static boolean isWait = false;

    /**
     * Records that a reply has arrived. Because it stays true until the next request clears it, a
     * reply that comes before the wait starts is not lost.
     */
    private static boolean isNotify = false;

    private static Object mLock = new Object();

    /**transaction flag(sometime need transaction has been cancel)*/
    private volatile boolean activeFlag = false;

    /**
     * Runs on the replying thread. It marks the reply under mLock and wakes one waiter if there is
     * one.
     */
    private static void signalListener(){
        try{
            synchronized (mLock){
                LoggerUtils.v("isWait=" + isWait + ",isNotify=" + isNotify);
                isNotify = true;
                if (isWait){
                    isWait = false;
                    mLock.notify();
                    LoggerUtils.v("listener notify isWait=" + isWait + ",isNotify=" + isNotify);
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns at once if the reply has already arrived; otherwise waits until the reply arrives.
     */
    private static void awaitListener(){
        // Exceptions thrown here, including an interrupt during wait, are only printed. The method
        // then returns, and the caller returns whatever resultCode holds.
        try{
            synchronized (mLock){
                LoggerUtils.v("isWait=" + isWait + ",isNotify=" + isNotify);
                // The loop, rather than a single wait, makes the thread wait again after a wakeup
                // that did not come with a reply.
                while(!isNotify) {
                    LoggerUtils.v("listener wait");
                    isWait = true;
                    mLock.wait();
                    LoggerUtils.v("listener wait end，" + " isWait=" + isWait + ",isNotify=" + isNotify);
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void setPerformListener(PerfromTransactionListener listener){
        this.performListener = listener;
        this.completeListener = null;
        LoggerUtils.d("111 performlistener=" + this.performListener);
        activeFlag = false;
    }


    public void setCompleteListener(CompleteTransactionListener listener){
        this.performListener = null;
        this.completeListener = listener;
        LoggerUtils.d("111 completeListener=" + this.completeListener);
        activeFlag = false;
    }


    /**
     * The flags are reset before the task is posted. Resetting them after posting could erase a
     * reply that arrived quickly. The same order appears in every request method below.
     */
    int selectAccount(){
        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into selectAccount --");
        if(activeFlag){
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                performListener.selectAccount();
            }
        });

        awaitListener();
        return resultCode;
    }

    /**
     * Calls whichever listener is set. If neither is set, nothing is called, but the method still
     * waits for onListenerEvent.
     */
    int uiEvent(final int eventType, final byte[] data){
        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into uiEvent --");
        if(activeFlag){
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (performListener != null) {
                    performListener.uiEvent(eventType, data);
                } else if (completeListener != null) {
                    completeListener.uiEvent(eventType, data);
                }
            }
        });
        awaitListener();
        return resultCode;
    }

    int voiceReferrals(){
        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into voiceReferrals --");
        if(activeFlag){
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                completeListener.voiceReferrals();
            }
        });
        awaitListener();
        return resultCode;
    }


    /**
     * Entry point for the app's reply, called on the app's thread. It stores the code and data
     * first and wakes the waiting request last, so the waiter reads the new values.
     */
    public void onListenerEvent(int eventResult, byte[] eventData){
        LoggerUtils.d("eventResult=" + eventResult);
        LoggerUtils.d("listenerData=" + (eventData == null? null:(BytesUtils.bytesToHex(eventData))));

        this.resultCode = eventResult;
        this.listenerData = eventData;


        // -502 and 1 set activeFlag, so every later request returns -502 until a listener setter
        // is called again. 1 also stops card detection. 2 sets manual flag 8, stops detection and
        // passes the payload on as the manual PAN, decoded with the platform's default charset.
        switch(eventResult){
            case -502:
                activeFlag = true;
                break;
            case 1:
                TransactionController.getInstance().stopCardDetect();
                this.activeFlag = true;
                break;
            case 2:
                TransactionController.getInstance().setManualFlag(8);
                TransactionController.getInstance().stopCardDetect();
                if (listenerData != null) {
                    ManualPanTransaction.setManualPan(new String(listenerData));
                }
                break;
            default:
                break;
        }

        signalListener();
    }

    /**
     * Example: pinType 1, a reply of 0 and listenerData {0x04, 0x12} copy both bytes into
     * curPINDataBuffer and return 0. A payload shorter than 2 bytes gives -506. For pinType 0, as
     * MagstripeProcessor uses with a null buffer, nothing is copied.
     */
    public int getPin(int pinType, int minLen, publickey PKey, final byte[] curPINDataBuffer) {
        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into getPIN --");
        if(activeFlag){
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        final int pinT = pinType;
        final int minL = minLen;
        final publickey key = PKey;

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                performListener.getPIN(pinT, minL, key);
            }
        });

        awaitListener();

        if (resultCode == 0 && ((pinT == 1) || (pinT == 2))) {
            if (listenerData == null || listenerData.length < 2) {
                LoggerUtils.e("Error listener data");
                return -506;
            }

            System.arraycopy(listenerData, 0, curPINDataBuffer, 0, 2);
        }

        return resultCode;
    }


    /**
     * The buffers are passed to the listener as they are, so the listener fills outDataBuffer
     * itself. Only resultCode comes back through onListenerEvent.
     */
    int getApduData(int cardType, final byte[] inDataBuffer, final int inLen, final byte[] outDataBuffer, final  int outLen){
        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into getApduData --");
        LoggerUtils.d("111 --into getApduData Cancelflag --" + activeFlag);
        if(activeFlag){
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        final int cardT = cardType;

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (performListener != null) {
                    performListener.getApduData(cardT, inDataBuffer, inLen, outDataBuffer, outLen);
                } else if (completeListener != null) {
                    completeListener.getApduData(cardT, inDataBuffer, inLen, outDataBuffer, outLen);
                }
            }
        });


        awaitListener();
        return resultCode;
    }

    /**
     * On reply 0, the first payload byte becomes the count. The byte is widened with sign, so the
     * stored value is in -128..127. An empty or null payload gives -506.
     */
    int selectCandidateList(final ArrayList<Candidate> candidateList, int[] updateCandidateCount) {

        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into selectCandidateList --");
        if (activeFlag) {
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                performListener.selectCandidateList(candidateList);
            }
        });

        awaitListener();

        if (resultCode == 0) {
            if (listenerData == null || listenerData.length < 1) {
                LoggerUtils.e("Error listener data");
                return -506;
            }

            updateCandidateCount[0] = listenerData[0];
        }

        return resultCode;
    }


    int selectLanguage(final byte[] preferredLanguages) {
        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into selectLanguage --");
        if (activeFlag) {
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                performListener.selectLanguage(preferredLanguages);
            }
        });

        awaitListener();
        return resultCode;
    }

    int checkCredentials(final byte credentialType, final byte[] credentialCipher) {
        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into checkCredentials --");
        if (activeFlag) {
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                performListener.checkCredentials(credentialType, credentialCipher);
            }
        });

        awaitListener();
        return resultCode;
    }

    /**
     * The payload is copied whatever resultCode is. updateCommandBuffer must hold at least
     * listenerData.length bytes, or System.arraycopy throws IndexOutOfBoundsException. A null
     * payload sets the length to 0.
     */
    int onFinalSelect(final int sw, final byte[] oscData, final byte[] updateCommandBuffer, final int[] updateCommandLength) {
        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into onFinalSelect --");
        if (activeFlag) {
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                performListener.onFinalSelect(sw, oscData);
            }
        });

        awaitListener();

        byte[] data = listenerData;
        if (data == null) {
            updateCommandLength[0] = 0;
        } else {
            updateCommandLength[0] = data.length;
            System.arraycopy(data, 0, updateCommandBuffer, 0, data.length);
        }

        return resultCode;
    }

    int getManualData() {
        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into getManualData --");
        if (activeFlag) {
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                performListener.getManualData();
            }
        });

        awaitListener();
        return resultCode;
    }

    int confirmPan(final String maskedPan) {
        isWait = false;
        isNotify = false;
        LoggerUtils.d("111 --into confirmPAN --");
        if (activeFlag) {
            LoggerUtils.w("111 cancel process before..");
            return -502;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                performListener.confirmPAN(maskedPan);
            }
        });

        awaitListener();
        return resultCode;
    }

    /**
     * Unlike the request methods, this calls the listener directly on the caller's thread, ignores
     * activeFlag and does not wait for a reply.
     */
    void transResult(int rspCode, int transStatus) {
        if (performListener != null) {
            performListener.transResult(rspCode, transStatus);
        } else if (completeListener != null) {
            completeListener.transResult(rspCode, transStatus);
        }
    }

}
