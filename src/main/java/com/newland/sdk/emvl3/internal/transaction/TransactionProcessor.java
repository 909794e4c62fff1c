/*
 * Runs a contactless card transaction against the EMV level-2 service (`emvl2Service`) in three
 * stages. `preProcess` loads the terminal AID records and configuration, fills the options
 * (`ep_opt`) and transaction data (`rf_transdata`) from caller TLVs, and runs the entry point.
 * `processTransaction` performs the transaction, maps the kernel result to an output code and an
 * outcome record written back as tag DF8129, and drives the LEDs and beeper.
 * `handleOnlineResponse` feeds the issuer reply back through `setOnlineResult`, which for some
 * kernels runs a second kernel pass. All three stages share the `options`, `transData`, `kernelId`
 * and flag fields, so they must be called in that order on one instance.
 */
package com.newland.sdk.emvl3.internal.transaction;

import android.text.TextUtils;

import com.newland.nsdk.core.api.internal.emvl2.type.aidlist_clss;
import com.newland.nsdk.core.api.internal.emvl2.type.config_clss;
import com.newland.nsdk.core.api.internal.emvl2.type.ep_opt;
import com.newland.nsdk.core.api.internal.emvl2.type.rf_transdata;
import com.newland.nsdk.core.internal.emvl2.EMVL2ServiceImpl;
import com.newland.sdk.emvl3.api.common.configuration.AIDEntry;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.common.util.StringUtils;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;
import com.newland.sdk.emvl3.api.common.util.TimeUtils;
import com.newland.sdk.emvl3.api.internal.configuration.AID;
import com.newland.sdk.emvl3.internal.configuration.AidImpl;
import com.newland.sdk.emvl3.internal.util.EmvConfigUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Not thread-safe: every stage mutates the same instance fields, and `preProcessing` is static, so
 * it is shared by all instances.
 */
class TransactionProcessor {
    private EMVL2ServiceImpl emvl2Service;
    /**
     * Source of the stored AID records and terminal configuration that `loadAidConfig` walks
     * record by record.
     */
    private AidImpl aidConfig = new AidImpl(4);
    /**
     * AID entries handed to the entry point; rebuilt on each `preProcess` by `initTransaction` and
     * `loadAidConfig`.
     */
    private ArrayList<aidlist_clss> aidLists;
    /**
     * Pairs each AID entry with the file offset it was read from; passed to the callback listener
     * once loading ends.
     */
    private ArrayList<AidOffset> aidOffsets;
    /**
     * Entry point options and outcome fields, replaced by `initTransaction`; later stages read and
     * write the same object, so it carries state from pre-processing through the online response.
     */
    private ep_opt options;
    private rf_transdata transData;
    /**
     * Kernel chosen by the entry point, copied from `transData.usKernelId[0]` after
     * `NAPICLL2PerformTransaction`; selects the CVM, signature and online-result rules.
     */
    private int kernelId = 0x00;
    /**
     * Set to 0x80 by `initTransaction` and overridable by TLV 1F8123; bit 0x80 enables the -0x205
     * return when the L2 error code is -2105 (or the limit was exceeded).
     */
    private int configFlags = 0x00;
    /**
     * Set when the kernel result is 19 with L2 indication 0x05; the default branch then also
     * returns -0x205 if `configFlags` bit 0x80 is set.
     */
    private boolean limitExceeded = false;
    private boolean signatureRequired = false;
    private int lastErrorCode = 0;
    /**
     * Last `preProcess` status: -1 after init, the error or 0 after the entry point call.
     */
    public int preResult = -1;
    /**
     * Kernel result kept for `handleOnlineResponse`, which compares it with 23 when `kernelId` is
     * 13.
     */
    private int lastClssRes = 0;
    /**
     * Four option bytes from TLV 1F8165; only byte 2 is tested (0x80 forces the 0x08 control bit,
     * 0x40 asks for PAN confirmation, 0x08 sends UI event 1 before processing). `initTransaction`
     * sizes it to 4 so the copy fits.
     */
    private byte[] flagBytes = {};
    private TransactionController  controller = TransactionController.getInstance();

    private EmvCallbackListener callbackListener;
    /**
     * Static, so one flag covers every instance; set by `preProcess` and cleared by `stop` and
     * `suspendAll`.
     */
    private static boolean preProcessing = false;

    private ListenerDispatcher listenerDispatcher;

    public TransactionProcessor(EMVL2ServiceImpl emvl2Service) {
        this.emvl2Service = emvl2Service;
    }

    /**
     * Inner (non-static) class, so each instance is tied to the enclosing processor; `offset` is
     * the record position passed to `getConfigFromFile`.
     */
    public class AidOffset{
        aidlist_clss aidlist         = new aidlist_clss();
        int offset;
    }

    public void setListenerDispatcher(ListenerDispatcher listenerDispatcher) {
        this.listenerDispatcher = listenerDispatcher;
    }

    /**
     * 交易前检,测卡片类型
     * 0:OK
     * <0:error
     */
    public int preProcess(EmvTLV[] inputParams, int[] outputParams) {
        // Order matters: `initTransaction` must run before anything touches `options`, `transData`
        // or `flagBytes`, and `loadAidConfig` needs `callbackListener` already set, since it hands
        // the AID offsets to it. `outputParams[0]` gets 1 on errors, 2 when the entry point
        // returns 17, and is left unchanged on success.
        LoggerUtils.d("111 preProcess into->");
        int ret = 0;
        preProcessing = true;
        initTransaction();
        ret = loadAidConfig();
        /* output param 0: contactless result */
        preResult = ret;
        // A negative load result (-34 for no AIDs, -1 for a read failure) ends pre-processing
        // before the entry point is touched.
        if (ret < 0) {
            outputParams[0] = 1;
            return ret;
        }

        // The 14-digit timestamp packs two digits per byte into 7 bytes: bytes 0-1 hold the year,
        // 2 the month, 3 the day, 4-6 hour, minute and second. This is why tag 9A (YYMMDD)
        // overwrites offsets 1-3 and 9F21 (HHMMSS) overwrites 4-6 below.
        String filed9A = TimeUtils.getCurrentTime("yyyyMMddHHmmss");
        BytesUtils.hexToBytes(filed9A);
        System.arraycopy(BytesUtils.hexToBytes(filed9A), 0, transData.usDate, 0, 7);

        byte quickVSDCData = 0x00;
        /* 获取交易前检有效数据的TLV列表 */
        for (int i = 0; i < inputParams.length; i++) {

            int tag = inputParams[i].getTag();
            int len = inputParams[i].getLen();

            switch (tag) {
                /*交易金额*/
                case 0x9F02:
                    // The 6-byte BCD amount is hex-printed and read as decimal, e.g. 00 00 00 01
                    // 23 45 becomes "000000012345" and then 12345; a value with hex digits A-F
                    // makes `parseLong` throw. Any other length is ignored.
                    if (len == 6)
                        transData.nAmount = Long.parseLong(BytesUtils.bytesToHex(inputParams[i].getValue()));
                    break;
                case 0x9F03:
                    if (len == 6)
                        transData.nAmountOther = Long.parseLong(BytesUtils.bytesToHex(inputParams[i].getValue()));
                    break;

                /* 交易类型 */
                case 0x9C:
                    if (len == 1)
                        options.ucTransType = inputParams[i].getValue()[0];

                    break;

                case 0x9A:
                    if (len == 3)
                        System.arraycopy(inputParams[i].getValue(), 0, transData.usDate, 1, 3);

                    break;

                case 0x9F21:
                    if (len == 3)
                        System.arraycopy(inputParams[i].getValue(), 0, transData.usDate, 4, 3);

                    break;

                // The single byte is sign-extended into the int, but the bit test on 0x80 still
                // works.
                case 0x1F8123:
                    if (len == 1) {
                        configFlags = inputParams[i].getValue()[0];
                    }
                    break;

                case 0x1F8126:
                    if (len == 1)
                        options.nForceOnlineEnable = inputParams[i].getValue()[0];

                    break;

                case 0x1F8164:
                    if (len == 1) {
                        quickVSDCData = inputParams[i].getValue()[0];
                    }
                    break;

                // A 4-byte flag TLV also sets `quickVSDCData` to 0x40 when byte 2 bit 0x80 is on,
                // whatever TLV 1F8164 gave; the later of the two tags in the list wins.
                case 0x1F8165:
                    if (len == 4) {
                        System.arraycopy(inputParams[i].getValue(), 0, flagBytes, 0, 4);
                        if ((flagBytes[2] & (byte) 0x80) == (byte) 0x80)
                            quickVSDCData = (byte) 0x40;
                    }
                    break;

                default:
                    break;
            }
        }

        // Bit 0x02 is always set; bit 0x08 follows bit 0x40 of `quickVSDCData`.
        options.ucCtrl |= (byte) 0x02;
        if ((quickVSDCData & 0x40) == 0x40) {
            options.ucCtrl |= (byte) 0x08;
        }

        // Fixed entry point defaults for each run; -0x10 is the byte 0xF0, the same value
        // `processPaywaveCvm` tests `_OP_cvm` against.
        options.emSeqTo = 8;
        options.ucCardNo = (byte) 0xA1;

        options.emSeqStart = 0;
        options._UI_message_id = 22;
        options._UI_status = 0x01;
        options._OP_status = -0x10;
        options._OP_start = -0x10;
        options._OP_cvm = -0x10;
        options._OP_ui_request_on_outcome_present = 0x00;
        options._OP_data_record_present = 0x00;
        options._OP_discretionary_data_present = 0x00;
        options._OP_receipt = 0x00;
        options._OP_alternate_interface_preference = -0x10;
        options._OP_field_off_request = -0x01;
        options._OP_online_response_data = -0x10;

        LoggerUtils.d(BytesUtils.byteToHex(options.ucCtrl));
        // Only 16 counts as success. Any other value suspends the entry point with that value
        // before the error is reported.
        ret = emvl2Service.NAPICLL2EntryPointProcess(options, transData);
        LoggerUtils.d("" + ret);
        if (ret != 16) {

            LoggerUtils.d("" + getErrorCode());
            emvl2Service.NAPICLL2EntryPointSuspend(ret);
            if (ret == 17) {
                outputParams[0] = 2;
            } else {
                outputParams[0] = 1;
            }

            // With fallback enabled and L2 error -2105, -0x205 (-517) is returned instead of the
            // L2 error code.
            if ((configFlags & 0x80) == 0x80
                    && -2105 == getErrorCode()) {
                preResult = -0x205;
                return preResult;
            }
            LoggerUtils.d("111 preProcess end with error");


            // `getErrorResult` maps an L2 error code of 0 to -0x202, so this path never returns 0.
            preResult = getErrorResult();
            return getErrorResult();
        } else {
            LoggerUtils.d("111 preProcess end successful");
            preResult = 0;
            return 0;
        }
    }

    /**
     * Suspends only the entry point, with 255, unlike `abort`, which suspends every kernel.
     */
    public int stop() {
        preProcessing = false;
        emvl2Service.NAPICLL2EntryPointSuspend(255);
        return 0;
    }


    public int getKernelId() {
        return this.kernelId;
    }



    public ep_opt getOptions() {
        return this.options;
    }

    public int getKernelIdValue() {
        return kernelId;
    }

    /**
     * Reads the static flag, so it reflects the last `preProcess` or `stop`/`suspendAll` on any
     * instance.
     */
    public boolean isPreProcessing() {
        return preProcessing;
    }



    public boolean isSignatureRequired(){
        return signatureRequired;
    }

    // 停止流程
    public int abort() {
        // Suspends everything with 0 and always returns 0, whatever the individual suspend calls
        // return.
        this.suspendAll(0);
        return 0;
    }

    public void setCallbackListener(EmvCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    /**
     * Clears `preProcessing`, then suspends the entry point with 0 and again with `k`, and each
     * kernel with `k`; the return is the plain sum of all results, so opposite signs can cancel.
     */
    private int suspendAll(int k) {
        preProcessing = false;
        int ret = 0;
        ret += emvl2Service.NAPICLL2EntryPointSuspend(0);
        ret += emvl2Service.NAPICLL2EntryPointSuspend(k);
        ret += emvl2Service.NAPICLL2PayPassSuspend(k);
        ret += emvl2Service.NAPICLL2PayWaveSuspend(k);
        ret += emvl2Service.NAPICLL2ExpressPaySuspend(k);
        ret += emvl2Service.NAPICLL2JCBSuspend(k);
        ret += emvl2Service.NAPICLL2DiscoverPaySuspend(k);
        ret += emvl2Service.NAPICLL2QpbocSuspend(k);
        ret += emvl2Service.NAPICLL2PureSuspend(k);
        ret += emvl2Service.NAPICLL2InteracSuspend(k);
        ret += emvl2Service.NAPICLL2RupaySuspend(k);
        ret += emvl2Service.NAPICLL2CpaceSuspend(k);
        return ret;
    }

    /**
     * Rewrites the stored AID list in place unless the version number after "libemv_spV" is 108 or
     * more; e.g. "libemv_spV110" gives 110 and returns at once. Every exception is caught and
     * printed, so a failure leaves loading to go on with whatever is stored.
     */
    private void resortAidList() {
        try {
            String spVersion = EmvConfigUtils.jniGetEMVSpVersion();
            LoggerUtils.d("resortAidList: " + spVersion);
            if (!TextUtils.isEmpty(spVersion)) {
                String spNumber = spVersion.replace("libemv_spV", "");
                LoggerUtils.d("spVersion:" + spNumber + " " + StringUtils.isDigital(spNumber));
                if (StringUtils.isDigital(spNumber) && Integer.parseInt(spNumber) >= 108) {
                    return;
                }
            }
            LoggerUtils.d("start resortAidList:");
            byte[] TermInnfo = null;
            List emvAid = new ArrayList<byte[]>();
            AID termAid = new AidImpl(4);
            ArrayList<AIDEntry> aidList = termAid.getAIDList();
            if (aidList != null && aidList.size() != 0) {
                // Only runs when the first entry's AID is not 16 zero bytes and a terminal
                // configuration exists; zero-AID entries are left out of the rebuilt list.
                if (!Arrays.equals(aidList.get(0).getAid(), new byte[16])) {
                    TermInnfo = termAid.getTerminalConfig();
                    if (null != TermInnfo && 0 != TermInnfo.length) {
                        for (AIDEntry item: aidList) {
                            if (!Arrays.equals(item.getAid(), new byte[16])) {
                                byte[] btaid = termAid.getAID(item);
                                if (null != btaid) {
                                    emvAid.add(btaid);
                                }
                            }
                        }
                        // Flush first, then reload the terminal configuration ahead of the AIDs,
                        // so the store ends with the configuration record followed by the AIDs in
                        // their original order.
                        termAid.flush();
                        termAid.loadTerminalConfig(TermInnfo);
                        for (Object item: emvAid) {
                            termAid.loadAID((byte[])item);
                        }

                        LoggerUtils.d("end resortAidList");
                    } else {
                        LoggerUtils.d("end1 resortAidList");
                    }
                } else {
                    LoggerUtils.d("end3 resortAidList");
                }
            } else {
                LoggerUtils.d("end2 resortAidList");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Restarts the entry point at sequence 4 for a second tap: UI event 0 with 0x09, card detect
     * (4, 60), UI event 1, then entry point processing. Only a 0x12 result goes on to
     * `NAPICLL2RupayProcess`. A card-detect failure becomes -0x1f6 (-502), which
     * `handleOnlineResponse` tests for.
     */
    private int runRupayEntry() {
        options.emSeqStart = 4;
        options.ucRestart = 0x01;
        int ret = listenerDispatcher.uiEvent(0, new byte[]{(byte)0x09});
        if (ret != 0) {
            return ret;
        }
        ret = controller.startCardDetect(4, 60);
        if (ret != 0) {
            ret = -0x1f6;

            return ret;
        }

        ret = listenerDispatcher.uiEvent(1, null);
        if (ret != 0) {
            return ret;
        }
        ret = emvl2Service.NAPICLL2EntryPointProcess(options, transData);
        if (ret != 0x12) {
            return ret;
        }
        ret = emvl2Service.NAPICLL2RupayProcess(options, transData);
        return ret;
    }

    /**
     * Needs a prior successful `preProcess`, since it reuses `options`, `transData` and
     * `flagBytes` from it, and needs `listenerDispatcher` set. `outputParams[0]` becomes 0, 1, 2,
     * 3, 4 or 5 by result branch; the return is 0 for paths the caller should continue and a
     * negative code otherwise (-518 asks for a restart).
     */
    public int processTransaction(EmvTLV[] inputParams, int[] outputParams) {
        int ret = -1;
        long limitAmount = 0;

        // Clears only the per-transaction result flags; options and transaction data are kept from
        // `preProcess`.
        resetState();

        ArrayList<EmvTLV> tlvListInput = new ArrayList<EmvTLV>();
        byte[] data = new byte[5];
        for (int i = 0; i < inputParams.length; i++) {
            int tag = inputParams[i].getTag();
            int len = inputParams[i].getLen();

            switch (tag) {

                // The 6-byte BCD limit is read as decimal the same way as the amount; without it
                // the limit stays 0, so the `checkQpsLimit` waiver applies only to a zero total.
                case 0x1F8124:
                    if (len == 6) {
                        limitAmount = Long.parseLong(BytesUtils.bytesToHex(inputParams[i].getValue()));
                    }
                    break;

                case 0x1F8165:
                    if (len == 4) {
                        System.arraycopy(inputParams[i].getValue(), 0, flagBytes, 0, 4);
                    }
                    break;
            }
        }

        if ((flagBytes[2] & (byte) 0x08) == (byte) 0x08) {
            listenerDispatcher.uiEvent(1, null);
        }

        for (EmvTLV item : inputParams) {
            tlvListInput.add(item);
        }

        // The whole caller TLV list, including the tags handled above, is re-encoded and passed to
        // the kernel.
        byte[] processData = TLVUtils.getTLV(tlvListInput);
        byte[] ledControl = EmvL3Impl.getCardTypeFlags();

        LoggerUtils.d("111 processData: " + BytesUtils.bytesToHex(processData));
        LoggerUtils.d("111 ledControl: " + BytesUtils.bytesToHex(ledControl));
        LoggerUtils.d("111 into ->NAPICLL2PerformTransaction");

        // `ledControl[0]` bit 0x80 puts LED handling in this class; when it is clear, the LED
        // bytes in `data` stay 0.
        if ((ledControl[0] & (byte) 0x80) != (byte) 0x80) {
            LoggerUtils.d("111 set led param");
            data[2] = 0x00;
            data[3] = 0x00;
        }

        // `data[1]` bit 0x02 and `data[4]` bit 0x01 ask the L2 service for APDU and
        // after-final-select callbacks; the latter also has to be set on the entry point
        // separately.
        if (EmvL3Impl.isApduCallbackEnabled()) {
            LoggerUtils.d("111 set apdu callback");
            data[1] |= 2;
        }

        if (EmvL3Impl.isAfsCallbackEnabled()) {
            LoggerUtils.d("111 set after final select callback");
            data[4] |= 0x01;
            emvl2Service.NAPICLL2EntryPointSetRunToFinalSel(0x01);
        }

        LoggerUtils.d(BytesUtils.bytesToHex(data));
        int clssProcessRes = emvl2Service.NAPICLL2PerformTransaction(options, transData, data, processData, processData.length);
        LoggerUtils.d("111 clssProcessRes: " + clssProcessRes);
        // Returns -0x201 straight away, without suspending kernels or setting `outputParams`.
        if(clssProcessRes == -2014){
            return -0x201;
        }

        /* 处理完成 */
        kernelId = transData.usKernelId[0];

        // For approval-type results, kernel 7 re-checks CVM against the quick-pay limit and a
        // failure turns the result into 12, the decline branch; kernel 3 may upgrade its CVM.
        if (clssProcessRes == 11 ||
                clssProcessRes == 15 ||
                clssProcessRes == 13 ||
                clssProcessRes == 14 ||
                clssProcessRes == 22 ||
                clssProcessRes == 23) {
            if (kernelId == 7) {
                ret = checkQpsLimit(limitAmount);
                if (ret != 0) {
                    clssProcessRes = 12;
                }
            } else if (kernelId == 3) {
                ret = processPaywaveCvm();
            }
        }
        // Flags the limit-exceeded case so the default branch can take the -0x205 return.
        if (clssProcessRes == 19 &&
                options._ER_L2_indication == 0x05) {
            LoggerUtils.v("111 ER_L2_MAX_LIMIT_EXCEEDED");
            limitExceeded = true;
        }

        //判断结果
        switch (clssProcessRes) {
            // Result 0: every kernel is suspended, then the outcome record built from `options` is
            // stored as DF8129.
            case 0: {
                outputParams[0] = 0;
                this.suspendAll(clssProcessRes);
                setEntryData(0xDF8129, getStatusBytes(0xDF8129));
                return 0;
            }
            // Decline path (logged as MCHIP denial): the LED mask is 0xAA after a 200 ms pause, or
            // 0xA9, depending on `ledControl[1]` bit 0x80. `_OP_status` becomes 0x20 but no DF8129
            // is written here.
            case 12:
            case 20: {
                if ((ledControl[0] & (byte) 0x80) == (byte) 0x80) {
                    if ((ledControl[1] & (byte) 0x80) == (byte) 0x80) {

                        try {
                            Thread.sleep(200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Peripherals.led.applyLedMask(0xaa);
                    } else {
                        Peripherals.led.applyLedMask(0xa9);
                    }
                }

                this.suspendAll(clssProcessRes);

                outputParams[0] = 3;
                options._OP_status = 0x20;
                LoggerUtils.d("111 EMV_TRANS_RF_MCHIP_DENIAL");
                return getErrorResult();
            }
            // Logged as try-other-interface: `outputParams[0]` is 2, and fallback returns -0x205
            // before the double beep.
            case 17: {


                if ((ledControl[0] & (byte) 0x80) == (byte) 0x80) {
                    if ((ledControl[1] & (byte) 0x80) != (byte) 0x80) {
                        Peripherals.led.applyLedMask(0xa9);
                    }
                }
                this.suspendAll(clssProcessRes);

                outputParams[0] = 2;
                if (((configFlags & 0x80) == 0x80)
                        && getErrorCode() == -2105) {
                    LoggerUtils.v("111 ---FALLBACK---1");
                    return -0x205;
                }
                if ((ledControl[0] & (byte) 0x40) == 0x40) {
                    Peripherals.beeper.beepDouble();
                }
                LoggerUtils.d("111 EMV_TRANS_RF_TRYOTHERINT");
                return getErrorResult();
            }
            // Results 11 and 15 end with `outputParams[0]` 4, `_OP_status` 0x10 and a DF8129
            // record; signature is flagged from the UI message, the kernel's signature request or
            // a CVM of 0x10.
            case 11:
            case 15: {
                if ((ledControl[0] & (byte) 0x80) == (byte) 0x80) {
                    if ((ledControl[1] & (byte) 0x80) == (byte) 0x80) {
                        try {
                            Thread.sleep(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Peripherals.led.applyLedMask(0x56);
                    }
                }

                // When byte 2 bit 0x40 of `flagBytes` is set, the caller must accept the PAN (tag
                // 5A, else track 2); a non-zero answer aborts with `outputParams[0]` 1, before
                // kernels are suspended.
                if ((flagBytes[2] & (byte) 0x40) == (byte) 0x40) {
                    String pan = resolvePan();
                    ret = listenerDispatcher.confirmPan(pan);
                    if (ret != 0) {
                        outputParams[0] = 1;
                        return ret;
                    }
                }
                outputParams[0] = 4;
                this.suspendAll(clssProcessRes);
                if (options._UI_message_id == 26
                        || options.nSignatureReq == 1
                        || options._OP_cvm == 0x10) {
                    signatureRequired = true;
                }
                options._OP_status = 0x10;
                setEntryData(0xDF8129, getStatusBytes(0xDF8129));
                return 0;
            }
            // Results 13, 14, 22 and 23 end with `outputParams[0]` 5 and `_OP_status` 0x30; this
            // is the path that asks for the online PIN and keeps the result for the online stage.
            case 13:
            case 14:
            case 22:
            case 23: {
                if ((ledControl[0] & (byte) 0x80) == (byte) 0x80) {
                    if ((ledControl[1] & (byte) 0x80) == (byte) 0x80) {
                        try {
                            Thread.sleep(200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Peripherals.led.applyLedMask(0xaa);
                    } else {

                        Peripherals.led.applyLedMask(0x56);

                    }
                }

                if ((flagBytes[2] & (byte) 0x40) == (byte) 0x40) {
                    String pan = resolvePan();
                    ret = listenerDispatcher.confirmPan(pan);
                    if (ret != 0) {
                        outputParams[0] = 1;
                        return ret;
                    }
                }

                // A PIN callback result of -0x1fc is not treated as failure: it may switch to
                // signature when 9F66 byte 1 bit 0x40 is set and `getCardType` gives 3.
                if (options._OP_cvm == 0x20) {
                    LoggerUtils.d("111 ---cvm request online pin---");
                    ret = callbackListener.getOnlinePIN();
                    if (ret != 0 && ret != -0x1fc) {
                        outputParams[0] = 1;
                        return ret;
                    } else if (-0x1fc == ret) {
                        int result = getCardType();
                        byte[] tlvData = getData(0x9F66);
                        if (tlvData != null && (tlvData[1] & (byte) 0x40) != 0x00 && result == 3) {
                            signatureRequired = true;
                        }
                    }
                }

                // Kernel 7 is skipped here because `checkQpsLimit` has already set
                // `signatureRequired` itself.
                if (kernelId != 7) {
                    if (options._UI_message_id == 26
                            || options.nSignatureReq == 1
                            || options._OP_cvm == 0x10) {
                        signatureRequired = true;
                    }
                }

                if (kernelId != 13) {
                    lastClssRes = clssProcessRes;
                }
                outputParams[0] = 5;
                // Kernel 6 sets bit 0x80 in the first TVR byte (tag 95) and writes it back before
                // the outcome is stored.
                if (kernelId == 6) {
                    byte[] tvrData = getData(0x95);
                    if (tvrData != null) {
                        tvrData[0] |= 0x80;
                        setEntryData(0x95, tvrData);
                    }
                }

                options._OP_status = 0x30;
                setEntryData(0xDF8129, getStatusBytes(0xDF8129));
                return 0;

            }
            // Every other result: the LED shows 0xA9 unless `ledControl[1]` bit 0x80 is set, and
            // all kernels are suspended. Then one of these returns: fallback -0x205, a see-phone
            // restart, a try-again restart, or the error code.
            default: {
                if ((ledControl[0] & (byte) 0x80) == (byte) 0x80) {
                    if ((ledControl[1] & (byte) 0x80) != (byte) 0x80) {
                        Peripherals.led.applyLedMask(0xa9);
                    }
                }
                // The error is read before `suspendAll`, and `lastErrorCode` is what the kernel 7
                // see-phone test below compares with -1422.
                lastErrorCode = getErrorResult();
                outputParams[0] = 1;
                this.suspendAll(clssProcessRes);
                if ((configFlags & 0x80) == 0x80 && (getErrorCode() == -2105 || limitExceeded)) {
                    LoggerUtils.v("111 ---FALLBACK---2");
                    return -0x205;
                }

                // A see-phone prompt (UI message 32, kernel 7 with error -1422, or result -0xf)
                // shows UI event 3. A refusal returns -502. Otherwise it restarts at sequence 2
                // with -518, except kernel 2 without a restart UI request, which stores the
                // outcome and returns 0.
                if (options._UI_message_id == 32
                        || (kernelId == 7 && -1422 == lastErrorCode)
                        || clssProcessRes == -0xf) {
                    LoggerUtils.v("111 see phone");
                    if ((ledControl[0] & (byte) 0x80) == (byte) 0x80) {
                        if ((ledControl[1] & (byte) 0x80) == (byte) 0x80) {
                            Peripherals.led.applyLedMask(0xaa);
                        }
                    }
                    ret = listenerDispatcher.uiEvent(3, null);
                    if (ret != 0) {
                        if ((ledControl[0] & (byte) 0x40) == 0x40) {
                            Peripherals.beeper.beepDouble();
                        }
                        return -502;
                    }
                    if ((ledControl[0] & (byte) 0x40) == 0x40) {
                        Peripherals.beeper.beepDouble();
                    }

                    if (kernelId == 2
                            && options._OP_ui_request_on_restart_present != 0x01) {
                        setEntryData(0xDF8129, getStatusBytes(0xDF8129));
                        return 0;
                    }
                    options.emSeqStart = 0x02;
                    options.ucRestart = 0x01;
                    return -518;
                }

                // Outcome start value 0x10 also restarts at sequence 2 with -518, without the
                // restart flag being set.
                if (options._OP_start == 0x10) {
                    options.emSeqStart = 0x02;
                    LoggerUtils.v("111 Try Again");
                    return -518;
                }

                if ((ledControl[0] & (byte) 0x40) == 0x40) {
                    Peripherals.beeper.beepDouble();
                }
                if ((ledControl[0] & (byte) 0x80) == (byte) 0x80) {
                    byte ledMode = ledControl[1];
                }

                // A raw kernel result is returned only when the L2 error code is 0 and the result
                // is not -1; otherwise the error is mapped by `getErrorResult`.
                if (emvl2Service.NAPICLL2GetErrorCode() != 0
                        || clssProcessRes == -1) {

                    LoggerUtils.d("111 EMV_ERR_CODE" + getErrorResult());
                    return getErrorResult();
                } else {
                    return clssProcessRes;
                }
            }

        }
    }

    /**
     * Returns 0 in every case; called at the start of each transaction and from `initTransaction`.
     */
    private int resetState() {
        kernelId = 0x00;
        limitExceeded = false;
        signatureRequired = false;
        lastErrorCode = 0;
        lastClssRes = 0;
        return 0;
    }

    /**
     * Replaces the AID lists, options, transaction data and flag bytes with fresh objects, so
     * anything left from an earlier transaction is dropped. `configFlags` defaults to 0x80 until
     * TLV 1F8123 overrides it.
     */
    private int initTransaction() {
        int result = 0;
        LoggerUtils.d("111 contactless initTransaction->");
        aidLists = new ArrayList<aidlist_clss>();
        aidOffsets = new ArrayList<AidOffset>();
        options = new ep_opt();
        transData = new rf_transdata();
        configFlags = 0x80;
        preResult = -1;
        flagBytes = new byte[4];
        resetState();
        return result;
    }

    /**
     * Walks the stored records from offset 8. Each step reads one TLV record of up to 2000 bytes
     * and moves by the reported length plus 3. -5010 skips a record, -5005 ends the walk and
     * publishes the lists, and any other negative result gives -1. Returns -34 when no AID is
     * stored.
     */
    private int loadAidConfig() {
        resortAidList();
        int aidCount = aidConfig.getAidCount();
        LoggerUtils.d(aidCount + "");
        if (aidCount < 1) {
            return -34;
        }

        int offset = 8;

        for(;;){
            byte[] ptlv_db = new byte[2000];
            int[] outLen = new int[1];
            int[] lastOffset = new int[1];
            int ret = aidConfig.getConfigFromFile(ptlv_db, outLen, lastOffset, offset);
            if(ret < 0){
                // Only this end marker publishes the lists: the AID offsets go to the callback
                // listener and the AID list to the entry point. If the walk stops any other way,
                // the entry point keeps its earlier AID list.
                if(ret == -5005) {
                    LoggerUtils.d("-----------aidList_l3.size()"+ aidOffsets.size());
                    callbackListener.setAidOffsets(aidOffsets);
                    emvl2Service.NAPICLL2EntryPointSetTerminalAid(aidLists);
                    return 0;
                }else if(ret == -5010){
                    offset = offset + lastOffset[0] + 3;
                }else{
                    LoggerUtils.d("111 GetAidFromFile fail, ret=" + ret);
                    break;
                }
            }else
            {
                LoggerUtils.d(outLen[0] + "");
                LoggerUtils.d(BytesUtils.bytesToHex(ptlv_db, 0, outLen[0]));
                EmvTLV[] tlvList = TLVUtils.getTLVList(ptlv_db, 0, outLen[0]);
                aidlist_clss aidlist = new aidlist_clss();
                AidOffset temp_aidOffset = new AidOffset();

                // A record whose 9F06 starts with five zero bytes is the terminal configuration,
                // not an AID, and is not added to the AID lists.
                if(hasAidFlag(tlvList)){
                    loadTerminalConfig(tlvList);
                }else{
                    for (int i = 0; i < tlvList.length; i++) {
                        switch (tlvList[i].getTag()) {
                            case 0x9F06:
                                // The AID length is taken from the TLV length; fixed-size fields
                                // below copy 8 bytes (kernel ID) or 6 bytes (DF20 limit), so
                                // shorter values make `arraycopy` throw.
                                System.arraycopy(tlvList[i].getValue(), 0, aidlist.usAid, 0, tlvList[i].getLen());
                                aidlist.ucAidLen = tlvList[i].getLen();
                                break;
                            case 0xDF65:
                                aidlist.ucTerminalPriority = tlvList[i].getValue()[0];
                                break;
                            case 0xDF7D:
                                aidlist.ucTransType = tlvList[i].getValue()[0];
                                break;
                            case 0xDF3A:
                                aidlist.ucZeroAmtFlag = tlvList[i].getValue()[0];
                                break;
                            case 0xDF3B:
                                aidlist.ucExtendAidSupport = tlvList[i].getValue()[0];
                                break;

                            case 0xDF37:
                                System.arraycopy(tlvList[i].getValue(), 0, aidlist.usKernelId, 0, 8);
                                break;
                            case 0xDF20:
                                System.arraycopy(tlvList[i].getValue(), 0, aidlist.usDF20_CLlimit, 0, 6);
                                break;
                            case 0xDF01:
                                aidlist.ucPartialMatch = tlvList[i].getValue()[0];
                                break;
                            case 0xDF2F:
                                aidlist.ucKernelConfig = tlvList[i].getValue()[0];
                                break;
                            case 0x1F8101:
                                aidlist.ucTransTypeCheckFlag = tlvList[i].getValue()[0];
                                break;
                            case 0xDF27:
                                aidlist.ucLimitExist = tlvList[i].getValue()[0];
                                break;
                            default:
                                break;
                        }
                    }
                    aidLists.add(aidlist);
                    temp_aidOffset.aidlist = aidlist;
                    temp_aidOffset.offset = offset;
                    aidOffsets.add(temp_aidOffset);
                }
                offset = offset + lastOffset[0] + 3;
            }
        }

        return -1;
    }

    /**
     * Builds a `config_clss` from the recognised tags; tags not present keep the defaults of a new
     * `config_clss`. The transaction mode, card number 0xA1 and branch are then fixed before the
     * configuration is sent to the entry point.
     */
    private void loadTerminalConfig(EmvTLV[] tlvList){
        config_clss config = new config_clss();
        for (int i = 0; i < tlvList.length; i++) {
            switch (tlvList[i].getTag()) {
                case 0xDF24:
                    System.arraycopy(tlvList[i].getValue(), 0, config.usIcs, 0, 7);
                    LoggerUtils.d(BytesUtils.bytesToHex(config.usIcs));
                    break;

                case 0xDF15:
                    System.arraycopy(tlvList[i].getValue(), 0, config.usThresholdValue, 0, 4);
                    break;

                case 0xDF17:
                    config.ucTargetPercent = tlvList[i].getValue()[0];
                    break;

                case 0xDF16:
                    config.ucMaxTargetPercent = tlvList[i].getValue()[0];
                    break;

                case 0xDF11:
                    System.arraycopy(tlvList[i].getValue(), 0, config.usTacDefault, 0, 5);
                    break;
                case 0xDF12:
                    System.arraycopy(tlvList[i].getValue(), 0, config.usTacOnline, 0, 5);
                    break;
                case 0xDF13:
                    System.arraycopy(tlvList[i].getValue(), 0, config.usTacDenial, 0, 5);
                    break;

                case 0xDF22:
                    System.arraycopy(tlvList[i].getValue(), 0, config.usTransRefConv, 0, 4);
                    break;

                case 0xDF3D:
                    config.ucDrlStatus = tlvList[i].getValue()[0];
                    break;

                case 0x9F7A:
                    config.ucEcIndicator = tlvList[i].getValue()[0];
                    break;

                case 0xDF25:
                    config.ucStatus = tlvList[i].getValue()[0];
                    break;

                case 0xDF2F:
                    config.ucKernelConfig = tlvList[i].getValue()[0];

                    break;

                case 0xDF2E:
                    config.ucDataExchangeSupport = tlvList[i].getValue()[0];
                    break;
                case 0xDF32:
                    config.ucMaxNumTornLog = tlvList[i].getValue()[0];
                    break;

                case 0xDF63:
                    config.ucIOOption = tlvList[i].getValue()[0];
                    break;

                case 0xDF64:
                    config.ucTerminalAidLen = (byte)tlvList[i].getLen();
                    LoggerUtils.d("111 stConfig.ucTerminalAidLen=" + config.ucTerminalAidLen);
                    // The copy length comes from the TLV itself, and the same value is stored as
                    // the terminal AID length.
                    System.arraycopy(tlvList[i].getValue(), 0, config.usTerminalAid, 0, config.ucTerminalAidLen);
                    break;

                case 0x1F8102:
                    config.ucSelectAidListFlag = tlvList[i].getValue()[0];
                    break;

                default:
                    break;
            }

        }

        config.ucTransMod = 0x00;
        config.ucCardNo = (byte) 0xA1;
        config.ucTransBranch = 0x00;

        emvl2Service.NAPICLL2EntryPointSetEmvConfig(config);
    }



    /**
     * Returns a trimmed copy of the tag value from the entry point, or null when the service
     * reports a length of 0 or less; values are limited to 256 bytes.
     */
    private byte[] getData(int tag) {
        byte[] data = new byte[256];
        int len = emvl2Service.NAPICLL2EntryPointGetData(tag, data, 256);
        if (len <= 0) {
            return null;
        }
        byte[] dataReturn = new byte[len];
        System.arraycopy(data, 0, dataReturn, 0, len);
        return dataReturn;
    }

    /**
     * Collects issuer data from the caller TLVs, optionally re-taps the card, and hands the result
     * to `setOnlineResult`. `outputParams[0]` is 4 when that succeeds and 3 otherwise, and the
     * return is 0 only for 4. The 0x8A response code is kept only when it is exactly 2 bytes long.
     */
    public int handleOnlineResponse(boolean onlineResult, EmvTLV[] inputParams, int[] outputParams) {
        int ret;
        byte[] bAuthcode = new byte[2];
        byte[] field55Buffer = new byte[256];
        int len = 0;
        boolean flag1 = false;
        byte[] IssuerScriptReceived = new byte[256];

        byte[] ledControl =  EmvL3Impl.getCardTypeFlags();

        // The LED mask 0xAA is set before parsing whenever this class drives the LEDs and
        // `ledControl[1]` bit 0x80 is clear.
        if ((ledControl[0] & (byte) 0x80) == (byte) 0x80) {
            if ((ledControl[1] & (byte) 0x80) != (byte) 0x80) {
                Peripherals.led.applyLedMask(0xaa);
            }
        }

        for (int i = 0; i < inputParams.length; i++) {
            int tag = inputParams[i].getTag();
            switch (tag) {
                // Non-empty 71 or 72 set `flag1`, then fall through into the 91 case, so their
                // values are appended to `field55` too; only 91 is also copied into
                // `IssuerScriptReceived`.
                case 0x71:
                case 0x72:
                    if (inputParams[i].getLen() > 0)
                        flag1 = true;
                case 0x91: {
                    int valueLen = inputParams[i].getLen();
                    // Values that would overrun the 256-byte buffer are dropped whole rather than
                    // cut, so e.g. 200 bytes already collected and a 60-byte value leaves `len` at
                    // 200.
                    if (valueLen < 0 || valueLen > field55Buffer.length - len)
                        break;
                    System.arraycopy(inputParams[i].getValue(), 0, field55Buffer, len, valueLen);
                    if (inputParams[i].getTag() == 0x91)
                        System.arraycopy(inputParams[i].getValue(), 0, IssuerScriptReceived, 0, valueLen);
                    len += valueLen;

                    break;
                }
                case 0x8A:
                    if (inputParams[i].getLen() == 2)
                        System.arraycopy(inputParams[i].getValue(), 0, bAuthcode, 0, 2);

                    break;
                default:
                    break;
            }
        }
        LoggerUtils.d("111 field55 len=" + len);
        byte[] field55 = new byte[len];
        System.arraycopy(field55Buffer, 0, field55, 0, len);

        // A second tap is attempted only for kernel 13 when the kept result is 23 and scripts are
        // present, or byte 6 of the 91 value has bit 0x80 or 0x40 set. It also needs outcome start
        // value 0x30, and the issuer data is loaded into `options` before the re-tap.
        if (kernelId == 13 && lastClssRes == 23 &&
                (flag1 == true || (IssuerScriptReceived[6] & (byte) 0x80) == (byte) 0x80
                        || ((IssuerScriptReceived[6] & (byte) 0x40) == (byte) 0x40))) {


            if (options._OP_start == 0x30) {
                options.nField55Len = len;
                System.arraycopy(field55, 0, options.pusField55, 0, len);
                System.arraycopy(bAuthcode, 0, options.pusAuthRespCode, 0, 2);
                LoggerUtils.d("111 rupay try again");
                ret = runRupayEntry();
                if (ret == -0x1f6) {
                    this.suspendAll(ret);
                    return -0x1f6;
                }
            }
        }
        ret = setOnlineResult(onlineResult, bAuthcode, field55);
        LoggerUtils.d(ret + "");
        if (ret == 0) {
            LoggerUtils.d("111 visa euro led");
            outputParams[0] = 4;
        } else {
            outputParams[0] = 3;
        }
        // On error message value 33, kernel 6 with scripts re-runs the entry point. Its result
        // replaces `ret` but not `outputParams[0]`, which alone decides the return below.
        if (this.options._ER_MSG_ON_ERROR == 33) {

            if (kernelId == 6 && flag1) {
                ret = runEntryPoint();
            }

            this.suspendAll(ret);
        }
        if (outputParams[0] == 4) {
            return 0;
        }

        return getErrorResult();
    }

    private int getErrorCode() {
        return emvl2Service.NAPICLL2GetErrorCode();
    }

    /**
     * Maps an L2 error code of 0 to -0x202, so callers on error paths never see 0.
     */
    private int getErrorResult() {
        int ret = getErrorCode();
        LoggerUtils.d(ret + "");
        if (ret == 0) {
            ret = -0x202;
        }
        return ret;
    }

    /**
     * Compares the first five bytes of 9F06 with zeros; with no 9F06 the record counts as an AID
     * record.
     */
    private boolean hasAidFlag(EmvTLV[] tlvList) {
        byte[] aid = TLVUtils.getValueFromTLVlist(0x9F06, tlvList);
        if (aid != null) {
            LoggerUtils.d("" + BytesUtils.bytesToHex(aid));
            return BytesUtils.compareBytes(aid, new byte[5], 5);
        }
        return false;
    }

    /**
     * Same re-tap sequence as `runRupayEntry`, but it keeps the current sequence start, returns
     * the card-detect error unchanged, and finishes with `NAPICLL2DiscoverPayProcess`.
     */
    private int runEntryPoint() {
        options.ucRestart = 0x01;
        int ret = listenerDispatcher.uiEvent(0, new byte[]{(byte)0x09});
        if (ret != 0) {
            return ret;
        }
        ret = controller.startCardDetect(4, 60);
        if (ret != 0) {
            return ret;
        }

        ret = listenerDispatcher.uiEvent(1, null);
        if (ret != 0) {
            return ret;
        }
        ret = emvl2Service.NAPICLL2EntryPointProcess(options, transData);
        if (ret != 0x12) {
            return ret;
        }
        ret = emvl2Service.NAPICLL2DiscoverPayProcess(options, transData);

        return ret;

    }

    /**
     * Tries tag 4F first, then 84, then 9F06, and returns the first one the entry point has.
     */
    private byte[] readCardData() {
        byte[] bFieldData = getData(0x4f);
        if (bFieldData == null) {
            bFieldData = getData(0x84);
            if (bFieldData == null) {
                bFieldData = getData(0x9f06);
            }
        }
        return bFieldData;
    }

    /**
     * Returns -1 when no AID-type tag is found and -2 when none of the comparisons below matches;
     * 3, 1 and 2 are the values `checkQpsLimit` and the PIN path test for.
     */
    private int getCardType() {
        byte[] bFieldData = readCardData();
        if (bFieldData == null)
            return -1;

        if (BytesUtils.compareBytes(bFieldData, new byte[]{}, 8)){
            LoggerUtils.d("111 ---Debit---");
            return 3;
        }
        if (BytesUtils.compareBytes(bFieldData, new byte[]{}, 8)) {
            LoggerUtils.d("111 ---Credit---");
            return 1;
        } else if (BytesUtils.compareBytes(bFieldData, new byte[]{}, 8)) {
            LoggerUtils.d("111 ---Quasi-Credit---");
            return 2;
        }
        LoggerUtils.d(BytesUtils.bytesToHex(bFieldData));
        return -2;
    }

    /**
     * Prefers tag 5A and falls back to track 2 (tag 57) only when 5A is missing or too long.
     */
    private String resolvePan() {
        String strPan = getPanFrom5A();
        if (strPan == null)
            strPan = getTrack2Pan();
        return strPan;
    }

    private String getTrack2Pan() {
        byte bValue[] = getData(0x57);
        if (bValue == null)
            return null;

        String strTrack2 = BytesUtils.bytesToHex(bValue);
        int i;
        // Scans the hex text for the separator 'D'. For "1234567890123456D..." the index is 16, so
        // 16 digits are returned; with no separator the whole text is returned if it is 19
        // characters or fewer.
        for (i = 0; i < strTrack2.length(); i++) {
            if (strTrack2.charAt(i) == 'd' || strTrack2.charAt(i) == 'D') {
                break;
            }
        }
        if (i > 19) {
            LoggerUtils.e(String.valueOf(i) + "exceed Max len 19");
            return null;
        } else {
            return strTrack2.substring(0, i);
        }
    }

    /**
     * Cuts the hex text at the first 'F' padding digit and returns what comes before it, whatever
     * its length. Without padding, text longer than 19 characters gives null.
     */
    private String getPanFrom5A() {
        byte bFieldData[] = getData(0x5A);
        if (bFieldData == null) {
            LoggerUtils.e("111 5A is null");
            return null;
        }

        String strPan = BytesUtils.bytesToHex(bFieldData);
        int i = 0;
        for (i = 0; i < strPan.length(); i++)
            if (strPan.charAt(i) == 'f' || strPan.charAt(i) == 'F') {
                strPan = strPan.substring(0, i);
                return strPan;
            }

        if (i > 19) {
            LoggerUtils.e(String.valueOf(i) + " exceed max len 19");
            return null;
        }
        return strPan;
    }

    /**
     * Only acts when the outcome CVM is 0xF0; then 9F6C byte 1 bit 0x80 switches it to 0x30.
     * Always returns 0.
     */
    private int processPaywaveCvm() {
        LoggerUtils.d("111 paywaveCvmProcess:" + options._OP_cvm);
        if (options._OP_cvm != (byte) 0xf0)
            return 0;
        byte[] vlTTQ = getData(0x9F6C);
        if (vlTTQ != null && (vlTTQ[1] & 0x80) == 0x80) {
            options._OP_cvm = 0x30;
        }
        return 0;
    }

    /**
     * Runs `checkCvm` first, which also sets `_OP_cvm`. For card types 1 and 2 a total within the
     * limit clears the CVM. Example: amount 5000 plus other 0 against limit 30000 gives no CVM and
     * result 0. CVM failure (1) returns -501, which makes `processTransaction` decline.
     */
    private int checkQpsLimit(long limitAmount) {
        long amountAllTrans = 0;
        int result = checkCvm();
        int cardType = getCardType();
        if (1 == cardType
                || 2 == cardType) {
            amountAllTrans = transData.nAmount + transData.nAmountOther;
            LoggerUtils.d("Trans Amout:" + amountAllTrans);
            LoggerUtils.d("QPS Limit:" + limitAmount);
            if (amountAllTrans <= limitAmount) {
                LoggerUtils.v("Credit Card, AMT<=QPS LIMIT, NO PIN, NO signature");
                options._OP_cvm = -16;
                result = 0;
            }
        }
        if (result == 1) {
            return -501;
        } else if (result == 4) {
            signatureRequired = true;
            options._OP_cvm = 0x10;
        } else if (result == 2) {
            options._OP_cvm = 0x20;
        }
        return 0;
    }

    /**
     * 0: no CVM, 1: CVM failed, 2: online PIN, 4: signature
     */
    private int checkCvm() {
        // The result codes match `_OP_cvm`: 0x20 goes with 2 (online PIN), 0x10 with 4
        // (signature), and 0xF0 (-16) with 1 (failure) and most 0 results. Tags 9F66 and 9F6C are
        // read by index without length checks.
        byte[] tlvData1 = null;
        byte[] tlvData2 = null;
        byte[] tlvData3 = null;
        byte[] tlvData4 = null;
        LoggerUtils.d("");
        // Without 9F66 the check passes with `_OP_cvm` 0, a value no other path sets.
        tlvData2 = getData(0x9F66);

        if (tlvData2 == null) {
            LoggerUtils.d("111 没有9F66,返回成功");
            options._OP_cvm = 0;
            return 0;
        }
        LoggerUtils.d("" + BytesUtils.bytesToHex(tlvData2));

        tlvData1 = getData(0x9F6C);

        // Without 9F6C, bit 0x40 of 9F66 byte 1 chooses, in order: signature (byte 0 bit 0x02),
        // online PIN (byte 0 bit 0x04), failure (byte 2 bit 0x40). Otherwise the check passes.
        if (tlvData1 == null) {
            LoggerUtils.d("");
            if ((tlvData2[1] & 0x40) != 0x00) {
                if ((tlvData2[0] & 0x02) != 0x00) {
                    LoggerUtils.d("111 没有9F6C,9F66要求signature");
                    options._OP_cvm = 0x10;
                    return 4;
                } else if ((tlvData2[0] & 0x04) != 0x00) {
                    LoggerUtils.d("111 没有9F6C,9F66要求online pin");
                    options._OP_cvm = 0x20;
                    return 2;
                } else if ((tlvData2[2] & 0x40) != 0x00) {
                    LoggerUtils.d("");
                    options._OP_cvm = -16;
                    return 1;
                }
            }
            LoggerUtils.d("");
            options._OP_cvm = -16;
            return 0;
        }

        LoggerUtils.d("" + BytesUtils.bytesToHex(tlvData1));

        // Online PIN wins when 9F6C byte 0 bit 0x80 and 9F66 byte 0 bit 0x04 are both set.
        if (((tlvData1[0] & 0x80) != 0x00) && ((tlvData2[0] & 0x04) != 0x00)) {
            LoggerUtils.d("");
            options._OP_cvm = 0x20;
            return 2;
        } else if (((tlvData1[1] & 0x80) != 0x00) && ((tlvData2[2] & 0x40) != 0x00)) {
            // With 9F69 present, 9F6C bytes 0-1 must equal 9F69 bytes 5-6 for a pass, otherwise
            // failure. Without 9F69 the decision moves to 9F27. If 9F27 is also missing, it falls
            // through to the checks below with `_OP_cvm` already 0x30.
            tlvData3 = getData(0x9F69);
            options._OP_cvm = 0x30;

            if (tlvData3 != null) {
                LoggerUtils.d("" + BytesUtils.bytesToHex(tlvData3));

                if (tlvData1[0] == tlvData3[5] && tlvData1[1] == tlvData3[6]) {
                    LoggerUtils.d("");
                    return 0;
                }

                LoggerUtils.d("");
                return 1;
            } else {
                LoggerUtils.d("");

                tlvData4 = getData(0x9F27);
                if (tlvData4 != null) {
                    LoggerUtils.d("" + BytesUtils.bytesToHex(tlvData4));

                    // 9F27 byte 0 bits 0xC0 equal to 0x80 pass, equal to 0x40 fail, and every
                    // other value passes.
                    if ((tlvData4[0] & 0xc0) == 0x80) {
                        LoggerUtils.d("");
                        return 0;
                    }

                    if ((tlvData4[0] & 0xc0) == 0x40) {
                        LoggerUtils.d("");
                        return 1;
                    }

                    LoggerUtils.d("");
                    return 0;
                }
            }
        }

        // 9F6C byte 0 bit 0x40 asks for signature if 9F66 supports it; otherwise it fails when
        // 9F66 byte 1 bit 0x40 is set.
        if ((tlvData1[0] & 0x40) == 0x40) {
            if ((tlvData2[0] & 0x02) != 0x00) {
                LoggerUtils.d("");
                options._OP_cvm = 0x10;
                return 4;
            } else if ((tlvData2[1] & 0x40) != 0x00) {
                LoggerUtils.d("终端要求CVM,CDCVM未执行,卡片请求sigature,终端不支持sigature");
                options._OP_cvm = -16;
                return 1;
            }
        }

        // When 9F6C asks for none of the checked methods but 9F66 byte 1 bit 0x40 is set, the
        // check fails; everything else reaching the end passes with no CVM.
        if ((tlvData1[0] & 0xc0) == 0x00 && (tlvData1[1] & 0x80) == 0x00) {
            if ((tlvData2[1] & 0x40) != 0x00) {
                LoggerUtils.d("111 CDCVM未执行,卡片不请求sigature,也不请求online pin,终端要求CVM,此时返回失败");
                options._OP_cvm = -16;
                return 1;
            }
        }


        LoggerUtils.d("111 CDCVM未执行,卡片不请求sigature,也不请求online pin,终端不要求CVM,返回成功");
        options._OP_cvm = -0x10;
        return 0;

    }

    /**
     * Sets `nOnlineResult`: 5 when the host was not reached, 6 for response code ASCII "00", and 7
     * or 8 for other codes. Kernels 4, 6 and 13 then run a second kernel pass through
     * `dispatchKernel`, and only results 11 or 15 count as success. Every other kernel succeeds
     * only when the value is 6. All kernels are suspended in both branches, and success returns 0
     * and failure -501.
     */
    private int setOnlineResult(boolean onlineResult, byte[] bAuthCode, byte[] issuerScriptResult) {

        int ret = -1;
        if (onlineResult) {
            // `issuerScriptResult` here is the concatenated 71/72/91 data, copied into `options`
            // only when the host answered.
            options.nField55Len = issuerScriptResult.length;
            System.arraycopy(issuerScriptResult, 0, options.pusField55, 0, issuerScriptResult.length);
            System.arraycopy(bAuthCode, 0, options.pusAuthRespCode, 0, 2);
            if (BytesUtils.compareBytes(bAuthCode, new byte[] {0x30, 0x30}, 2)) {
                options.nOnlineResult = 6;
            }else if (BytesUtils.compareBytes(bAuthCode, new byte[] {}, 2)) {
                options.nOnlineResult = 8;
            } else {
                options.nOnlineResult = 7;
            }
        } else {
            options.nOnlineResult = 5;
        }

        if (kernelId == 4 || kernelId == 6 ||
                kernelId == 13) {
            ret = dispatchKernel(kernelId, options, transData);
            LoggerUtils.d("111 kernelProcess, ret=" + ret + ",errCode=" + getErrorCode());

            this.suspendAll(0);

            if (ret == 11
                    || ret == 15) {
                if (options._UI_message_id == 26
                        || options.nSignatureReq == 1
                        || options._OP_cvm == 0x10) {
                    signatureRequired = true;
                }
                ret = 0;
            } else {
                ret = -501;
            }

            return ret;
        } else {
            suspendAll(0);
            if (options.nOnlineResult == 6) {
                if (options._UI_message_id == 26
                        || options.nSignatureReq == 1
                        || options._OP_cvm == 0x10) {
                    signatureRequired = true;
                }
                return 0;
            } else {
                return -501;
            }

        }

    }

    /**
     * 设置返回数据
     */
    private int setEntryData(int TagData, byte[] buffer) {
        // `buffer` must not be null, since its length is read here; `getStatusBytes` returns null
        // for tags it does not build.
        return emvl2Service.NAPICLL2EntryPointSetData(TagData, buffer, buffer.length);
    }

    /**
     * Maps a kernel ID to its L2 process call; a matched ID returns that call's result, and any
     * other unlisted ID returns -10000 after logging its AID.
     */
    private int dispatchKernel(int kernelId, ep_opt options, rf_transdata transdata) {
        int ret = 0;

        if (kernelId == 0x20) {
            ret = emvl2Service.NAPICLL2PureProcess(options, transdata);
        } else if (kernelId == 0x03) {
            ret = emvl2Service.NAPICLL2PayWaveProcess(options, transdata);
        } else if (kernelId == 0x07) {
            ret = emvl2Service.NAPICLL2QpbocProcess(options, transdata);
        } else if (kernelId == 0x06) {
            ret = emvl2Service.NAPICLL2DiscoverPayProcess(options, transdata);
        } else if (kernelId == 0x02) {
            ret = emvl2Service.NAPICLL2PayPassProcess(options, transdata);
        } else if (kernelId == 0x04) {
            ret = emvl2Service.NAPICLL2ExpressPayProcess(options, transdata);
        } else if (kernelId == 0x05) {
            ret = emvl2Service.NAPICLL2JCBProcess(options, transdata);
        }  else if (kernelId == 0x0d) {
            ret = emvl2Service.NAPICLL2RupayProcess(options, transdata);
        }else if (kernelId == 0x21) {
            ret = emvl2Service.NAPICLL2InteracProcess(options, transdata);
        } else if (kernelId != 45 && kernelId != 8455747 && kernelId != 12668226) {
            // the ids 45, 8455747 and 12668226 need no kernel processing and return 0
            LoggerUtils.d("111 kernelId=" + kernelId + "is unsupported");
            LoggerUtils.d(BytesUtils.bytesToHex(transdata.usAid, 0, transdata.nAidLen));
            return -10000;
        }

        return ret;
    }

    /**
     * Builds the outcome (DF8129), UI request (DF8116) or error indication (DF8115) bytes.
     */
    private byte[] getStatusBytes(int ulTagData) {
        // Tags other than the three below leave this null.
        byte[] tlvListOutcome = null;
        switch (ulTagData) {
            // DF8129 is 12 bytes, one per outcome field, in the order the entry point options hold
            // them.
            case 0xDF8129: {
                tlvListOutcome = new byte[12];

                tlvListOutcome[0] = options._OP_status;
                tlvListOutcome[1] = options._OP_start;
                tlvListOutcome[2] = options._OP_online_response_data;
                tlvListOutcome[3] = options._OP_cvm;
                tlvListOutcome[4] = options._OP_ui_request_on_outcome_present;
                tlvListOutcome[5] = options._OP_ui_request_on_restart_present;
                tlvListOutcome[6] = options._OP_data_record_present;
                tlvListOutcome[7] = options._OP_discretionary_data_present;
                tlvListOutcome[8] = options._OP_receipt;
                tlvListOutcome[9] = options._OP_alternate_interface_preference;
                tlvListOutcome[10] = options._OP_field_off_request;
                tlvListOutcome[11] = options._OP_removal_timeout;

            }
            break;
            // DF8116 is 23 bytes: message ID, status, 3-byte hold time, language length, 8-byte
            // language preference, qualifier, 6-byte value and 2-byte currency code.
            case 0xDF8116: {
                tlvListOutcome = new byte[23];

                tlvListOutcome[0] = options._UI_message_id;
                tlvListOutcome[1] = options._UI_status;
                System.arraycopy(options._UI_hold_time, 0, tlvListOutcome, 2, 3);
                tlvListOutcome[5] = options._UI_language_len;
                System.arraycopy(options._UI_language_preference, 0, tlvListOutcome, 6, 8);
                tlvListOutcome[14] = options._UI_value_qualifier;
                System.arraycopy(options._UI_value, 0, tlvListOutcome, 15, 6);
                System.arraycopy(options._UI_currency_code, 0, tlvListOutcome, 21, 2);
            }
            break;
            // DF8115 is 6 bytes: the L1, L2 and L3 indications, SW1, SW2 and the message-on-error
            // value.
            case 0xDF8115: {
                tlvListOutcome = new byte[6];

                tlvListOutcome[0] = options._ER_L1_indication;
                tlvListOutcome[1] = options._ER_L2_indication;
                tlvListOutcome[2] = options._ER_L3_indication;
                tlvListOutcome[3] = options._ER_SW1;
                tlvListOutcome[4] = options._ER_SW2;
                tlvListOutcome[5] = options._ER_MSG_ON_ERROR;
            }
            break;
        }
        return tlvListOutcome;

    }
}
