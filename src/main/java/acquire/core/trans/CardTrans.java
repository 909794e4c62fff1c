package acquire.core.trans;

import acquire.base.BaseApplication;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.activity.callback.SimpleCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.StringUtils;
import acquire.base.utils.card.Track2;
import acquire.base.utils.card.Track2Utils;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.R;
import acquire.core.constant.CallerResult;
import acquire.core.constant.FileConst;
import acquire.core.constant.ResultCode;
import acquire.core.fragment.card.CardFragment;
import acquire.core.fragment.card.CardManualFragment;
import acquire.core.fragment.pin.PinFragment;
import acquire.core.fragment.print.PrintFragment;
import acquire.core.fragment.result.ResultBillFragment;
import acquire.core.online.OnlineCaller;
import acquire.core.tools.DataConverter;
import acquire.core.tools.TransUtils;
import acquire.database.AcquireDatabase;
import acquire.database.model.Merchant;
import acquire.database.model.Record;
import acquire.database.service.impl.MerchantServiceImpl;
import acquire.sdk.emv.IEmvProcessor;
import acquire.sdk.emv.YsdkEmvProcessor;
import acquire.sdk.emv.bean.EmvLaunchParam;
import acquire.sdk.emv.bean.EmvReadyBean;
import acquire.sdk.emv.bean.PinResult;
import acquire.sdk.emv.constant.EmvTransType;
import acquire.sdk.emv.listener.EmvListener;

import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * A transaction paid by card: the amount, the card read through the EMV processor (swipe, chip
 * or tap), the PIN, the online request to the acquirer host, and on approval the record saved,
 * the receipt printed and the bill shown. Subclasses set the request's message type and
 * processing code in {@link #execute()} and chain the steps.
 */
public abstract class CardTrans extends BaseTrans implements EmvListener {
    /**
     * EMV data sent in field 55 of a chip or contactless request.
     */
    private static final List<Integer> FIELD55_TAGS = Arrays.asList(0x9F26, 0x9F27, 0x9F10, 0x9F37, 0x9F36,
            0x95, 0x9A, 0x9C, 0x9F02, 0x5F2A, 0x82, 0x9F1A, 0x9F03, 0x9F33, 0x9F34, 0x9F35, 0x84, 0x9F09, 0x9F41);
    /**
     * Card-reading timeout, seconds.
     */
    private static final int CARD_TIMEOUT = 60;

    protected final OnlineCaller mOnlineCaller = new OnlineCaller();
    protected IEmvProcessor mEmvProcessor;
    private CardFragment mCardFragment;
    private volatile boolean mOnlineDone;
    private volatile int mOnlineResult;
    private volatile boolean mCardEnded;

    /**
     * Terminal data of the request: merchant, terminal and batch of the first merchant, currency
     * BASE_CURRENCY_CODE.
     *
     * @return false when the batch already holds BASE_MAX_TRANS_COUNT records: the transaction
     * ends, to settle first
     */
    protected boolean prepare(String messageId, String processCode) {
        mPubBean.setMessageId(messageId);
        mPubBean.setProcessCode(processCode);
        mPubBean.setServerCode("00");
        mPubBean.setCurrencyCode(ParamsUtils.getString("BASE_CURRENCY_CODE"));
        List<Merchant> merchants = new MerchantServiceImpl().findAll();
        if (!merchants.isEmpty()) {
            mPubBean.setMid(merchants.get(0).getMid());
            mPubBean.setTid(merchants.get(0).getTid());
            mPubBean.setBatchNo(merchants.get(0).getBatchNo());
        }
        if (AcquireDatabase.getInstance(BaseApplication.getAppContext()).recordDao()
                .getCount(mPubBean.getMid(), mPubBean.getTid()) >= ParamsUtils.getInt("BASE_MAX_TRANS_COUNT", 500)) {
            showFail(mActivity.getString(R.string.core_batch_full));
            return false;
        }
        return true;
    }

    /**
     * The EMV transaction type of the card step.
     */
    protected int getEmvTransType() {
        return EmvTransType.SALE;
    }

    /**
     * Amount step: the caller's amount (extra AMOUNT_KEY, in major units) or the amount entered.
     */
    protected void inputAmount(Runnable next) {
        inputAmount(Math.round(mActivity.getIntent().getDoubleExtra("AMOUNT_KEY", 0) * 100), next);
    }

    /**
     * Card step: reads the card; the EMV listener methods below carry the transaction on.
     */
    protected void readCard() {
        readCard(1 | 2 | 4);
    }

    /**
     * @param entryMode the readers asked for: 1 swipe, 2 chip, 4 tap
     */
    private void readCard(int entryMode) {
        mCardEnded = false;
        EmvLaunchParam param = new EmvLaunchParam();
        param.setAmount(mPubBean.getAmount());
        param.setTimeoutSec(CARD_TIMEOUT);
        param.setEmvTransType((byte) getEmvTransType());
        param.setEntryMode(entryMode);
        param.setTerminalTlvs(new ArrayList<>());
        param.setTtq(hexToBytes(ParamsUtils.getString("TTQ_CTLS", "36004000")));
        mEmvProcessor = new YsdkEmvProcessor();
        mCardFragment = CardFragment.newInstance(TransUtils.getName(mPubBean.getTransType()),
                formatAmount(mPubBean.getAmount()), mEmvProcessor, param, this, new FragmentCallback<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        mCardEnded = true;
                        inputManual();
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        mCardEnded = true;
                        finish(false, errorMsg);
                    }
                });
        switchContent(mCardFragment);
    }

    /**
     * Card number keyed in (entry mode 8): the PIN is asked when PIN_FOR_MANUAL is on, then the
     * request goes online.
     */
    private void inputManual() {
        switchContent(CardManualFragment.newInstance(new FragmentCallback<Track2>() {
            @Override
            public void onSuccess(Track2 card) {
                mPubBean.setCardNo(card.getCardNumber());
                mPubBean.setExpDate(card.getExpiryDate());
                mPubBean.setEntryMode(8);
                if (ParamsUtils.getBoolean("PIN_FOR_MANUAL")) {
                    askPin(CardTrans.this::online);
                } else {
                    online();
                }
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                finish(false, errorMsg);
            }
        }));
    }

    @Override
    public void onReading() {
        mCardFragment.showReading();
    }

    @Override
    public int onSelectAid(List<String> aidList) {
        return 0;
    }

    @Override
    public void onFinalSelect() {
    }

    @Override
    public boolean onCardNum(String pan) {
        LoggerUtils.d("Card " + FormatUtils.maskCardNo(pan));
        return true;
    }

    @Override
    public void onReady(EmvReadyBean emvDataBean) {
    }

    @Override
    public boolean onSeePhone() {
        return false;
    }

    @Override
    public boolean onInsertError() {
        return false;
    }

    @Override
    public PinResult onInputPin(boolean isOnlinePin, int remainTimes) {
        return null;
    }

    /**
     * Chip and contactless: the kernel asks for the host's decision (on the device's thread).
     */
    @Override
    public Bundle onRequestHostAuth(int type, boolean needExtData, int data) {
        readCardData();
        goOnline();
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", isApproved());
        bundle.putString("respCode", mPubBean.getResultCode());
        bundle.putString("authCode", mPubBean.getAuthCode());
        bundle.putString("field55", mPubBean.getField55());
        return bundle;
    }

    /**
     * End of the card's part: for a swipe (endType 0) the PIN and the online request follow; for
     * chip or tap the online request is done and the card has accepted or refused the answer.
     */
    @Override
    public void onResult(boolean isSuccessful, int endType) {
        LoggerUtils.i("EMV result " + isSuccessful + " " + endType);
        mActivity.runOnUiThread(() -> {
            if (mCardEnded) {
                return;
            }
            mCardEnded = true;
            if (mOnlineDone) {
                if (isSuccessful && isApproved()) {
                    onApproved();
                } else if (isApproved()) {
                    mOnlineCaller.keepReversal(mPubBean);
                    showFail(mActivity.getString(R.string.core_card_read_fail));
                } else {
                    showFail(getOnlineMessage());
                }
            } else if (isSuccessful) {
                readCardData();
                if (isChipCardSwiped()) {
                    if (!mPubBean.isChipToMsrFallback() && !ParamsUtils.getBoolean("CHIP_MSR_FALLBACK")) {
                        showFail(mActivity.getString(R.string.core_card_use_chip));
                        return;
                    }
                    mPubBean.setChipToMsrFallback(true);
                }
                inputPin(this::online);
            } else if (isFallbackAllowed(endType)) {
                mPubBean.setChipToMsrFallback(true);
                readCard(1);
            } else {
                showFail(mActivity.getString(R.string.core_card_read_fail));
            }
        });
    }

    /**
     * Fills the bean with the card read: PAN, track 2 (without its F padding), expiry, entry mode,
     * card sequence number, PIN block and (chip or tap) field 55.
     */
    protected void readCardData() {
        String track2 = text(0x02);
        if (track2 != null) {
            mPubBean.setTrack2(track2.replace('D', '=').replaceAll("F+$", ""));
            Track2 track = Track2Utils.parse(mPubBean.getTrack2());
            mPubBean.setCardNo(track.getCardNumber());
            mPubBean.setExpDate(track.getExpiryDate());
        }
        byte[] pan = mEmvProcessor.getData(0x5A);
        if (pan != null) {
            mPubBean.setCardNo(StringUtils.hexString(pan).replace("F", ""));
        }
        String expDate = text(0x06);
        if (expDate != null && expDate.length() >= 4) {
            mPubBean.setExpDate(expDate.substring(0, 4));
        }
        byte[] entry = mEmvProcessor.getData(0x09);
        int entryByte = entry == null || entry.length == 0 ? 0x02 : entry[0];
        mPubBean.setEntryMode(entryByte == 0x05 ? 2 : entryByte == 0x07 ? 4 : 1);
        byte[] pinBlock = mEmvProcessor.getData(0x99);
        if (pinBlock != null) {
            mPubBean.setPinBlock(pinBlock);
        }
        if (mPubBean.getEntryMode() != 1) {
            byte[] sequence = mEmvProcessor.getData(0x5F34);
            if (sequence != null && sequence.length > 0) {
                mPubBean.setCardSerialNo(String.format("%03d", sequence[0] & 0xFF));
            }
            byte[] field55 = mEmvProcessor.getListData(FIELD55_TAGS, false);
            mPubBean.setField55(field55 == null || field55.length == 0 ? null : StringUtils.hexString(field55));
        }
    }

    /**
     * @return whether the chip that was read failed and its switch lets the stripe be swiped
     * instead: a technical failure (endType 1, the card or the kernel failed) when
     * CHIP_MSR_TECH_FALLBACK is on, the scheme's (10 or 11, no supported or a blocked
     * application) when CHIP_MSR_SCHEME_FALLBACK is on
     */
    private boolean isFallbackAllowed(int endType) {
        byte[] entry = mEmvProcessor.getData(0x09);
        if (entry == null || entry.length == 0 || entry[0] != 0x05) {
            return false;
        }
        return endType == 1 ? ParamsUtils.getBoolean("CHIP_MSR_TECH_FALLBACK")
                : (endType == 10 || endType == 11) && ParamsUtils.getBoolean("CHIP_MSR_SCHEME_FALLBACK");
    }

    /**
     * @return whether the card was swiped though its service code (first digit 2 or 6) says it
     * has a chip: a fallback from chip to stripe, which CHIP_MSR_FALLBACK allows (or the chip
     * failed, see {@link #isFallbackAllowed})
     */
    private boolean isChipCardSwiped() {
        if (mPubBean.getEntryMode() != 1 || mPubBean.getTrack2() == null) {
            return false;
        }
        String serviceCode = Track2Utils.parse(mPubBean.getTrack2()).getServiceCode();
        return serviceCode != null && !serviceCode.isEmpty() && "26".indexOf(serviceCode.charAt(0)) >= 0;
    }

    private String text(int tag) {
        byte[] value = mEmvProcessor.getData(tag);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /**
     * PIN step of a swipe: asked when the service code calls for a PIN (third digit 0, 3, 5, 6 or
     * 7) and no PIN came with the card.
     */
    protected void inputPin(Runnable next) {
        String track2 = mPubBean.getTrack2();
        Track2 track = track2 == null ? null : Track2Utils.parse(track2);
        String serviceCode = track == null ? null : track.getServiceCode();
        boolean pinNeeded = serviceCode != null && "03567".indexOf(serviceCode.charAt(2)) >= 0;
        if (!pinNeeded || mPubBean.getPinBlock() != null) {
            next.run();
            return;
        }
        askPin(next);
    }

    /**
     * Asks the PIN on the PIN screen.
     */
    protected void askPin(Runnable next) {
        switchContent(PinFragment.newInstance(mPubBean.getCardNo(), formatAmount(mPubBean.getAmount()),
                mPubBean.getCardOrg(), new FragmentCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] pinBlock) {
                        mPubBean.setPinBlock(pinBlock);
                        next.run();
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        finish(false, errorMsg);
                    }
                }));
    }

    /**
     * Online step of a swipe: the request off the main thread, then the approval or the failure.
     */
    protected void online() {
        ThreadPool.execute(() -> {
            goOnline();
            mActivity.runOnUiThread(() -> {
                if (isApproved()) {
                    onApproved();
                } else {
                    showFail(getOnlineMessage());
                }
            });
        });
    }

    private void goOnline() {
        mOnlineResult = callHost();
        mOnlineDone = true;
    }

    /**
     * The request to the host (off the main thread).
     *
     * @return a {@link CallerResult}
     */
    protected int callHost() {
        return mOnlineCaller.call(mPubBean);
    }

    protected boolean isApproved() {
        return mOnlineResult == CallerResult.OK && mPubBean.getResultCode() != null
                && ResultCode.isApproved(mPubBean.getResultCode());
    }

    protected String getOnlineMessage() {
        switch (mOnlineResult) {
            case CallerResult.OK:
                return BaseApplication.getAppContext().getString(R.string.core_online_declined,
                        getAnswerText(mPubBean.getResultCode()));
            case CallerResult.FAIL_NET_CONNECT:
                return BaseApplication.getAppString(R.string.core_online_connect_fail);
            case CallerResult.FAIL_NET_RECV:
                return BaseApplication.getAppString(R.string.core_online_recv_fail);
            default:
                return BaseApplication.getAppString(R.string.core_online_data_error);
        }
    }

    /**
     * @return the response code with its text from the asset {@link FileConst#ANSWER_CODE}, e.g.
     * "51 Insufficient funds"
     */
    public static String getAnswerText(String resultCode) {
        Properties answers = new Properties();
        try (InputStream in = BaseApplication.getAppContext().getAssets().open(FileConst.ANSWER_CODE)) {
            answers.load(in);
        } catch (IOException e) {
            LoggerUtils.e("Cannot read " + FileConst.ANSWER_CODE, e);
        }
        return (resultCode + " " + answers.getProperty(String.valueOf(resultCode), "")).trim();
    }

    /**
     * Approved: the record is saved, the receipt printed (one more copy when OTHER_THRID_BILL_SHOW
     * is on; a print failure does not undo the approval), and the bill shown.
     */
    protected void onApproved() {
        Record record = DataConverter.pubBeanToRecord(mPubBean);
        ThreadPool.execute(() -> {
            AcquireDatabase.getInstance(BaseApplication.getAppContext()).recordDao().insert(record);
            mActivity.runOnUiThread(() -> print(record, ParamsUtils.getBoolean("OTHER_THRID_BILL_SHOW") ? 2 : 1));
        });
    }

    private void print(Record record, int copies) {
        switchContent(PrintFragment.newInstance(record, new FragmentCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                if (copies > 1) {
                    print(record, copies - 1);
                } else {
                    showBill(record);
                }
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                showBill(record);
            }
        }));
    }

    private void showBill(Record record) {
        switchContent(ResultBillFragment.newInstance(record, (SimpleCallback) () -> finish(true, null)));
    }

    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
