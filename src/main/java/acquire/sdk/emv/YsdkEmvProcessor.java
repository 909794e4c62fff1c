/*
 * Runs one card read on a payment terminal and reports the outcome through the caller's
 * EmvListener. readCard always starts an EMV kernel transaction, and when entry-mode bit 1 is set
 * it also starts a magnetic-stripe search alongside it. Card data from either path is appended to
 * one shared TLV packer and re-parsed into transData, which getData serves by tag; for chip reads,
 * kernel TLVs are merged ahead of the packed entries. Kernel callbacks drive application
 * selection, card-number confirmation, pinpad PIN entry and online authorisation, each answered
 * through the EmvHandler. terminateTransaction ends the kernel session and stops every reader
 * search; swipe handling, chip card-result failures and cancelEmv all tear down through it.
 */
package acquire.sdk.emv;

import acquire.base.utils.BytesUtils;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.TlvUtils;
import acquire.base.utils.ToastUtils;
import acquire.base.utils.emv.EmvTlv;
import acquire.base.utils.thread.Locker;
import acquire.sdk.DeviceHelper;
import acquire.sdk.YsdkDeviceServiceProvider;
import acquire.sdk.emv.bean.EmvLaunchParam;
import acquire.sdk.emv.listener.EmvListener;
import acquire.sdk.emv.listener.EmvSecondGacListener;
import acquire.sdk.emv.ysdk.EmvUtil;
import acquire.sdk.emv.ysdk.TlvDataList;

import android.os.Bundle;
import android.os.RemoteException;

import com.dorvafen.yapi.device.pinpad.OnPinPadInputListener;
import com.dorvafen.yapi.device.reader.icc.IccCardReader;
import com.dorvafen.yapi.device.reader.icc.OnSearchIccCardListener;
import com.dorvafen.yapi.device.reader.mag.MagCardInfoEntity;
import com.dorvafen.yapi.device.reader.mag.MagCardReader;
import com.dorvafen.yapi.device.reader.mag.OnSearchMagCardListener;
import com.dorvafen.yapi.emv.EmvHandler;
import com.dorvafen.yapi.emv.OnEmvProcessListener;
import com.dorvafen.yapi.engine.DeviceServiceEngine;
import com.newland.modules.flyparameterparser.hutool.core.util.HexUtil;
import com.newland.sdk.emvl3.api.common.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Implements IEmvProcessor on top of the device service's EMV handler, pinpad and card readers.
 * The swipe flag and the packer are initialised only in the constructor, so one instance carries
 * the state of one read.
 */
public class YsdkEmvProcessor implements IEmvProcessor {
    /**
     * Carries the pinpad outcome back to the kernel: the PIN block, or null after a cancel key
     * and, for online PIN, after a failed entry.
     */
    private interface OnInputPinListener {
        void onInputPin(byte[] pinBlock);
    }

    private final DeviceServiceEngine deviceServiceEngine;

    /**
     * Shared TLV accumulator for swipe data, the entry-mode tag 0x09, tag 0x0b and PIN data. Each
     * pack() includes everything appended so far on this instance.
     */
    TlvUtils.PackTlv pack;
    /**
     * Parsed snapshot that getData searches. It stays null until a swipe, a chip card result, a
     * PIN entry or a chip refresh rebuilds it.
     */
    EmvTlv[] transData = null;

    /**
     * Holds the caller's answer from onCardNum for a swiped card.
     */
    boolean isMagReadSuccessful = false;
    /**
     * Every branch of the swipe callback sets this. Once it is true, onGetCardResult drops kernel
     * card results. Only the constructor clears it.
     */
    boolean magTriggeredEmvClose = false;
    /**
     * Remaining offline PIN tries last reported by the kernel, written from onDisplayOfflinePin
     * and read when the retry prompt is built.
     */
    private int mOfflinePinLeftTimes;


    private boolean isMagTriggeredEmvClose() {
        return magTriggeredEmvClose;
    }

    /**
     * Resolves the device service engine once from the provider singleton. readCard uses it for
     * the stripe reader; most other hardware calls go through DeviceHelper.
     */
    public YsdkEmvProcessor() {
        pack = TlvUtils.newPackTlv();
        deviceServiceEngine = YsdkDeviceServiceProvider.getInstance().getDeviceService();
        transData = null;
        isMagReadSuccessful = false;
        magTriggeredEmvClose = false;
    }

    private void updateMagInfo(MagCardInfoEntity msr) {
        // Keeps the reader's track 2 only when it holds a '=' or 'D' separator; otherwise it
        // builds one. For example, card number N, expiry E and service code S give N=ES123456.
        String trk2 = Optional.ofNullable(msr.getTk2())
                .filter(x -> x.contains("=") || x.contains("D"))
                .orElseGet(() -> msr.getCardNo() + "=" + msr.getExpDate() + msr.getServiceCode() + "123456");
        // Tag 9 holds the entry-mode byte. The swipe path writes 2 here, while onGetCardResult
        // writes 5 or 7 for chip reads.
        pack.append(9, new byte[]{0x02});
        pack.append(0x02, trk2.getBytes(StandardCharsets.UTF_8));
        pack.append(0x06, msr.getExpDate().getBytes(StandardCharsets.UTF_8)); // 4byte
        pack.append(0x5a, BytesUtils.str2bcd(msr.getCardNo(), 'F', false)); // Pad if length is odd.
        pack.append(0x07, msr.getServiceCode().getBytes(StandardCharsets.UTF_8)); // 3 byte
        // The packed bytes include every entry appended on this instance so far, and they become
        // the new transData.
        byte[] tlv = pack.pack();
        LoggerUtils.i("TLV " + HexUtil.encodeHexStr(tlv));
        transData = TlvUtils.getTlvList(tlv);

    }

    /**
     * Runs after a successful online PIN entry. It combines the kernel's current TLVs for
     * EmvUtil.tags with the packer contents.
     */
    private void updatePINInfo(byte[] pinBlock, String ksn) {
        String tlv = EmvUtil.getTLVDatas(EmvUtil.tags);
        // 0x99 holds the PIN block, 0x9f8111 holds the KSN as UTF-8 text, and 0x9f8112 holds a
        // flag byte of 1.
        pack.append(0x99, pinBlock);
        pack.append(0x9f8111, ksn.getBytes(StandardCharsets.UTF_8));
        pack.append(0x9f8112, new byte[]{0x01});
        LoggerUtils.d("EMV " + tlv);
        // Kernel TLVs come first in the merged bytes. When a tag exists in both sources, getData's
        // first-match lookup returns the kernel value.
        transData = TlvUtils.getTlvList(acquire.sdk.emv.ysdk.HexUtil.mergeBytes(
                acquire.sdk.emv.ysdk.HexUtil.hexStringToByte(tlv), pack.pack()));
        LoggerUtils.d("transData " + tlv);
    }

    /**
     * Rebuilds transData from the kernel after online processing or a finished transaction. Track
     * 2, PAN and expiry are appended to the packer and placed after the kernel TLVs.
     */
    private void updateChipInfo() {
        String tlv = EmvUtil.getTLVDatas(EmvUtil.tags);
        TlvDataList.fromBinary(tlv);
        LoggerUtils.d("PAN " + FormatUtils.maskCardNo(EmvUtil.readPan()));
        LoggerUtils.d("Track2 length " + lengthOf(EmvUtil.readTrack2()));
        LoggerUtils.d("EXP Date " + EmvUtil.getPbocData("5F24", true));
        // When the kernel track 2 is missing or has no separator, the PAN plus a fixed suffix is
        // used instead, so PAN P becomes P=1212201123456.
        String trk2 = Optional.ofNullable(EmvUtil.readTrack2())
                .filter(x -> x.contains("=") || x.contains("D"))
                .orElseGet(() -> EmvUtil.readPan() + "=1212201123456");
        pack.append(0x02, trk2.getBytes(StandardCharsets.UTF_8));
        pack.append(0x5a, BytesUtils.str2bcd(EmvUtil.readPan(), 'F', false)); // Pad if length is odd.
        // 5F24 is the application expiry date tag. The results of readPan and getPbocData are
        // dereferenced directly, so both must be non-null here.
        pack.append(0x06, EmvUtil.getPbocData("5F24", true).getBytes(StandardCharsets.UTF_8));
        LoggerUtils.d("EMV " + tlv);
        transData = TlvUtils.getTlvList(acquire.sdk.emv.ysdk.HexUtil.mergeBytes(
                acquire.sdk.emv.ysdk.HexUtil.hexStringToByte(tlv), pack.pack()));

    }

    /**
     * Starts a card read and returns without waiting. Results arrive later through
     * emvListener.onResult, from either the swipe callback or the kernel callbacks.
     */
    @Override
    public void readCard(EmvLaunchParam launchParam, EmvListener emvListener) {
        try {
            // The twelve characters are split below: the first six form the date part and the last
            // six the time part, since the kernel takes them as separate values.
            String date = getCurrentTime("yyMMddHHmmss");
            long txnAmount = launchParam.getAmount();
            Bundle bundle = new Bundle();
            bundle.putString("transAmt", "" + launchParam.getAmount());
            bundle.putInt("checkCardTimeOut", launchParam.getTimeoutSec());
            bundle.putString("transDate", date.substring(0, 6)); // YYMMDD
            bundle.putString("transTime", date.substring(6, 12)); // HHmmSS
            // 9C carries the transaction type. Type 0x20, which the code logs as a refund, alone
            // gets FORCE_AAC_SIGN here and the special result handling in onFinish.
            bundle.putByte("9C", launchParam.getEmvTransType());
            bundle.putStringArrayList("TerminalTlvs", new ArrayList<>(launchParam.getTerminalTlvs()));
            // The entry mode is a bit mask: 4 enables contactless, 2 enables contact, and 1 starts
            // the magnetic-stripe search further down.
            bundle.putBoolean("emv_trans_check_contactless", (launchParam.getEntryMode() & 4) != 0);
            bundle.putBoolean("emv_trans_check_contact", (launchParam.getEntryMode() & 2) != 0);
            if (launchParam.getEmvTransType() == 0x20) {
                LoggerUtils.i("Refund Txn Setting AAC");
                bundle.putBoolean("FORCE_AAC_SIGN", true);
            } else {
                LoggerUtils.i("Normal Txn Not Setting AAC");
            }

            bundle.putInt("entryMode", launchParam.getEntryMode());
            // The caller's raw transaction bytes are passed to the kernel unchanged.
            bundle.putByteArray("transData", launchParam.getTransData());
            printBundle(bundle);

            int entryModes = launchParam.getEntryMode();
            // With no entry mode, the method returns after logging, without starting any reader or
            // calling the listener.
            if (entryModes <= 0) return;

            // The terminal configuration is loaded into the handler before emvTrans runs. The TTQ
            // from the launch parameters goes under the 9F66 key.
            Bundle termBundle = EmvUtil.getInitTermConfig();
            termBundle.putByteArray("trans_prop_9F66", launchParam.getTtq());
            DeviceHelper.getEmvHandler().initTermConfig(termBundle);

            if ((entryModes & 1) != 0) {
                deviceServiceEngine.getMagCardReader().setIsCheckLrc(false);

                // Any earlier stripe search is stopped before this one is registered.
                deviceServiceEngine.getMagCardReader().stopSearch();

                //searchCard method first parameter is OnSearchMagCardListener.Stub which is actually a listener for searchResult
                deviceServiceEngine.getMagCardReader().searchCard(new OnSearchMagCardListener.Stub() {
                    @Override
                    public void onSearchResult(int ret, MagCardInfoEntity magCardInfoEntity) throws RemoteException {
                        // ret 0 means a swipe was read. Every branch below sets
                        // magTriggeredEmvClose before reporting, so the kernel's own card result
                        // is then ignored.
                        if (ret == 0) {
                            LoggerUtils.i("[YSDK EmvProcessor]-- Start to read card[" + String.valueOf(launchParam) + "].");
                            // An empty card number ends the session and reports code 3.
                            if (StringUtils.isEmpty(magCardInfoEntity.getCardNo())) {
                                LoggerUtils.i("Invalid CardNumber:" + magCardInfoEntity.getCardNo());
                                magTriggeredEmvClose = true;
                                endEmv();
                                emvListener.onResult(false, 3);
                                return;
                            }


                            String cardNo = "PAN: " + FormatUtils.maskCardNo(magCardInfoEntity.getCardNo()); //Primary Account Number
                            // Only the track lengths are logged, never their content; lengthOf
                            // turns a missing track into 0.
                            String track1 = "\nTrack 1 length: " + lengthOf(magCardInfoEntity.getTk1());
                            String track2 = "\nTrack 2 length: " + lengthOf(magCardInfoEntity.getTk2());
                            String track3 = "\nTrack 3 length: " + lengthOf(magCardInfoEntity.getTk3());
                            String serviceCode = "\nService Code: " + magCardInfoEntity.getServiceCode();
                            LoggerUtils.i("Track: " + cardNo + track1 + track2 + track3 + serviceCode);

                            updateMagInfo(magCardInfoEntity);

                            // The caller decides whether to accept the card number. A refusal ends
                            // the session and reports code 2.
                            isMagReadSuccessful = emvListener.onCardNum(magCardInfoEntity.getCardNo());
                            if (!isMagReadSuccessful) {
                                magTriggeredEmvClose = true;
                                endEmv();
                                emvListener.onResult(false, 2); // Failure
                                return;
                            }
                            magTriggeredEmvClose = true;
                            // Success is reported first; the session is then ended at the bottom
                            // of this callback.
                            emvListener.onResult(true, 0); // success
                        } else {
                            magTriggeredEmvClose = true;
                            // A failed stripe search reports code 2 and falls through to the
                            // teardown below.
                            emvListener.onResult(false, 2); // failure
                        }
                        // Reached after success or a failed search. Both paths end the kernel
                        // session and stop all reader searches.
                        magTriggeredEmvClose = true;
                        endEmv();

                    }
                }, 0, bundle);
            }

            // The kernel transaction runs alongside the stripe search. Its callbacks arrive from
            // the remote service and answer the kernel through emvHandler.
            EmvHandler emvHandler = DeviceHelper.getEmvHandler();
            if (emvHandler.emvTrans(bundle, new OnEmvProcessListener.Stub() {
                // Set once online processing has been requested
                boolean isSecondGenAcRequested = false;
                // Set in onGetCardResult from the reported card type
                int entryMode = -1;

                @Override
                public void onSelApp(List<String> appNameList, boolean isFirstSelect) throws RemoteException {
                    LoggerUtils.d("EMV onSelApp");
                    // The caller's chosen index goes straight back to the kernel without a range
                    // check here.
                    int index = emvListener.onSelectAid(appNameList);
                    emvHandler.onSetSelAppResponse(index);

                }

                @Override
                public void onConfirmCardNo(String cardNo) throws RemoteException {
                    LoggerUtils.d("EMV onConfirmCardNo");
                    // The caller's boolean from onCardNum is passed back as the kernel's
                    // confirmation answer.
                    boolean cont = emvListener.onCardNum(cardNo);
                    LoggerUtils.d("EMV onConfirmCardNo " + cont);
                    emvHandler.onSetConfirmCardNoResponse(cont);

                }

                @Override
                public void onCardHolderInputPin(boolean isOnlinePin, int offlinePinType) throws RemoteException {

                    LoggerUtils.d("EMV onCardHolderInputPin");

                    // The CVM limit text loses its leading zeros and becomes a number, so
                    // 000000010000 gives 10000. A missing limit becomes 0.
                    long cvmLimit = Optional.ofNullable(EmvUtil.readCvmLimit())
                            .map(acquire.base.utils.StringUtils::trimLeadingZeros)
                            .orElse(0L);

                    LoggerUtils.d("EMV Cvm Limit " + cvmLimit);
                    // PIN is skipped only for entry mode 7, an amount below the limit and a
                    // matching AID. With a limit of 10000, an amount of 5000 qualifies but 10000
                    // does not; with the default limit of 0, no non-negative amount does.
                    if (entryMode == 7 &&
                            txnAmount < cvmLimit &&
                            isCupCreditAid(EmvUtil.readAidByTerminal())) {
                        LoggerUtils.d("EMV Skipping PIN Entry for CUP Credit Card with amount less than CVM Limit");
                        // Answering with null lets the kernel continue without a PIN block.
                        DeviceHelper.getEmvHandler().onSetCardHolderInputPin(null);
                        return;
                    }
                    if (isOnlinePin) {

                        // Online PIN is bound to the kernel's PAN and the current entry mode. The
                        // callback forwards the block, or null, to the kernel.
                        inputOnlinePin(EmvUtil.readPan(), entryMode,

                                pinBlock -> {
                                    try {
                                        DeviceHelper.getEmvHandler().onSetCardHolderInputPin(pinBlock);
                                    } catch (RemoteException e) {
                                        LoggerUtils.d("EMV onCardHolderInputPin Exception " + e.getMessage());
                                    }
                                }
                        );
                    } else {
                        // Offline PIN is collected through pinpad text input, and its result is
                        // forwarded to the kernel the same way.
                        inputOfflinePin(offlinePinType, pinBlock -> {
                            try {
                                DeviceHelper.getEmvHandler().onSetCardHolderInputPin(pinBlock);
                            } catch (RemoteException e) {
                                LoggerUtils.d("EMV onCardHolderInputPin Exception " + e.getMessage());
                            }

                        });
                    }

                }

                @Override
                public void onPinPress(byte pinCode) throws RemoteException {
                    LoggerUtils.d("EMV onPinPress " + String.format("%02X", pinCode));
                }

                @Override
                public void onDisplayOfflinePin(final int iNum) throws RemoteException {
                    LoggerUtils.d("EMV onDisplayOfflinePin");
                    // Kept for inputOfflinePin, which shows this count in the retry prompt.
                    mOfflinePinLeftTimes = iNum;
                }

                @Override
                public void inputAmount(int amtType) throws RemoteException {
                    LoggerUtils.d("EMV inputAmount");
                    // The kernel's amount request is answered with the launch amount as a decimal
                    // string, so 1500 becomes "1500".
                    emvHandler.onSetInputAmountResponse(String.valueOf(launchParam.getAmount()));

                }

                @Override
                public void onGetCardResult(int retCode, Bundle bundle) throws RemoteException {
                    LoggerUtils.d("EMV onGetCardResult retCode " + retCode);
                    printBundle(bundle);

                    // After a swipe has already reported, the chip result is dropped so the
                    // listener is not called twice.
                    if (magTriggeredEmvClose) {
                        LoggerUtils.d("MagRead was successful No need to handle");
                        return;
                    }

                    if (retCode == 0) {
                        // CardOther 1 maps to entry mode 5 and CardOther 7 maps to entry mode 7.
                        // The mode is written to tag 0x09 and transData is rebuilt, so getData
                        // sees it immediately.
                        int mode = bundle.getInt("CardOther");
                        if (mode == 1) {
                            entryMode = 5;
                            pack.append(0x09, new byte[] {0x05});
                            transData = TlvUtils.getTlvList( pack.pack());
                        } else if (mode == 7) {
                            entryMode = 7;
                            pack.append(0x09, new byte[] {0x07});
                            transData = TlvUtils.getTlvList( pack.pack());
                        } else {
                            // Any other reported mode, like a non-zero retCode below, ends the
                            // session and reports code 1.
                            LoggerUtils.d("EMV onGetCardResult Invalid Mode  " + mode);

                            terminateTransaction();
                            emvListener.onResult(false, 1);
                        }
                    } else {
                        terminateTransaction();
                        emvListener.onResult(false, 1);
                    }
                }

                @Override
                public void onDisplayMessage() throws RemoteException {
                    LoggerUtils.d("EMV onDisplayMessage");

                }

                @Override
                public void onUpdateServiceAmount(String amount) throws RemoteException {
                    LoggerUtils.d("EMV onUpdateServiceAmount");

                }

                @Override
                public void onCheckServiceBlackList(String bin, String cardNo) throws RemoteException {
                    LoggerUtils.d("EMV onCheckServiceBlackList");

                }

                @Override
                public void onGetServiceDirectory(byte[] serviceType) throws RemoteException {
                    LoggerUtils.d("EMV onGetServiceDirectory");
                    // Answers every service directory request with 0.
                    emvHandler.onGetServiceDirectory(0);

                }

                @Override
                public void onRupayCallback(int eventType, Bundle bundle) throws RemoteException {
                    LoggerUtils.d("EMV onRupayCallback");

                }

                @Override
                public void onCertVerify(String pan, String certSn) throws RemoteException {
                    LoggerUtils.d("EMV onCertVerify");
                    // Answers every certificate verification request with true.
                    emvHandler.onSetCertVerifyResponse(true);

                }

                @Override
                public void onOnlineProc(Bundle bundle) throws RemoteException {
                    LoggerUtils.d("EMV onOnlineProc");
                    printBundle(bundle);
                    // Chip data is refreshed first, so getData already returns current kernel
                    // values during the onRequestHostAuth call.
                    updateChipInfo();
                    // Marks that this transaction went online, which later turns a zero retCode in
                    // onFinish into result 5.
                    isSecondGenAcRequested = true;
                    boolean autoResp = true;
                    Bundle response = emvListener.onRequestHostAuth(entryMode, autoResp, 0);
                    printBundle(response);
                    // A true "success" flag is answered with 0. Anything else, including a missing
                    // key that Bundle reads as false, is answered with -3008. The full response
                    // bundle is handed to the kernel either way.
                    emvHandler.onSetOnlineProcResponse(response.getBoolean("success")? 0: -3008,  response);
                }

                @Override
                public void onContactlessOnlinePlaceCardMode(int eventType) throws RemoteException {
                    LoggerUtils.d("EMV onContactlessOnlinePlaceCardMode");
                    // Accepts every contactless online place-card request.
                    emvHandler.onSetContactlessOnlinePlaceCardModeResponse(true);

                }

                @Override
                public void onSetAIDParameter(String paramType) throws RemoteException {
                    LoggerUtils.d("EMV onSetAIDParameter " + paramType);

                }

                @Override
                public void onSetCAPubkey(String paramType, int iRet, int algMode) throws RemoteException {
                    LoggerUtils.d("EMV onSetCAPubkey");
                }

                @Override
                public void onTRiskManage(String panIc, String panSn) throws RemoteException {
                    LoggerUtils.d("EMV onTRiskManage");

                }

                @Override
                public void onSelectLanguage(String paramType) throws RemoteException {
                    LoggerUtils.d("EMV onSelectLanguage");

                }

                @Override
                public void onSelectAccountType(List<String> list) throws RemoteException {
                    LoggerUtils.d("EMV onSelectAccountType");

                }

                @Override
                public void onIssuerVoiceReference(String type) throws RemoteException {
                    LoggerUtils.d("EMV onIssuerVoiceReference");

                }

                @Override
                public void onFinish(int retCode, Bundle bundle) throws RemoteException {
                    LoggerUtils.d("EMV onFinish " + retCode);
                    printBundle(bundle);
                    // Only a zero retCode counts as success and refreshes transData from the
                    // kernel.
                    boolean success = retCode == 0;
                    if (success) {
                        updateChipInfo();
                    }

                    LoggerUtils.d("EMV " + launchParam.getEmvTransType()  + " Result " + (launchParam.getEmvTransType() == 0x20 && retCode == -8021));

                    // For type 0x20, success is reported when retCode is -8021, or when entry mode
                    // 7 ends with -8022, -8023 or -8024. Chip data is refreshed here because these
                    // non-zero codes skipped the refresh above.
                    if (launchParam.getEmvTransType() == 0x20 && (retCode == -8021 ||
                            (entryMode == 7 &&
                                    ( retCode == -8022 || retCode == -8024 || retCode == -8023)))) {
                        LoggerUtils.d("EMV Refund Txn; Setting result as Online ");
                        updateChipInfo();
                        emvListener.onResult(true, 0);
                    } else {
                        // Otherwise, zero after online processing yields 5, while zero without it
                        // and every failure go through translateResponseToEmvResult. For example,
                        // an offline approval gives 0 and -8019 gives 5.
                        emvListener.onResult(success, (isSecondGenAcRequested && retCode == 0)
                                ? 5 : translateResponseToEmvResult(emvHandler, retCode, bundle));
                    }

                }

                // Acts only on -8024 with EMV_GOTO_CODE -11 or -12. It asks for a tap, restarts a
                // card search, and blocks the calling thread until the search reports or the wait
                // runs out.
                private void handleMobileCvm(int retCode, Bundle bundle) {
                    LoggerUtils.i("handleMobileCvm ");
                    if (retCode != -8024) {
                        LoggerUtils.i("It is not TryAgain");
                        return;
                    }
                    int emvGotoCode = bundle.getInt("EMV_GOTO_CODE", 0);
                    LoggerUtils.i("Goto Code " + emvGotoCode);
                    // Handle only for Specific Goto Code
                    if (emvGotoCode == -11 || emvGotoCode == -12) {
                        try {
                            LoggerUtils.i("Pls Tap Card");
                            ToastUtils.showLongToast("PLEASE TAP CARD");
                            // The locker's result starts as false and becomes true only when the
                            // search callback reports.
                            Locker<Boolean> booleanLocker = new Locker<>(Boolean.FALSE);
                            startSearchContractLess(new OnSearchIccCardListener.Stub() {
                                @Override
                                public void onSearchResult(int retCode, Bundle bundle)
                                        throws RemoteException {
                                    printBundle(bundle);
                                    LoggerUtils.i("onSearchResult " + retCode);
                                    ToastUtils.showLongToast("FIND THE CARD");
                                    // Wakes the waiting thread, then ends the session and every
                                    // reader search.
                                    booleanLocker.setResult(true);
                                    booleanLocker.wakeUp();
                                    terminateTransaction();

                                }
                            });

                            //Wait for 61 secs
                            booleanLocker.waiting(61000);
                            booleanLocker.getResult();
                        } catch (Exception e) {
                            LoggerUtils.e("handleMobileCvm ", e);
                        }
                    }

                }

                // Ends the kernel session first, logging a failure without propagating it. It then
                // searches ICC reader 7 for a CPUCARD with a timeout argument of 60 and only logs
                // the search's return code.
                private void startSearchContractLess(OnSearchIccCardListener.Stub searchCardListener)
                        throws RemoteException {
                    try {
                        DeviceHelper.getEmvHandler().endPBOC();
                    } catch (RemoteException e) {
                        LoggerUtils.e("Error", e);
                    }
                    IccCardReader rfReader = DeviceHelper.getIccCardReader(7);
                    int retCode = rfReader.searchCard(searchCardListener, 60,
                            new String[] { "CPUCARD" });
                    LoggerUtils.i("startSearchContractLess " + retCode);
                }
            }) != 0) {
                // A non-zero return from emvTrans tears down the session and reader searches; the
                // listener is not notified on this path.
                terminateTransaction();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            // A remote failure during setup reports code -1 to the listener.
            emvListener.onResult(false, -1);
        }

    }

    /**
     * Same teardown as terminateTransaction; the swipe callback and cancelEmv go through here.
     */
    private void endEmv() {
        terminateTransaction();
    }

    /**
     * Maps a kernel retCode to the listener's result code. 0 gives 0, -8021 gives 3, -8019 gives 5
     * and -8023 gives 13. -8014 gives 11 or 10 depending on the kernel error code, else 2. -8024
     * gives 12 for goto codes -11 or -12, else 2. -8022 gives 14 on error 0xa74, else 1, and every
     * other code gives 1.
     */
    private int translateResponseToEmvResult(EmvHandler emvHandler, int retCode, Bundle bundle) {
        switch (retCode) {
            case 0:
                return 0;
            case -8021:
                try {
                    return 3;
                } catch (Exception e) {
                    return 1;
                }
            case -8014:
                try {
                    // 2643 is checked before 312, so 11 takes precedence when both error codes are
                    // reported.
                    if (emvHandler.isErrorCode(2643)) {
                        return 11;
                    }
                    if (emvHandler.isErrorCode(312)) {
                        return 10;
                    }
                    return 2;
                } catch (Exception e2) {
                    return 1;
                }
            case -8019:
                try {
                    return 5;
                } catch (Exception e3) {
                    return 1;
                }
            case -8024:
                try {
                    // Whatever the goto code turns out to be, -8024 also ends the kernel session
                    // as a side effect.
                    int emvGotoCode = bundle.getInt("EMV_GOTO_CODE", 0);
                    LoggerUtils.i("After handleMobileCvm " + emvGotoCode);

                    try {
                        DeviceHelper.getEmvHandler().endPBOC();
                    } catch (RemoteException e) {
                        LoggerUtils.e("Error", e);
                    }

                    LoggerUtils.i("Goto Code " + emvGotoCode);
                    if (emvGotoCode == -11 || emvGotoCode == -12) {
                        return 12;

                    } else {
                        return 2;

                    }

                } catch (Exception e4) {
                    return 1;
                }

            case -8023:
                try {
                    return 13;
                } catch (Exception e4) {
                    return 1;
                }

            case -8022:
                try {
                    bundle.getInt("EMV_GOTO_CODE", 0);

                    if (emvHandler.isErrorCode(0xa74)) {
                        return 14;
                    }
                    return 1;

                } catch (Exception e2) {
                    return 1;
                }
            default:
                return 1;
        }
    }


    @Override
    public byte[] getListData(List<Integer> tags, boolean ifPackZeroLen) {
        try {
            // Tags become uppercase hex strings without padding, so 0x9F26 gives 9F26 and 0x5A
            // gives 5A. Null entries are dropped.
            List<String> tagStr = tags.stream()
                    .filter( o -> o != null)
                    .map(i  -> Integer.toHexString(i))
                    .map(s -> s.toUpperCase())
                    .collect(Collectors.toList());
            String tlvs = EmvUtil.getTLVDatas(tagStr.toArray(new String[0]));
            return acquire.sdk.emv.ysdk.HexUtil.hexStringToByte(tlvs);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a null tag list, returns an empty array rather than null.
            return new byte[0];
        }
    }

    @Override
    public byte[] getData(int tag) {
        try {
            // Only the first entry with the tag is returned. Null means there is no snapshot yet
            // or no such tag; an empty array means the lookup threw.
            if (Objects.nonNull(transData)) {
                return Arrays.stream(transData).filter( x -> x.getTag() == tag)
                        .findFirst().map(tlv -> tlv.getValue()).orElse(null);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    @Override
    public void setData(int tag, byte[] data) {
        try {
            deviceServiceEngine.getEmvHandler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the kernel session, then stops the searches on ICC readers 1 and 7 and on the stripe
     * reader. A failed end is logged and does not prevent stopping the searches, and a null reader
     * is skipped.
     */
    @Override
    public void terminateTransaction() {
        try {
            DeviceHelper.getEmvHandler().endPBOC();
        } catch (RemoteException e) {
            LoggerUtils.e("Error",e);
        }
        try {

            IccCardReader contactReader = DeviceHelper.getIccCardReader(1);
            MagCardReader magCardReader = DeviceHelper.getMagCardReader();
            IccCardReader rfReader = DeviceHelper.getIccCardReader(7);

            if (null != contactReader) contactReader.stopSearch();
            if (null != rfReader) rfReader.stopSearch();
            if (null != magCardReader) magCardReader.stopSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelEmv() {
        endEmv();
    }

    @Override
    public void secondGac(boolean isOnline, byte[] acData, EmvSecondGacListener emvSecondGacListener) {
        try {
            deviceServiceEngine.getEmvHandler();
        } catch (Exception e) {
            e.printStackTrace();
            emvSecondGacListener.completeResult(false);
        }
    }

    /**
     * Returns the same fixed string whether or not fetching the EMV handler throws.
     */
    @Override
    public String getVersion() {
        try {
            deviceServiceEngine.getEmvHandler();
            return "YSDK-1.0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "YSDK-1.0";
    }


    /**
     * Collects an online PIN on the pinpad and reports through listener. On success with a
     * non-empty block, it also stores the PIN data through updatePINInfo.
     */
    private void inputOnlinePin(String accountNo,int entryMode, OnInputPinListener listener) {
        // The PAN text is passed as its bytes in the platform default charset.
        byte[] pan = accountNo.getBytes();

        Bundle bundle = new Bundle();

        //Setting Physical Keypad
        bundle.putBoolean("COMMON_IS_PHYSICAL_KEYBOARD", false);

        //Data is not required to be random, then set false
        bundle.putBoolean("common_is_random", false);
        try {
            DeviceHelper.getPinpad().setTimeOut(10); //Time Out for Pinpad Operation

            // Entry mode 7 requires at least 4 digits, other modes allow an empty PIN, and all
            // modes allow at most 12 digits.
            int minLength = entryMode == 7 ? 4 : 0;
            int maxLength = 12;
            DeviceHelper.getPinpad().setSupportPinLen(new int[]{minLength, maxLength});

            // The KSN is advanced before each entry. This returned value is only logged; the KSN
            // stored with the PIN comes from onInputResult.
            String ksn = DeviceHelper.getPinpad().increaseKSN(0, true);
            LoggerUtils.i("Increased KSN " + ksn);


            DeviceHelper.getPinpad().inputOnlinePin(bundle, pan, 0, 0, new OnPinPadInputListener.Stub() {
                @Override
                public void onSendKey(byte key) throws RemoteException {
                    //If Key is Cancelled
                    if (key == (byte) 0xA2) {
                        listener.onInputPin(null);
                    }
                }

                @Override
                public void onInputResult(int retCode, byte[] pinBlock, String ksn) throws RemoteException {
                    // A retCode of 0 with a null or empty block still calls the listener, passing
                    // that block through without storing PIN data.
                    if (retCode == 0) {
                        if (pinBlock != null && pinBlock.length > 0) {
                            String result = "ON INPUT RESULT:" + retCode; //Outcome of the operation
                            String pinData = "\nPIN BLOCK LENGTH:" + pinBlock.length;  //Encrypted PIN block is not logged
                            String ksnData = "\nKSN:" + ksn;
                            LoggerUtils.i(result + pinData+ ksnData);
                            // Tag 0x0b gets a 1 in the packer first, so the rebuild in
                            // updatePINInfo includes it.
                            pack.append(0x0b, new byte[] {0x01});
                            updatePINInfo(pinBlock, ksn);

                        }
                        listener.onInputPin(pinBlock);
                    }else {
                        // A non-zero retCode is reported to the kernel as no PIN.
                        listener.onInputPin(null);
                    }
                }
            });


        } catch (RemoteException e) {
            LoggerUtils.e("Exception", e);
        }
    }

    /**
     * offlinePinType:
     * 0 - first time
     * 1 - the last time
     * 2 - once again
     */
    private void inputOfflinePin(final int offlinePinType, OnInputPinListener listener) {

        // These match the offlinePinType values the kernel passes to onCardHolderInputPin.
        final byte OFFLINE_PIN_AGAIN = 2;
        final byte OFFLINE_PIN_LAST = 1;

        Bundle bundle = new Bundle();
        bundle.putBoolean("common_is_random", false);
        bundle.putInt("common_layout_id", 4);
        bundle.putBoolean("COMMON_IS_PHYSICAL_KEYBOARD", false);
        if (offlinePinType == OFFLINE_PIN_AGAIN) {
            // The retry prompt embeds mOfflinePinLeftTimes, the count last reported by
            // onDisplayOfflinePin.
            bundle.putString("COMMON_OFFLINE_PIN_CONTENT", "Your PIN is incorrect." + mOfflinePinLeftTimes
                    + " Attempts remaining");
        } else if (offlinePinType == OFFLINE_PIN_LAST) {
            bundle.putString("COMMON_OFFLINE_PIN_CONTENT", "Last Try");
        } else {
            bundle.putString("COMMON_OFFLINE_PIN_CONTENT", "");
        }
        bundle.putString("COMMON_LINE1_TEXT_CONTENT", "");
        bundle.putString("COMMON_LINE2_TEXT_CONTENT", "");
        // Shows only the first six PAN digits. readPan must return at least six characters, or
        // substring throws.
        bundle.putString("COMMON_LINE3_TEXT_CONTENT", EmvUtil.readPan().substring(0, 6) + "****");
        bundle.putString("COMMON_LINE4_TEXT_CONTENT", "Please enter you card PIN");
        bundle.putString("title_head_content", "If you don not have a card PIN,select \"OK\"");

        int minLength = 0;
        int maxLength = 12;
        try {
            DeviceHelper.getPinpad().setSupportPinLen(new int[]{minLength, maxLength});
            // The result callback sets tag 0x0b in the packer and forwards the block whatever the
            // retCode is. transData is not rebuilt here, so the tag appears after the next
            // rebuild.
            DeviceHelper.getPinpad().inputText(bundle, new OnPinPadInputListener.Stub() {
                @Override
                public void onInputResult(int retCode, byte[] pinBlock, String ksn) throws RemoteException {
                    String result = "INPUT PIN RESULT:" + retCode;
                    String pinData = "\nPIN BLOCK LENGTH:" + (pinBlock == null ? 0 : pinBlock.length);
                    String ksnData = "\nKSN:" + ksn;
                    pack.append(0x0b, new byte[] {0x01});
                    LoggerUtils.i(result + pinData + ksnData);
                    listener.onInputPin(pinBlock);
                }

                @Override
                public void onSendKey(byte key) throws RemoteException {
                    if (key == (byte) 0xA2) {
                        listener.onInputPin(null);
                    }
                }
            }, 0);
        } catch (RemoteException e) {
        }
    }


    /**
     * Logs each key with its value: byte arrays as hex, strings as they are, and other objects
     * through toString along with their class name.
     */
    public static void printBundle(Bundle bundle) {
        if (bundle == null) {
            LoggerUtils.i("Bundle is null");
            return;
        }

        LoggerUtils.i("Bundle contents:");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            String valueStr;

            if (value == null) {
                valueStr = "null";
            } else if (value instanceof byte[]) {
                LoggerUtils.i(key + " is byte[] ");
                valueStr = acquire.sdk.emv.ysdk.HexUtil.bytesToHexString((byte[]) value);
            } else if (value instanceof String) {
                LoggerUtils.i(key + " is String ");
                valueStr = value.toString();
            } else {
                LoggerUtils.i(key + " is Object " + value.getClass().getName());
                valueStr = value.toString();
            }

            LoggerUtils.i(key + " : " + valueStr);
        }
    }

    /**
     * Lets the logs report track lengths without writing track content, treating a missing track
     * as 0.
     */
    private static int lengthOf(String s) {
        return s == null ? 0 : s.length();
    }

    /**
     * Formats the current time in the default time zone. A new formatter per call avoids sharing
     * SimpleDateFormat, which is not thread-safe.
     */
    public static String getCurrentTime(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date curDate = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(curDate);
    }

    /**
     * Does a case-insensitive exact match against two fixed AIDs. A null aid matches neither,
     * since equalsIgnoreCase(null) returns false.
     */
    public static boolean isCupCreditAid(String aid) {
        final List<String> CUP_CREDIT_AIDS = List.of("A000000333010103", "A000000333010102");
        LoggerUtils.d("isCupCreditAid aid "+aid);
        return CUP_CREDIT_AIDS.stream().anyMatch( x -> x.equalsIgnoreCase(aid));
    }
}
