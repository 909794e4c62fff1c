/*
 * Drives card detection and card power for one transaction through a lazily created singleton.
 * startCardDetect opens the reader for the interfaces selected by its bitmask and blocks on lock.
 * Reader callbacks each pack a CardReadResult into a Message for CardEventHandler2 on the main
 * looper. The handler keeps only the first result and notifies the waiter, which makes that result
 * currentResult. The track getters, powerOn and powerOff then act on currentResult until powerOff
 * or the next detection resets it.
 */
package com.newland.sdk.emvl3.internal.transaction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.newland.nsdk.core.api.common.card.contact.ContactCardSlot;
import com.newland.nsdk.core.api.common.card.contactless.ContactlessCardInfo;
import com.newland.nsdk.core.api.common.card.contactless.ContactlessCardType;
import com.newland.nsdk.core.api.common.card.magcard.MagCardInfo;
import com.newland.nsdk.core.api.common.cardreader.CardReaderListener;
import com.newland.nsdk.core.api.common.cardreader.CardReaderParameters;
import com.newland.nsdk.core.api.common.cardreader.CardType;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.card.contact.ContactCard;
import com.newland.nsdk.core.api.internal.card.contactless.ContactlessCard;
import com.newland.nsdk.core.api.internal.cardreader.CardReader;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.nsdk.core.internal.card.contact.CPUContactCardImpl;
import com.newland.nsdk.core.internal.card.contactless.CPUContactlessCardImpl;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class TransactionController {

    private static TransactionController instance;


    /**
     * Monitor shared by startCardDetect's wait and the handler's add and notify on results.
     */
    private final Object lock;
    /**
     * Bound to the main looper, so results are recorded on the main thread. startCardDetect
     * therefore must not run on the main thread, or its wait would block the handler that has to
     * wake it.
     */
    private final CardEventHandler2 handler;
    private final CardReaderListener readerListener;
    /**
     * Number of interfaces opened by the last startCardDetect. isReaderActive reads only this
     * value.
     */
    private int interfaceCount;
    private NSDKModuleManagerImpl nsdkManager;
    private CardReader cardReader;

    /**
     * Holds at most one result per detection, because the handler drops messages once the list is
     * non-empty.
     */
    private ArrayList<CardReadResult> results;
    /**
     * The result that startCardDetect picked. It is null before detection and after a successful
     * powerOff, and then the getters return null or 0.
     */
    private CardReadResult currentResult;
    private ContactCard contactCard;
    private ContactlessCard contactlessCard;

    public TransactionController() {
        lock = new Object();
        nsdkManager = NSDKModuleManagerImpl.getInstance();
        results = new ArrayList<CardReadResult>();
        pendingManualFlag = 0;
        cardReader = (CardReader) nsdkManager.getModule("CARD_READER");
        // The contact card is always read from slot IC1.
        contactCard = new CPUContactCardImpl(ContactCardSlot.IC1);
        contactlessCard = new CPUContactlessCardImpl();
        handler = new CardEventHandler2(Looper.getMainLooper(), this);
        readerListener = createReaderListener();
        reset();
    }


    /**
     * Clears the held results and currentResult. startCardDetect and a successful powerOff call
     * it.
     */
    private void reset() {
        results.clear();
        currentResult = null;
    }

    public static TransactionController getInstance() {
        if (instance == null) {
            instance = new TransactionController();
        }
        return instance;
    }

    /** Reads the expiry date from track 2 (after '=') or track 1 (after the second '^'). */
    public String getExpiryDate() {
        // Track 2 takes precedence when present. Example: track 2 "123=4567890" stops at '=' and
        // returns "4567". With track 2 absent, track 1 "B1^AB^4567…" returns the 4 bytes after the
        // second '^'. Fewer than 4 bytes after the separator make the String constructor throw
        // StringIndexOutOfBoundsException.
        byte[] data = null;
        if (currentResult == null){
            return null;
        }
        int index = 0;
        if (currentResult.getTrack2Data() == null){
            if (currentResult.getTrack1Data() == null) {
                return null;
            }
            int cnt = 0;
            for (; index < currentResult.getTrack1Data().length; index++){
                if (currentResult.getTrack1Data()[index] == 94) {
                    cnt ++;
                    if (cnt > 1) {
                        data = currentResult.getTrack1Data();
                        break;
                    }
                }
            }
        }else {
            for (; index < currentResult.getTrack2Data().length; index++) {
                // '=' separator
                if (currentResult.getTrack2Data()[index] == 61) {
                    data = currentResult.getTrack2Data();
                    break;
                }
            }
        }
        // Reached when no separator was found, so the loop ran to the end without choosing a
        // track.
        if (data == null) {
            return null;
        }
        // The parsed value is also stored on currentResult before it is read back.
        currentResult.setExpiryDate(new String(data, index + 1, 4));
        return currentResult.getExpiryDate();
    }

    public byte[] getPanData() {
        if(null!=currentResult){
            return currentResult.getPanData();
        }
        return null;
    }

    public String getServiceCode(){
        if (null != currentResult) {
            return currentResult.getServiceCode();
        }
        return null;
    }

    public byte[] getTrack1Data() {
        if (null != currentResult) {
            return currentResult.getTrack1Data();
        }
        return null;
    }

    public byte[] getTrack2Data() {
        if (null != currentResult) {
            return currentResult.getTrack2Data();
        }
        return null;
    }

    public byte[] getExtraData() {
        if (null != currentResult) {
            return currentResult.getTrack3Data();
        }
        return null;
    }

    /**
     * False without a result or a service code. Otherwise true only when the service code starts
     * with "2" or "6".
     */
    public boolean hasCardData() {
        if (currentResult == null){
            return false;
        }
        if (currentResult.getServiceCode() == null){
            return false;
        }
        return currentResult.getServiceCode().startsWith("2") || currentResult.getServiceCode().startsWith("6");
    }

    public void finishResults() {
        for(CardReadResult result : results){
            result.finish();
        }
    }

    /**
     * If detection opened an interface, the reader is cancelled. If not, a new listener's onCancel
     * is called directly, which still posts a -502 result and so releases a startCardDetect
     * waiting with mode 8 only. NSDKException codes are returned instead of thrown.
     */
    public int stopCardDetect(){
        LoggerUtils.d("111 terminateCardDetect");
        try {
            if (isReaderActive(this.cardReader)){
                this.cardReader.cancelCardReader();
            }else {
                createReaderListener().onCancel();
            }
            return 0;
        }catch (NSDKException nsdkException) {
            LoggerUtils.d("111 terminateCardDetect error: " + nsdkException.getCode());
            nsdkException.printStackTrace();
            return nsdkException.getCode();
        }
    }

    /**
     * Every callback sends one result under the bundle key "result" and sets cancelReader to
     * false. The interface codes are 1 for magnetic stripe, 2 for contact and 4 for contactless,
     * the same values as the inputMode bits. The error codes are -502 for cancel, -503 for
     * timeout, and -501 or -513 for reader errors.
     */
    private CardReaderListener createReaderListener() {
        return new CardReaderListener() {

            @Override
            public void onCancel() {
                LoggerUtils.d("------ read card cancel----:");
                Message message = new Message();
                CardReadResult result = new CardReadResult();
                result.setErrorCode(-502);
                result.setCancelReader(false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result",result);
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onError(int errorType, String errorMsg) {
                LoggerUtils.e("----Error code=" + errorType + " Msg:" + errorMsg);
                Message message = new Message();
                CardReadResult result = new CardReadResult();
                result.setErrorCode(-501);
                // These four reader error types map to -513; every other error type maps to -501.
                if (errorType == -2009
                    || errorType == -2019
                    || errorType == -2014
                    || errorType == -2018) {
                    result.setErrorCode(-513);
                }
                result.setCancelReader(false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result",result);
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFindContactCard() {
                LoggerUtils.d("11 -----CONTACT-----");
                CardReadResult result = new CardReadResult();
                result.setErrorCode(0);
                result.setCurrentInterface(2);
                result.setCancelReader(false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result",result);
                Message message = new Message();
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFindContactlessCard(ContactlessCardType cardType, ContactlessCardInfo cardInfo) {
                LoggerUtils.d("11 -----CONTACTLESS-----");
                CardReadResult result = new CardReadResult();
                result.setErrorCode(0);
                result.setCurrentInterface(4);
                result.setCancelReader(false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result",result);
                Message message = new Message();
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFindMagCard(MagCardInfo magCardInfo) {
                Message message = new Message();
                CardReadResult result = new CardReadResult();
                // Success requires track 1 data. Without it, the result carries only -501, even if
                // other tracks were read.
                if (magCardInfo.getTrack1Data() != null) {
                    LoggerUtils.d("11 -----MAGSTRIPE-----");
                    result.setPanData(magCardInfo.getPanData());
                    result.setTrack1Data(magCardInfo.getTrack1Data());
                    result.setTrack2Data(magCardInfo.getTrack2Data());
                    result.setTrack3Data(magCardInfo.getTrack3Data());
                    result.setServiceCode(magCardInfo.getServiceCode());
                    result.setCurrentInterface(1);
                    result.setErrorCode(0);
                    result.setCancelReader(false);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result",result);
                    message.setData(bundle);
                    handler.sendMessage(message);
                } else {
                    LoggerUtils.d("------MAG Fail----");
                    result.setErrorCode(-501);
                    result.setCancelReader(false);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result",result);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onTimeout() {
                LoggerUtils.d("------ read card timeout----");
                Message message = new Message();
                CardReadResult result = new CardReadResult();
                result.setErrorCode(-503);
                result.setCancelReader(false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result",result);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        };
    }


    /**
     * inputMode is a bitmask: 1 is magnetic stripe, 2 contact, 4 contactless and 8 manual.
     * Example: 5 opens MAG_CARD and CONTACTLESS_CARD, so interfaceCount is 2. The call blocks
     * until the handler posts a result. Any exception, including an interrupted wait, returns
     * -501.
     */
    public int startCardDetect(int inputMode, int timeOut) {
        interfaceCount = 0;
        CardType[] interfaceList = new CardType[10];
        reset();
        LoggerUtils.d("111inputMode:" + inputMode);
        LoggerUtils.d("111 timeout:" + timeOut);
        results.clear();
        // Any manual flag set before this call is discarded, so only a setManualFlag that arrives
        // during detection counts.
        pendingManualFlag = 0;
        try {
            if ((inputMode & 1) == 1) {
                interfaceList[interfaceCount++] = CardType.MAG_CARD;
            }
            if ((inputMode & 2) == 2) {
                interfaceList[interfaceCount++] = CardType.CONTACT_CARD;
            }
            if ((inputMode & 4) == 4) {
                interfaceList[interfaceCount++] = CardType.CONTACTLESS_CARD;
            }
            LoggerUtils.d("interfaceNum:" + interfaceCount);

            // Mode 8 allows zero interfaces. Then no reader is opened, and the wait ends only when
            // a result is posted some other way, such as stopCardDetect.
            if ((inputMode & 8) != 8) {
                if (interfaceCount == 0) {
                    LoggerUtils.w("interfaceNumber is 0, inputMode:" + inputMode);
                    return -506;
                }
            }
            CardType[] interfaces = new CardType[interfaceCount];
            for (int i = 0; i < interfaceCount; i++) {
                interfaces[i] = interfaceList[i];
            }
            if (interfaceCount > 0) {
                LoggerUtils.d("111 onpenReadCard");
                CardReaderParameters parameters = new CardReaderParameters();
                cardReader.openCardReader(interfaces, timeOut, parameters, readerListener);
            }
            synchronized (lock) {
                // The loop makes the thread wait again after a wakeup that leaves results empty.
                while (results.isEmpty()) {
                    LoggerUtils.d("1111  wait()");
                    lock.wait();
                }
                currentResult = results.get(0);
            }
            LoggerUtils.d("After openCardReader");
            LoggerUtils.d("errorCode="+currentResult.getErrorCode());
            LoggerUtils.d("currentResult.getCurrentInterface():"+currentResult.getCurrentInterface());
            // An error result becomes success when a manual flag is pending or the result has an
            // interface. Example: onListenerEvent(2) sets pending flag 8 and stops detection. The
            // -502 cancel result is then relabelled as interface 8, and the call returns 0.
            if (currentResult.getErrorCode() != 0) {
               if (pendingManualFlag != 0 || currentResult.getCurrentInterface() != 0) {
                   LoggerUtils.d("goto trans manul");
                   currentResult.setCurrentInterface(pendingManualFlag);
                   return 0;
               }
            }
            return currentResult.getErrorCode();
        } catch (Exception e) {
            e.printStackTrace();
            return -501;
        }
    }

    /**
     * power on card
     */
    public int powerOn(){
        // Interface 4 activates the contactless card, and any other interface powers up the
        // contact card. A null reply or an NSDKException gives -501, as does a missing
        // currentResult.
        if (null != currentResult){
            if (currentResult.getCurrentInterface() == 4) {
                ContactlessCardType curCardType = ContactlessCardType.TYPE_A;
                ContactlessCardType altCardType = ContactlessCardType.TYPE_B;
                ContactlessCardInfo info = null;
                try {
                    info = this.contactlessCard.activate();
                } catch (NSDKException e) {
                    e.printStackTrace();
                }

                if(null != info) {
                    return 0;
                } else {
                    return -501;
                }
            } else {
                byte[] atr = null;
                try {
                    atr = this.contactCard.powerUp();
                } catch (NSDKException e) {
                    e.printStackTrace();
                }
                if (null != atr) {
                    return 0;
                }
            }
        }
        return -501;
    }

    /**
     * power off card
     */
    public int powerOff(){
        // On success, resets the held state, so getCurrentInterface returns 0 until the next
        // detection. On failure, the result is kept.
        if (null != currentResult) {
            if (currentResult.getCurrentInterface() == 4){
                try {
                    this.contactlessCard.deactivate();
                } catch (NSDKException e) {
                    e.printStackTrace();
                    LoggerUtils.d("powerOff fail, errorCode: " + e.getCode());
                    return -501;
                }
            } else {
                try {
                    this.contactCard.powerDown();
                } catch (NSDKException e) {
                    e.printStackTrace();
                    return -501;
                }
            }
            reset();
            return 0;
        }
        return -501;
    }


    public int getCurrentInterface() {
        if (null != currentResult) {
            return currentResult.getCurrentInterface();
        }
        return 0;
    }

    /**
     * The reader argument is not used. The answer comes from interfaceCount set by the last
     * startCardDetect.
     */
    public boolean isReaderActive(CardReader cardReader){
        return interfaceCount > 0;
    }

    /**
     * Manual interface code held until startCardDetect applies it to an error result.
     */
    private int pendingManualFlag;
    /**
     * With a result already chosen, the result's interface is overwritten. During detection, when
     * currentResult is null, the code is kept as pending instead.
     */
    public void setManualFlag(int manualFlag) {
        if (currentResult != null) {
            currentResult.setCurrentInterface(manualFlag);
        } else {
            pendingManualFlag = manualFlag;
        }
    }

    public void setCurrentResult(CardReadResult result){
        this.currentResult = result;
    }

    /**
     * Holds the controller through a WeakReference, so the long-lived main-looper handler does not
     * keep the controller reachable.
     */
    public static class CardEventHandler2 extends Handler {
        private WeakReference<TransactionController> controller;

        public CardEventHandler2(Looper looper, TransactionController controller) {
            super(looper);
            this.controller = new WeakReference<TransactionController>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            TransactionController controller = this.controller.get();
            // Only the first message after a reset is recorded. Later callbacks from the same
            // detection are dropped.
            if (controller.results.size() == 0) {
                Bundle bundle = msg.getData();
                CardReadResult result = (CardReadResult) bundle.getSerializable("result");
                synchronized (controller.lock) {
                    controller.results.add(result);
                }
                try {
                    // Reader cancellation runs outside the lock, and its failure is only logged.
                    if (result.isCancelReader()) {
                        LoggerUtils.v("1111  reader.cancelCardReader()");
                        controller.cardReader.cancelCardReader();
                    }
                } catch (NSDKException e) {
                    e.printStackTrace();
                    LoggerUtils.d("1111  External device cancel read card error");
                }
                // Notify is sent after the result is added, so the waiter's loop finds the list
                // non-empty.
                synchronized (controller.lock) {
                    LoggerUtils.v("1111  notify()");
                    controller.lock.notify();
                }
            }
        }
    }
}
