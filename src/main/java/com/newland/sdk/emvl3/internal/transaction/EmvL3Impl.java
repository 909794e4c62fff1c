/*
 * Runs the terminal side of a card payment above the L2 kernels: it detects a card, routes the
 * transaction to a contact, contactless, swipe or manual-entry processor, and reports results
 * through a shared listener dispatcher. Card data is read back by interface, either from the card
 * detector for swipes or from kernel tags for chip and tap, and turned into PAN, track, expiry,
 * service-code and name values. Configuration is an 8-byte bit array that applyConfig pushes to
 * the kernel. The expected sequence is init, then performTransaction, which resets state and
 * selects an interface, then getData or completeTransaction, which rely on that interface, and
 * terminateTransaction, which clears it.
 */
package com.newland.sdk.emvl3.internal.transaction;

import android.text.TextUtils;

import com.newland.nsdk.core.api.common.emv.EMVErrorMessage;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.nsdk.core.internal.emvl2.EMVL2ServiceImpl;
import com.newland.sdk.emvl3.api.common.ErrorMessage;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;
import com.newland.sdk.emvl3.api.internal.EmvL3;
import com.newland.sdk.emvl3.api.internal.listener.CompleteTransactionListener;
import com.newland.sdk.emvl3.api.internal.listener.PerfromTransactionListener;
import com.newland.sdk.emvl3.internal.util.EmvConfigUtils;

import java.io.File;
import java.util.List;

/**
 * The interface codes used throughout are 1, 2, 4 and 8, which the transaction loop logs as
 * magstripe, contact, contactless and manual; 0 means no interface has been chosen yet.
 */
public class EmvL3Impl implements EmvL3 {

    private ManualPanTransaction manualTrans;
    private MagstripeProcessor magstripeTrans;
    private EmvTransactionFlow contactTrans;
    /**
     * Holds the contactless pre-processing state; its isPreProcessDone flag persists across
     * transactions until resetPreProcess is called, so clssPreResult must be kept alongside it.
     */
    private ClssPreprocessor contactlessTrans;
    /**
     * A process-wide singleton, so card-detect state such as the current interface and swipe data
     * is shared with anything else that uses TransactionController.
     */
    private TransactionController cardDetector;
    private EMVL2ServiceImpl emvl2Service;
    /**
     * Fallback values for the RF callback switches, used only while no 0x1F8165 flags were
     * supplied for the current transaction.
     */
    private static boolean rfApduCallbackEnabled;
    private static boolean rfAfsCallbackEnabled;
    /**
     * Single-element out-parameter handed to every processor, which write the transaction outcome
     * into index 0; it stays null until the first transaction resets it.
     */
    private int[] transResult = null;
    /**
     * Static, so every instance reports through the same dispatcher, and the listener registered
     * by the latest perform or complete call is the one that fires.
     */
    private static ListenerDispatcher listenerDispatcher;
    private static EmvCallbackListener apduCallback;
    /**
     * Configuration bits: a config value's high byte selects the byte here and its low byte is the
     * mask, so 0x0104 means bit 0x04 of configBytes[1].
     */
    private static byte[] configBytes = new byte[8];

    private int currentInterface = 0;
    /**
     * Three flag bytes taken from tag 0x1F8129; byte 0 bit 0x80 enables LED switching and bit 0x40
     * enables a double beep on error -513.
     */
    private static byte[] trackFlags = new byte[3];
    /**
     * Four flag bytes from tag 0x1F8165; byte 2 bits 0x20 and 0x10 drive the RF APDU and AFS
     * callback checks once configFlagsSet is true.
     */
    private static byte[] extraFlags = new byte[4];
    private int inputType = 0;
    private static boolean configFlagsSet;
    /**
     * Cached result of the last contactless pre-process, returned again whenever pre-processing is
     * already marked done.
     */
    private int clssPreResult = -1;
    private int transType;
    public EmvL3Impl() {
        // Module-manager init failures are only logged, so construction continues and the module
        // lookup below may still run against an uninitialised manager.
        LoggerUtils.d(" ForthModuleManage init");
        try {
            NSDKModuleManagerImpl.getInstance().init();
        } catch (NSDKException e1) {
            LoggerUtils.d("111" + " NSDKModuleManagerImpl.getInstance().init:" + e1.getCode());
            e1.printStackTrace();
        }
        emvl2Service = (EMVL2ServiceImpl) NSDKModuleManagerImpl
                .getInstance().getModule("EMV_L2_SERVICE");
        contactlessTrans = new ClssPreprocessor(emvl2Service);
        magstripeTrans = new MagstripeProcessor();
        manualTrans = new ManualPanTransaction();
        contactTrans = new EmvTransactionFlow(emvl2Service);
        cardDetector = TransactionController.getInstance();
        // The dispatcher and APDU callback are created once per process; only the first instance
        // registers the callback with both the contact and contactless kernels, and later
        // instances reuse it.
        if (null == listenerDispatcher) { // shared by all instances
            listenerDispatcher = new ListenerDispatcher();
        }
        if (null == apduCallback) {
            apduCallback = new EmvCallbackListener();
            apduCallback.setProcessor(listenerDispatcher);
            emvl2Service.NAPIEMVL2SetCallbackFunction(apduCallback);
            emvl2Service.NAPICLL2SetCallbackFunction(apduCallback);
        }
        // Each processor gets the shared dispatcher so that UI events and results from every
        // interface reach the same listeners.
        contactlessTrans.setApduCallback(apduCallback);
        contactlessTrans.setListenerDispatcher(listenerDispatcher);
        contactTrans.setCallback(listenerDispatcher);
        magstripeTrans.setListener(listenerDispatcher);
        manualTrans.setTransactionHandler(listenerDispatcher);
    }

    /**
     * Pushes configBytes[0] to the kernel: bit 0x01 becomes kernel setting 257 and bit 0x02
     * becomes setting 513, each sent as 1 or 0, while bits 0x04 and 0x08 only update the static RF
     * callback fallbacks. Called from init and after every setConfig. Always returns 0.
     */
    private int applyConfig() {
        if (getConfig(1)) {
            emvl2Service.NAPIEMVL2SetConfig(257, 1);
        } else {
            emvl2Service.NAPIEMVL2SetConfig(257, 0);
        }

        if (getConfig(2)) {
            emvl2Service.NAPIEMVL2SetConfig(513, 1);
        } else {
            emvl2Service.NAPIEMVL2SetConfig(513, 0);
        }
        if (getConfig(4)) {
            LoggerUtils.d("111" + " Configured to set to RF apdu callback ");
            rfApduCallbackEnabled = true;
        } else {
            LoggerUtils.d("111" + " Configured to not set to RF apdu callback");
            rfApduCallbackEnabled = false;
        }
        if (getConfig(8)) {
            LoggerUtils.d("111" + " Configured to set to RF AFS callback ");
            rfAfsCallbackEnabled = true;
        } else {
            LoggerUtils.d("111" + " Configured to not set to RF AFS callback");
            rfAfsCallbackEnabled = false;
        }
        return 0;
    }

    /**
     * When tag 0x1F8165 was supplied for this transaction its bit 0x10 in byte 2 decides;
     * otherwise config bit 0x08 applied by applyConfig decides.
     */
    static boolean isAfsCallbackEnabled() {
        if (configFlagsSet) {
            return (extraFlags[2] & 0x10) == 0x10;
        } else {
            return rfAfsCallbackEnabled;
        }
    }

    /**
     * Reads a raw tag value using the detector's interface rather than the currentInterface field.
     * Contact reads use locally held values for tags the contact flow keeps, otherwise the L2
     * kernel; contactless reads use the entry point. Any other interface leaves len at 0 and
     * yields null, as does a kernel read of zero or negative length.
     */
    private byte[] readTagData(int tag) {
        int len = 0;
        byte[] tmpbuf = new byte[256];

        if (cardDetector.getCurrentInterface() == 2) {
            if (contactTrans.isSettableTag(tag)) {
                return contactTrans.getTagValue(tag);
            } else {
                len = emvl2Service.NAPIEMVL2GetData(tag, tmpbuf, tmpbuf.length);
            }
        } else if (cardDetector.getCurrentInterface() == 4) {
            len = emvl2Service.NAPICLL2EntryPointGetData(tag, tmpbuf, tmpbuf.length);
        }
        if (len <= 0) {
            return null;
        }
        byte[] valBytes = new byte[len];
        System.arraycopy(tmpbuf, 0, valBytes, 0, len);
        return valBytes;
    }

    /**
     * For contactless, the result starts from the entry point's CVM byte. Kernel 4 also reads
     * 9F71: first byte 1 with third byte 0x02 gives 0x30; otherwise a 9F34 first byte of 0x41 or
     * 0x01 gives 0x30, and 0x1F gives 0. Any other interface returns intToBytes(-1).
     */
    private byte[] getCvmResult() {
        byte[] cvmResult = readTagData(0x9F34);//9F34

        if (currentInterface == 4) {
            byte tmpCvmByte = contactlessTrans.getEntryPointOpt()._OP_cvm;
            LoggerUtils.d("111"+ " catactless gstEntryPointOpt._OP_cvm: "+tmpCvmByte);

            if (contactlessTrans.getKernelId() == 4) {
                byte[] ffResultAmex = readTagData(0x9F71);

                // This value is the first byte of 9F34, not the entry point option; it is -1 when
                // 9F34 is absent, which matches none of the tested codes.
                int gstEntryPointOpt_OP_cvm = cvmResult == null ? -1 : cvmResult[0] & 0xFF;
                if (ffResultAmex != null) {
                    LoggerUtils.d("111" + " Amex Mobile CVM result:" + BytesUtils.bytesToHex(ffResultAmex));
                    if (1 == ffResultAmex[0] && ffResultAmex[2] == 0x02) {/* success 01-XX-02*/
                        LoggerUtils.d("111" + " Amex Mobile CVM performed and successful, 9F34: " + BytesUtils.bytesToHex(cvmResult));
                        tmpCvmByte = 0x30;
                        return BytesUtils.intToBytes(tmpCvmByte);
                    } else if ((0x41 == gstEntryPointOpt_OP_cvm) || (gstEntryPointOpt_OP_cvm == 0x1)) {
                        tmpCvmByte = 0x30;
                        return BytesUtils.intToBytes(tmpCvmByte);
                    } else if (gstEntryPointOpt_OP_cvm == 0x1F) {
                        tmpCvmByte = 0;
                        return BytesUtils.intToBytes(tmpCvmByte);
                    } else {
                        return BytesUtils.intToBytes(tmpCvmByte);
                    }
                } else {
                    if (gstEntryPointOpt_OP_cvm == 0x1F) {
                        tmpCvmByte = 0;
                        return BytesUtils.intToBytes(tmpCvmByte);
                    }
                    return BytesUtils.intToBytes(tmpCvmByte);
                }
            } else {
                return BytesUtils.intToBytes(tmpCvmByte);
            }
        } else {
            return BytesUtils.intToBytes(-1);
        }
    }

    /**
     * For a swipe, the detector's expiry gets "00" appended. Otherwise tag 5F24 is hex-encoded,
     * or, if it is absent, the four digits after the track 2 separator get "00" appended. For
     * example, "1234567890123456D2512201" gives "251200". Null is returned when neither source
     * exists.
     */
    private byte[] getExpiryDate() {
        String expiryDate;

        if (currentInterface == 1) {
            expiryDate = cardDetector.getExpiryDate() + "00";
        } else {
            byte[] tagB = readTagData(0x5F24);
            if (tagB == null) {
                int i;
                byte[] track2Data = getTrack2Data();
                if (track2Data == null) {
                    return null;
                }

                String track2 = new String(track2Data);
                for (i = 0; i < track2.length(); i++) {
                    if (track2.charAt(i) == 0x44 || track2.charAt(i) == 0x64) {
                        break;
                    }
                }
                expiryDate = track2.substring(i + 1, i + 5) + "00";
            } else {
                expiryDate = BytesUtils.bytesToHex(tagB);
            }
        }
        if (expiryDate == null) {
            return null;
        }
        return expiryDate.getBytes();
    }

    /**
     * Returns the shared static array itself, so callers see later writes from runTransaction and
     * the in-place zeroing done by resetTransaction.
     */
    static byte[] getCardTypeFlags() {
        return trackFlags;
    }

    /**
     * A swipe uses the detector's PAN bytes as given; chip and tap prefer tag 5A and fall back to
     * the digits before the track 2 separator.
     */
    private byte[] getAccountNumber() {
        byte[] accountNumber;
        if (currentInterface == 1) {
            accountNumber = cardDetector.getPanData();
        } else {
            String pan = getPan5A();
            if (pan == null) {
                pan = getTrack2Account();
            }
            if (pan == null) {
                return null;
            }
            accountNumber = pan.getBytes();
        }
        return accountNumber;
    }

    /**
     * The PAN is everything before the first 'D' or 'd' separator, so "1234567890123456D2512..."
     * gives 16 digits. A separator found past index 19 means a PAN longer than 19 digits, and null
     * is returned.
     */
    private String getTrack2Account() {
        byte[] track2Data = getTrack2Data();
        if (track2Data == null) {
            return null;
        }

        String track2 = new String(track2Data);
        int i;
        for (i = 0; i < track2.length(); i++) {
            if (track2.charAt(i) == 0x64 || track2.charAt(i) == 0x44) {
                break;
            }
        }
        if (i > 19) {
            LoggerUtils.e(i + " exceed max len " + 19);
            return null;
        }
        return track2.substring(0, i);
    }

    /**
     * Tag 5A is BCD, padded with F to a byte boundary, so its hex form is cut at the first 'F'.
     * For example, 12 34 56 78 90 12 34 5F becomes "123456789012345", and more than 19 digits
     * gives null.
     */
    private String getPan5A() {
        byte[] tagA = readTagData(0x005A);
        if (tagA == null) {
            LoggerUtils.e("111"+ " 5A is null");
            return null;
        }
        String pan = BytesUtils.bytesToHex(tagA);
        int i;
        for (i = 0; i < pan.length(); i++) {
            if (pan.charAt(i) == 0x46 || pan.charAt(i) == 0x66) {//'f' or 'F'
                break;
            }
        }
        if (i > 19) {
            LoggerUtils.e(i + " exceed max len " + 19);
            return null;
        }
        return pan.substring(0, i);
    }

    /**
     * Same override rule as the AFS check, using bit 0x20 of byte 2 from tag 0x1F8165, or config
     * bit 0x04 when those flags were not supplied.
     */
    static boolean isApduCallbackEnabled() {
        if (configFlagsSet) {
            return (extraFlags[2] & 0x20) == 0x20;
        } else {
            return rfApduCallbackEnabled;
        }
    }

    /**
     * Swipe reports 0x01 and manual entry 0x00. Contactless returns tag DF1F as read, possibly
     * null. Contact chooses 0x03 or 0x02 from a comparison on tag 9F06. An unset interface falls
     * through to the zero-filled array.
     */
    private byte[] getVerificationStatus() {
        byte[] verifyStatus = new byte[1];
        switch (currentInterface) {
            case 1:
                verifyStatus[0] = (byte) 0x01;
                return verifyStatus;
            case 2: {
                final byte[] tagF20 = readTagData(0x9F06);
                if (tagF20 != null && (BytesUtils.compareBytes(tagF20, new byte[]{}, 5))) {
                    verifyStatus[0] = (byte) 0x03;
                } else {
                    verifyStatus[0] = (byte) 0x02;
                }
            }
            return verifyStatus;
            case 4:
                return readTagData(0xDF1F);
            case 8:
                verifyStatus[0] = (byte) 0x00;
                return verifyStatus;
        }
        return verifyStatus;
    }

    /**
     * The swipe path takes the detector's value. Otherwise tag 5F30 is used, whose hex form is cut
     * to the three characters at positions 1–3, so 02 01 gives "201". If 5F30 is absent, the three
     * digits that follow the four expiry digits after the track 2 separator are used instead.
     */
    private byte[] getServiceCode() {
        String serviceCode;
        if (currentInterface == 1) {
            serviceCode = cardDetector.getServiceCode();
        } else {
            byte[] tagB = readTagData(0x5F30);
            if (tagB == null) {
                int i;
                byte[] track2Data = getTrack2Data();
                if (track2Data == null) {
                    return null;
                }
                String track2 = new String(track2Data);
                for (i = 0; i < track2.length(); i++) {
                    if (track2.charAt(i) == 0x44 || track2.charAt(i) == 0x64) {
                        break;
                    }
                }
                serviceCode = track2.substring(i + 5, i + 8);
            } else {
                serviceCode = BytesUtils.bytesToHex(tagB).substring(1, 4);
            }
        }
        if (serviceCode == null) {
            return null;
        }
        return serviceCode.getBytes();
    }

    /**
     * Only swipes have raw track 1; for chip and tap, tag 56 is returned as read.
     */
    private byte[] getTrack1Data() {
        if (currentInterface == 1) {
            return cardDetector.getTrack1Data();
        } else {
            return readTagData(0x56);
        }
    }

    /**
     * Chip and tap use tag 57, and only kernel 2 may fall back to 9F6B. The hex form is truncated
     * at the first F pad, and anything over 37 characters is rejected. The result is ASCII digits
     * with 'D' as separator, which the PAN, expiry and service-code parsers rely on.
     */
    private byte[] getTrack2Data() {
        if (currentInterface == 1) {
            return cardDetector.getTrack2Data();
        } else {
            byte[] tagb = readTagData(0x57);
            if (tagb == null) {
                if (2 == contactlessTrans.getKernelId()) {
                    tagb = readTagData(0x9F6B);
                } else {
                    return null;
                }
                if (tagb == null) {
                    return null;
                }
            }
            String track2Tem = BytesUtils.bytesToHex(tagb);
            int i;
            for (i = 0; i < track2Tem.length(); i++) {
                if (track2Tem.charAt(i) == 0x46 || track2Tem.charAt(i) == 0x66) {//'f' or 'F'
                    break;
                }
            }
            if (i > 37) {
                LoggerUtils.e("111"+" Track len=" + i + "exceed Max len " + 37);
                return null;
            }
            return track2Tem.substring(0, i).getBytes();
        }
    }

    /**
     * Only the swipe path has a third track source; chip, tap and manual return null.
     */
    private byte[] getTrack3Data() {
        if (currentInterface == 1) {
            return cardDetector.getExtraData();
        } else {
            return null;
        }
    }

    /**
     * Assumes a transaction has been run, since transResult is null until resetTransaction first
     * allocates it.
     */
    private int getTransResult() {
        return transResult[0];
    }


    /**
     * Clears per-transaction state before each run. The flag arrays are zeroed in place rather
     * than replaced, so references handed out by getCardTypeFlags stay valid, and configFlagsSet
     * is cleared so the callback checks fall back to config bits. The kernel exception value is
     * read and ignored here; after contact processing, a value of 1 is turned into -516.
     */
    private int resetTransaction() {
        LoggerUtils.d("111"+ " initTransaction->");
        currentInterface = 0;
        inputType = 0;
        transType = 0;
        transResult = new int[1];
        magstripeTrans.getSuccessCode();
        manualTrans.clearManualPan();
        contactTrans.initTransaction();
        System.arraycopy(new byte[3], 0, trackFlags, 0, 3);
        System.arraycopy(new byte[4], 0, extraFlags, 0, 4);
        configFlagsSet = false;

        emvl2Service.GetExceptionRemove();
        return 0;
    }

    @Override
    public int clssPreProcess(byte[] tlvData) {
        // -506 is returned for empty input or TLV data that parses to no tags.
        if (tlvData == null || tlvData.length == 0) {
            return -506;
        }

        LoggerUtils.d("111" + " into-> clssPreProcess, clssPreProcessDone:" + contactlessTrans.isPreProcessDone());
        EmvTLV[] tagList = TLVUtils.getTLVList(tlvData, 0, tlvData.length);
        if (tagList.length == 0) {
            return -506;
        }
        // Pre-processing runs at most once until the contactless processor resets it, so a repeat
        // call, or runTransaction's own pre-process, returns the cached clssPreResult instead of
        // running again.
        if (!contactlessTrans.isPreProcessDone()) {
            clssPreResult = contactlessTrans.preProcess(tagList, transResult);
            LoggerUtils.d("" + clssPreResult);
            return clssPreResult;
        } else {
            return clssPreResult;
        }
    }

    @Override
    public void completeTransaction(boolean resultFlag, byte[] responseData, CompleteTransactionListener listener) {
        LoggerUtils.d("111"+" completeTransaction data:" + BytesUtils.bytesToHex(responseData));
        // Without a listener, nothing is reported at all, because results only leave through the
        // dispatcher.
        if (listener == null) {
            LoggerUtils.e("CompleteTransactionListener is mandatory, please check it again");
            return;
        }
        // Null is treated as no response data, which is still allowed; only non-empty data that
        // parses to no tags is rejected with -506.
        if (responseData == null) {
            responseData = new byte[0];
        }
        listenerDispatcher.setCompleteListener(listener);
        // No interface means no transaction is in progress, for example after
        // terminateTransaction, so the failure is reported through the listener with result 1 and
        // -501.
        if (currentInterface == 0 || transResult == null) {
            listenerDispatcher.transResult(1, -501);
            return;
        }
        EmvTLV[] tagList = TLVUtils.getTLVList(responseData, 0, responseData.length);

        if ((responseData.length != 0) && (tagList.length == 0)) {
            listenerDispatcher.transResult(1, -506);
            return;
        }
        int errorcode = 0;
        LoggerUtils.d("111"+ " onlineResult:" + resultFlag);

        // Second-stage processing goes to the processor that matches the interface chosen by
        // performTransaction, and each writes the final outcome into transResult[0]; an unknown
        // interface leaves errorcode at 0.
        switch (currentInterface) {
            case 2:
                errorcode = contactTrans.generateAc2(resultFlag, tagList, transResult);
                break;
            case 4:
                errorcode = contactlessTrans.completeTransaction(resultFlag, tagList, transResult);
                break;
            case 1:
                errorcode = magstripeTrans.checkOnlineResponse(resultFlag, tagList, transResult);
                break;
            case 8:
                errorcode = manualTrans.checkAuthResponse(resultFlag, tagList, transResult);
                break;
            default:
                LoggerUtils.e("111"+" Error currentInterface=" + currentInterface);
                break;
        }
        LoggerUtils.v("111"+" completeTransaction, errorcode=" + errorcode);
        LoggerUtils.v("111"+" completeTransaction transResult=" + transResult[0]);
        listenerDispatcher.transResult(getTransResult(), errorcode);
    }

    @Override
    public void configSet(byte[] configBytes, int config) {
        int bitIndex = config >> 8;
        int bitOffset = config & 0xFF;
        byte bitFlag;

        if (configBytes == null) {
            return;
        }
        if (bitIndex >= 0 && bitIndex < configBytes.length) {
            bitFlag = (byte) bitOffset;
            configBytes[bitIndex] = (byte) (configBytes[bitIndex] | bitFlag);
        }
    }

    @Override
    public void configUnSet(byte[] configBytes, int config) {
        int bitIndex = config >> 8;
        int bitOffset = config & 0xFF;
        byte bitFlag;

        if (configBytes == null) {
            return;
        }
        if (bitIndex >= 0 && bitIndex < configBytes.length) {
            bitFlag = (byte) bitOffset;
            configBytes[bitIndex] = (byte) (configBytes[bitIndex] & (~bitFlag));
        }
    }

    @Override
    public int detectCard(int flags, int timeout, int[] cardType) {
        if ((flags & 0x0F) == 0 || timeout <= 0 || cardType == null || cardType.length == 0) {
            return -506;
        }

        // Bit 0x04 requests contactless, and the LED pattern is applied before detection starts.
        if ((flags & 0x04) != 0) {
            Peripherals.LedController.applyLedMask(0x6A);
        }

        int ret = cardDetector.startCardDetect(flags, timeout);

        if (ret == 0) {
            currentInterface = cardDetector.getCurrentInterface();
            cardType[0] = currentInterface;
            // A swipe whose detector reports card data returns -515, while the interface is still
            // stored so callers can see what was presented.
            if ((cardDetector.getCurrentInterface() == 1) && (cardDetector.hasCardData())) {
                return -515;
            }
        }
        if ((ret == -513) && ((trackFlags[0] & 0x40) == 0x40)) {
            Peripherals.BeepHelper.beepDouble();
        }
        return ret;
    }

    @Override
    public String errorMessage(int errorcode) {
        String value = ErrorMessage.getMessageByKeyId(errorcode);
        if (value == null) {
            value = EMVErrorMessage.getMessageByKeyId(Integer.valueOf(errorcode));
        }
        return String.format("%s(EMVErrorCode:%d)", value, Integer.valueOf(errorcode));
    }

    @Override
    public boolean getConfig(int config) {
        if (config < 0) {
            return false;
        }
        int bitIndex = config >> 8;
        byte bitPosition = (byte) (config & 0xff);
        return bitIndex >= 0 && bitIndex < configBytes.length && (configBytes[bitIndex] & bitPosition) == bitPosition;
    }

    @Override
    public byte[] getData(int tagname) {
        switch (tagname) {
            case 0:
                return getAccountNumber();
            case 1:
                return getTrack1Data();
            case 2:
                return getTrack2Data();
            case 3:
                return getTrack3Data();
            case 4:
                return readTagData(0xDF71);
            case 5:
                return readTagData(0xDF72);
            case 6:
                return getExpiryDate();
            case 7:
                return getServiceCode();
            case 8:
                return getCardholderName();
            case 9:
                // Transaction type as set by runTransaction: 5 contact, 7 contactless, 2 swipe, 1
                // manual, 128 for a swipe after contact fallback; cast to a byte, 128 becomes
                // 0x80.
                return new byte[]{(byte) transType};
            case 10:
                return getVerificationStatus();
            case 11:
                byte[] approvedStatus = new byte[1];
                // A swipe always reports approved offline here; chip and tap ask their processors.
                if ((currentInterface == 2 && contactTrans.isOfflineApproved())
                        || (currentInterface == 4 && contactlessTrans.isOfflineApproved())
                        || (currentInterface == 1)) {
                    approvedStatus[0] = 1;
                } else {
                    approvedStatus[0] = 0;
                }
                return approvedStatus;
            case 12:
                // Taken from the contact flow whatever the current interface is.
                byte[] cdcvm = new byte[1];
                if (contactTrans.isCdcvmSupported()) {
                    cdcvm[0] = 1;
                } else {
                    cdcvm[0] = 0;
                }
                return cdcvm;
            case 13:
                // Contact takes the application cryptogram data from the contact flow; every other
                // interface reads tag DF31.
                if (currentInterface == 2) {
                    return contactTrans.getAcData();
                }
                return readTagData(0xDF31);
            case 14:
                return getCvmResult();
            default:
                return readTagData(tagname);
        }
    }

    @Override
    public int getKernelChecksum(byte[] checksum, int checksumLen) {
        int len = 0;
        // The buffer must hold at least 4 bytes, and checksumLen must equal its real length;
        // otherwise -506 is returned before any kernel call.
        if (null == checksum || checksum.length < 4 || checksum.length != checksumLen) {
            return -506;
        }
        len = emvl2Service.NAPIEMVL2GetKernelChecksum(checksum, checksumLen);
        LoggerUtils.d("111"+ " get Kernel Checksum:" + len);
        return len;
    }

    @Override
    public int getKernelChecksumByModule(int moduleID, byte[] checksum, int checksumLen) {
        int len = 0;
        if (null == checksum || checksum.length < 4 || checksum.length != checksumLen) {
            return -506;
        }
        switch (moduleID) {
            case 0:
                return -506;
            case 1:
                len = emvl2Service.NAPIEMVL2GetKernelChecksum(checksum, checksumLen);
                break;
            case 2:
                len = emvl2Service.NAPIEntryPointGetKernelChecksum(checksum, checksumLen);
                break;
            case 3:
                len = emvl2Service.NAPIQpbocGetKernelChecksum(checksum, checksumLen);
                break;
            case 4:
                len = emvl2Service.NAPIPaypassGetKernelChecksum(checksum, checksumLen);
                break;
            case 5:
                len = emvl2Service.NAPIPaywaveGetKernelChecksum(checksum, checksumLen);
                break;
            case 6:
                len = emvl2Service.NAPIExpresspayGetKernelChecksum(checksum, checksumLen);
                break;
            case 7:
                len = emvl2Service.NAPIDiscoverpayGetKernelChecksum(checksum, checksumLen);
                break;
            case 8:
                len = emvl2Service.NAPIJCBGetKernelChecksum(checksum, checksumLen);
                break;
            case 9:
                len = emvl2Service.NAPIPureGetKernelChecksum(checksum, checksumLen);
                break;
            case 10:
                len = emvl2Service.NAPIRupayGetKernelChecksum(checksum, checksumLen);
                break;
            case 11:
                len = emvl2Service.NAPIInteracGetKernelChecksum(checksum, checksumLen);
                break;
            case 12:
                len = emvl2Service.NAPIMIRGetKernelChecksum(checksum, checksumLen);
                break;
            case 13:
                len = emvl2Service.NAPIMultibancoGetKernelChecksum(checksum, checksumLen);
                break;
            case 14:
                len = emvl2Service.NAPICpaceGetKernelChecksum(checksum, checksumLen);
                break;
            default:
                LoggerUtils.d("111"+ " unknow MODULE:" + moduleID);
                return -506;
        }
        return len;
    }

    @Override
    public byte[] getListData(List<Integer> pTagList, boolean processed) {

        // Null or empty tag lists give null rather than an empty TLV buffer.
        if (null == pTagList || pTagList.size() == 0) {
            return null;
        }

        // Packed TLV output is limited to this 2000-byte buffer; the kernel reports the used
        // length in tlvDataLen[0], and that many bytes are copied out.
        byte[] tlvData = new byte[2000];
        int[] tlvDataLen = new int[1];
        int[] pTag = new int[pTagList.size()];
        int ret = 0;

        for (int i = 0; i < pTagList.size(); i++) {
            pTag[i] = pTagList.get(i);
        }

        byte[] tlvBytes = null;
        // Only contact uses the L2 packer; every other interface, including swipe, manual and
        // none, asks the contactless entry point.
        if (currentInterface == 2) {
            ret = emvl2Service.NAPIEMVL2PackTagDataToTLV(tlvData, tlvDataLen, pTag, pTag.length, processed ? 1 : 0);
            LoggerUtils.d(ret + "");
        } else {
            ret = emvl2Service.NAPICLL2EntryPointFetchData(tlvData, tlvDataLen, pTag, pTag.length, processed ? 1 : 0);
            LoggerUtils.d(ret + "");
        }
        if (ret < 0) {
            return null;
        }
        LoggerUtils.d("111"+" len=" + tlvDataLen[0]);
        tlvBytes = new byte[tlvDataLen[0]];
        System.arraycopy(tlvData, 0, tlvBytes, 0, tlvDataLen[0]);

        return tlvBytes;
    }

    @Override
    public String getVersion(int moduleID) {
        switch (moduleID) {
            case 0:
                return "4.3.7";
            case 1:
                return emvl2Service.NAPIEMVL2GetVersion();
            case 2:
                return emvl2Service.NAPICLL2EntryPointGetVersion();
            case 3:
                return emvl2Service.NAPICLL2QpbocGetVersion();
            case 4:
                return emvl2Service.NAPICLL2PaypassGetVersion();
            case 5:
                return emvl2Service.NAPICLL2PaywaveGetVersion();
            case 6:
                return emvl2Service.NAPICLL2ExpresspayGetVersion();
            case 7:
                return emvl2Service.NAPICLL2DiscoverpayGetVersion();
            case 8:
                return emvl2Service.NAPICLL2JCBGetVersion();
            case 9:
                return emvl2Service.NAPICLL2PureGetVersion();
            case 10:
                return emvl2Service.NAPICLL2RupayGetVersion();
            case 11:
                return emvl2Service.NAPICLL2InteracGetVersion();
            case 12:
                return emvl2Service.NAPICLL2MIRGetVersion();
            case 13:
                return emvl2Service.NAPICLL2MultibancoGetVersion();
            case 14:
                return emvl2Service.NAPICLL2CpaceGetVersion();
            default:
                LoggerUtils.d("111"+" unknow MODULE:" + moduleID);
                return null;
        }
    }

    @Override
    public int init(String profilePath, byte[] data) {
        int ret = 0;
        // An empty path or null config data returns -506 before any file or kernel work.
        if (TextUtils.isEmpty(profilePath) || null == data) {
            return -506;
        }
        LoggerUtils.v("111"+ " L3 SDK Version:4.3.7");
        LoggerUtils.d("111"+" profilePath:" + profilePath);
        EmvConfigUtils.jniSetFilePath(profilePath);

        int testsize = 0;
        File dataFile = new File(profilePath);
        boolean mkdirResult = true;
        // The profile path must be a directory: an existing plain file at that path is deleted and
        // replaced by a directory, and a missing path is created with parents. Failure returns
        // -501.
        if (dataFile.exists()) {
            if (!dataFile.isDirectory()) {
                dataFile.delete();
                mkdirResult = dataFile.mkdir();
            }
        } else {
            mkdirResult = dataFile.mkdirs();
        }
        LoggerUtils.d("111"+" init File Path result=" + mkdirResult);
        if (!mkdirResult) {
            return -501;
        }
        // At most 8 config bytes are copied; with 3 data bytes, only configBytes[0..2] change and
        // bytes 3–7 keep their earlier values.
        if (configBytes.length > data.length) {
            testsize = data.length;
        } else {
            testsize = configBytes.length;
        }
        LoggerUtils.d("111"+" config size=" + testsize);
        System.arraycopy(data, 0, configBytes, 0, testsize);
        int result = emvl2Service.NAPIEMVL2Initialize();
        LoggerUtils.d("" + result);
        // The two kernel initialisation codes are summed, so the return is 0 only when the sum is
        // 0; in that case the applyConfig result, always 0, is returned.
        ret = ret + result;
        result = emvl2Service.NAPICLL2EntryPointInitialize(profilePath);
        ret = ret + result;
        LoggerUtils.d("111"+" jniNAPICLL2EntryPointInitialize, ret=" + ret);
        int ret0 = applyConfig();
        LoggerUtils.d("111"+" configSet, ret=" + ret0);

        return ret != 0 ? ret : ret0;
    }

    @Override
    public void performTransaction(int inputTypeParamflag, int timeoutMs, byte[] tlvData, PerfromTransactionListener listener) {
        // The outcome is reported only through the listener, so a null listener makes the call
        // return without running anything.
        if (listener == null) {
            LoggerUtils.e("PerfromTransactionListener is mandatory, please check it again");
            return;
        }
        listenerDispatcher.setPerformListener(listener);
        int errorcode = runTransaction(inputTypeParamflag, timeoutMs, tlvData);
        LoggerUtils.d("performTransaction,errorCode="+errorcode);
        LoggerUtils.d("performTransaction,result="+getTransResult());
        // After contactless on active kernel 7, card detection is stopped explicitly before the
        // result is dispatched.
        if ((currentInterface == 4) && (contactlessTrans.getActiveKernel() == 7)) {
            cardDetector.stopCardDetect();
        }
        listenerDispatcher.transResult(getTransResult(), errorcode);
    }

    @Override
    public void responseEvent(int event, byte[] data) {
        listenerDispatcher.onListenerEvent(event, data);
    }

    @Override
    public boolean setConfig(int config, byte flag) {
        if (config < 0) {
            return false;
        }
        if (flag == 1) {
            if ((config >> 8) > configBytes.length) {
                return false;
            }
            configSet(configBytes, config);
        } else if (flag == 0) {
            configUnSet(configBytes, config);
        } else {
            return false;
        }
        applyConfig();
        return true;
    }

    @Override
    public int setData(int tag, byte[] value) {
        if (cardDetector.getCurrentInterface() == 2) {
            if (contactTrans.isSettableTag(tag)) {
                return contactTrans.setTagValue(tag, value);
            } else {
                return emvl2Service.NAPIEMVL2SetData(tag, value, value.length);
            }
        } else {
            return emvl2Service.NAPICLL2EntryPointSetData(tag, value, value.length);
        }
    }

    @Override
    public void setDebugMode(int mode) {
        // Mode 0 turns logging off and any other value turns it on; the same mode is also passed
        // to the native config layer and the L2 kernel.
        if (mode == 0) {
            LoggerUtils.configPrint(false);
        } else {
            LoggerUtils.configPrint(true);
        }
        LoggerUtils.d("111"+" External set debug mode1:");
        EmvConfigUtils.jniSetDebug(mode);
        emvl2Service.NAPIEMVL2SetDebugMode(mode);
        LoggerUtils.d("111"+" External set debug mode2:");
    }

    @Override
    public int terminateTransaction() {
        LoggerUtils.d("111"+" terminateTransacion->into");
        // Clears kernel tag data, resets each processor, sets LED pattern 0xAA, powers the reader
        // off and clears currentInterface. After this, completeTransaction reports -501 until a
        // new transaction runs.
        emvl2Service.NAPIEMVL2InitTagData();
        if (magstripeTrans != null) {
            magstripeTrans.getReadyCode();
            if (cardDetector != null) {
                cardDetector.finishResults();
            }
        }
        if (contactTrans != null) {
            contactTrans.freeGlobals();
        }
        if (contactlessTrans != null) {
            contactlessTrans.release();
        }
        LoggerUtils.d("111"+" terminateTransacion->test");
        Peripherals.LedController.applyLedMask(0xAA);
        cardDetector.powerOff();
        LoggerUtils.d("111"+" terminateTransacion->out");
        currentInterface = 0;
        return 0;
    }


    /**
     * Tag 5F20 is returned trimmed when present. Otherwise the name is the text between the first
     * and second '^' of track 1, from the detector for swipes or tag 56 for chip and tap, so
     * "B1234^DOE/JOHN ^2512" gives "DOE/JOHN".
     */
    private byte[] getCardholderName() {
        String name = null;
        if (currentInterface == 1) {
            byte[] data = cardDetector.getTrack1Data();
            if (data == null) {
                return null;
            }
            name = new String(data);
        } else {
            byte[] tn = readTagData(0x5f20);
            if (tn != null) {
                name = new String(tn).trim();
                return name.getBytes();
            }
            tn = readTagData(0x56);
            if (tn == null) {
                return null;
            }
            name = new String(tn);
        }
        int i, j;
        for (i = 0; i < name.length(); i++) {
            if (name.charAt(i) == 0x5e) {
                break;
            }
        }
        for (j = i + 1; j < name.length(); j++) {
            if (name.charAt(j) == 0x5e) {
                break;
            }
        }
        return name.substring(i + 1, j).trim().getBytes();
    }

    /**
     * Sends UI event 0 with a one-byte step code and returns the listener's answer; runTransaction
     * aborts with any non-zero answer.
     */
    private int showUiEvent(int step) {
        byte[] uiStep = new byte[1];
        uiStep[0] = (byte) step;
        int ret = listenerDispatcher.uiEvent(0, uiStep);
        LoggerUtils.d("uiEvent result:" + ret);
        return ret;
    }

    /**
     * True for the listed control tags, which include the interface, fallback and retry tags read
     * by runTransaction.
     */
    static boolean isConfigTag(int tag) {
        switch (tag) {
            case 0x1F8102:
            case 0x1F8164:
            case 0x1F8121:
            case 0x1F8122:
            case 0x1F8123:
            case 0x1F8124:
            case 0x1F8125:
            case 0x1F8126:
            case 0x1F8127:
                return true;
            default:
                return false;
        }
    }

    /**
     * Turns the input-type bit mask into the step code of the first prompt. Values 1–15 are
     * remapped, so 3 becomes 5 and 8 becomes 0, and any other value passes through unchanged.
     */
    private int mapInterfaceType(int initType) {
        int cardType = initType;
        switch (initType) {
            case 1:
                cardType = 1;
                break;
            case 2:
                cardType = 2;
                break;
            case 3:
                cardType = 5;
                break;
            case 4:
                cardType = 3;
                break;
            case 5:
                cardType = 6;
                break;
            case 6:
                cardType = 4;
                break;
            case 7:
                cardType = 7;
                break;
            case 8:
                cardType = 0;
                break;
            case 9:
                cardType = 16;
                break;
            case 10:
                cardType = 17;
                break;
            case 11:
                cardType = 13;
                break;
            case 12:
                cardType = 18;
                break;
            case 13:
                cardType = 14;
                break;
            case 14:
                cardType = 15;
                break;
            case 15:
                cardType = 8;
                break;
            default:
                cardType = initType;
                break;
        }
        return cardType;
    }

    private int runTransaction(int inputTypeParamflag, int timeoutMs, byte[] tlvData) {
        LoggerUtils.v("111"+ " L3 SDK Version:4.3.7");
        int ret = 0;

        if (tlvData != null) {
            LoggerUtils.d("111"+ " performTransaction data:" + BytesUtils.bytesToHex(tlvData));
        }
        // Reset comes before validation, and transResult[0] is set to 1 right after, so even early
        // -506 returns are reported with result 1.
        resetTransaction();

        transResult[0] = 1;
        if (tlvData == null || tlvData.length < 5) {
            return -506;
        }
        inputType = inputTypeParamflag;
        int magstripeRetry = 0;

        // Timeouts above 999 are replaced by 60, so 5000 becomes 60. Negative values are rejected,
        // and 0 is passed on to card detection.
        if (timeoutMs > 999) {
            timeoutMs = 60;
        }
        if (timeoutMs < 0) {
            return -506;
        }
        LoggerUtils.d("111"+" input=0x" + String.format("", Integer.valueOf(inputTypeParamflag)));
        LoggerUtils.d("111"+" timeout=" + timeoutMs);
        LoggerUtils.d("111"+" data.length=" + tlvData.length);
        EmvTLV[] tagList = TLVUtils.getTLVList(tlvData, 0, tlvData.length);
        if (tagList == null || tagList.length == 0) {
            return -506;
        }

        boolean isMagstripeFallback = false;
        // Default of three contact failures before swipe fallback, unless tag 0x1F8127 supplies
        // another count.
        byte emvMagstripeRetry = 3;
        // Reads the control tags: retry count, fallback permission when the value is 0x01, track
        // flags, extra callback flags, and a preset interface. A preset contact or contactless
        // interface is registered with the detector, so readTagData and setData route correctly
        // without detection.
        for (int i = 0; i < tagList.length; i++) {
            switch (tagList[i].getTag()) {
                case 0x1F8127:
                    emvMagstripeRetry = tagList[i].getValue()[0];
                    break;
                case 0x1F8125:
                    if (tagList[i].getValue()[0] == 0x01) {
                        isMagstripeFallback = true;
                    }
                    break;
                case 0x1F8129:
                    System.arraycopy(tagList[i].getValue(), 0, trackFlags, 0, 3);
                    break;
                case 0x1F8165:
                    System.arraycopy(tagList[i].getValue(), 0, extraFlags, 0, 4);
                    configFlagsSet = true;
                    break;
                case 0x1F8121:
                    currentInterface = tagList[i].getValue()[0];
                    LoggerUtils.d(currentInterface + "");
                    if (currentInterface == 2 || currentInterface == 4) {
                        CardReadResult cardData = new CardReadResult();
                        cardData.setCurrentInterface(currentInterface);
                        TransactionController.getInstance().setCurrentResult(cardData);
                    }
                    break;
                default:
                    break;
            }
        }

        boolean isLedFlashEnabled = false;
        if ((trackFlags[0] & 0x80) == 0x80) {
            isLedFlashEnabled = true;
        }

        LoggerUtils.d("111"+ " currentInterface=0x" + String.format("", Integer.valueOf(currentInterface)));
        LoggerUtils.d("" + isMagstripeFallback);
        LoggerUtils.d("111"+ " clssPreProcessDone:" + contactlessTrans.isPreProcessDone());
        LoggerUtils.d("" + isLedFlashEnabled);

        // Pre-processing runs here only if contactless is requested and clssPreProcess has not
        // already done it, so a preset contactless interface still finds clssPreResult ready.
        if (((inputType & 4) != 0) && !contactlessTrans.isPreProcessDone()) {
            clssPreResult = contactlessTrans.preProcess(tagList, transResult);
            LoggerUtils.d("111"+ " contactless pre-process, ret=" + clssPreResult);
        }
        // no interface given: prompt for the card first
        if (currentInterface == 0) {
            ret = showUiEvent(mapInterfaceType(inputTypeParamflag));
            if (ret != 0) {
                return ret;
            }
        }

        // Each pass handles one interface and exits through the final break; continue restarts it.
        // When currentInterface is 0, detection runs again; when it is still set, the same
        // interface is processed again without detection.
        while (true) {
            if (currentInterface == 0) {
                if ((inputTypeParamflag & 4) != 0) {
                    if (isLedFlashEnabled) {
                        Peripherals.LedController.applyLedMask(0x6A);
                    }
                }
                ret = cardDetector.startCardDetect(inputTypeParamflag, timeoutMs);
                currentInterface = cardDetector.getCurrentInterface();
                LoggerUtils.d("111"+ " cardDetect, ret=" + ret);
                LoggerUtils.d("111"+ " currentInterface:" + currentInterface);
                if (ret != 0) {
                    if ((ret == -513) && ((trackFlags[0] & 0x40) == 0x40)) {
                        Peripherals.BeepHelper.beepDouble();
                    }
                    return ret;
                }
            }
            switch (currentInterface) {
                case 2:
                    LoggerUtils.d("111"+ " -----CONTACT-----");
                    if (isLedFlashEnabled) {
                        Peripherals.LedController.applyLedMask(0xAA);
                    }
                    contactlessTrans.resetPreProcess();
                    transType = 5;
                    ret = contactTrans.processTransaction(tagList, transResult);
                    // A kernel exception value of 1 overrides the contact result with -516, even
                    // when processing itself succeeded.
                    if (1 == emvl2Service.GetExceptionRemove()) {
                        ret = -516;
                    }
                    // Contact error -517 is retried after UI event 5 and a one-second pause,
                    // keeping the interface. Once the count reaches the limit, for example the
                    // third failure with the default of 3, only swipe stays allowed (transType
                    // 128, prompt 11), or -517 is returned if swipe was not requested.
                    if (ret == -517) {
                        magstripeRetry++;
                        if (magstripeRetry >= emvMagstripeRetry) {
                            inputTypeParamflag = inputType & 1;
                            if (inputTypeParamflag == 0) {
                                return -517;
                            }
                            transType = 128;
                            currentInterface = 0;
                            ret = showUiEvent(11);
                            if (ret != 0) {
                                return ret;
                            }
                            magstripeRetry = 0;
                            continue;
                        }
                        ret = listenerDispatcher.uiEvent(5, null);
                        if (ret != 0) {
                            return ret;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    break;

                case 4:
                    LoggerUtils.d("111"+ " -----Contactless-----");
                    transType = 7;
                    // The contactless result starts from the pre-process result, so a failed
                    // pre-process skips perform and is handled like a perform error.
                    ret = clssPreResult;
                    if (ret == 0) {
                        ret = contactlessTrans.perform(tagList, transResult);
                        LoggerUtils.d("111"+ " transClss.perform ret" + ret);
                    }
                    // -517 allows swipe or contact only (inputType & 3) after prompt 11 is
                    // replaced by prompt 12, and -518 re-detects on all three of those bits after
                    // prompt 9; both return -517 or the UI answer when nothing is left or the
                    // listener refuses.
                    if (ret == -517) {
                        inputTypeParamflag = inputType & 3;
                        if (inputTypeParamflag == 0) {
                            return -517;
                        }
                        currentInterface = 0;
                        ret = showUiEvent(12);
                        if (ret != 0) {
                            return ret;
                        }
                        if (isLedFlashEnabled) {
                            Peripherals.LedController.applyLedMask(0xAA);
                        }
                        continue;
                    }
                    if (ret == -518) {
                        currentInterface = 0;
                        inputTypeParamflag = inputType & 7;
                        ret = showUiEvent(9);
                        if (ret != 0) {
                            return ret;
                        }
                        continue;
                    }
                    if ((ret == -513) && ((trackFlags[0] & 0x40) == 0x40)) {
                        Peripherals.BeepHelper.beepDouble();
                    }
                    break;

                case 1:
                    LoggerUtils.d("111"+ " -----MAGSTRIPE-----");
                    // A swipe reached through contact fallback skips this check. A normal swipe
                    // whose detector reports card data, with fallback not allowed, is sent back to
                    // chip or tap (inputType & 6) through prompt 10, or returns -515 if neither
                    // was requested.
                    if (transType != 128) {
                        if (!isMagstripeFallback && cardDetector.hasCardData()) {
                            inputTypeParamflag = inputType & 6;
                            if (inputTypeParamflag == 0) {
                                return -515;
                            }
                            ret = showUiEvent(10);
                            if (ret != 0) {
                                return ret;
                            }
                            currentInterface = 0;
                            continue;
                        }
                        transType = 2;
                    }
                    if (isLedFlashEnabled) {
                        Peripherals.LedController.applyLedMask(0xAA);
                    }
                    contactlessTrans.resetPreProcess();
                    ret = magstripeTrans.processMagstripe(tagList, transResult);
                    break;

                case 8:
                    LoggerUtils.d("111"+" -----MANUAL-----");
                    if (isLedFlashEnabled) {
                        Peripherals.LedController.applyLedMask(0xAA);
                    }
                    contactlessTrans.resetPreProcess();
                    transType = 1;
                    ret = manualTrans.processManualPan(tagList, transResult);
                    break;

                default:
                    LoggerUtils.e("111"+" Error currentInterface=" + currentInterface);
                    ret = -1;
                    break;
            }
            // Reached once the chosen interface has produced a final result; no interface is
            // processed twice here unless a continue above sent control back.
            break;
        }

        LoggerUtils.v("111"+" performTransaction, ret=" + ret);
        LoggerUtils.v("111"+" performTransaction transResult=" + transResult[0]);
        return ret;
    }
}
