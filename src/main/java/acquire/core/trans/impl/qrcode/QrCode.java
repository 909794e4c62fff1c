package acquire.core.trans.impl.qrcode;

import acquire.base.BaseApplication;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.activity.callback.SimpleCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.network.HttpOkHelper;
import acquire.base.utils.thread.Locker;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.R;
import acquire.core.fragment.qrcode.IQrCodeRequester;
import acquire.core.fragment.qrcode.QrCodeFragment;
import acquire.core.fragment.result.ResultBillFragment;
import acquire.core.online.OnlineCaller;
import acquire.core.tools.DataConverter;
import acquire.core.trans.BaseTrans;
import acquire.database.AcquireDatabase;
import acquire.database.model.Merchant;
import acquire.database.model.Record;
import acquire.database.service.impl.MerchantServiceImpl;
import acquire.sdk.device.BDevice;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A QR payment of one provider (its code, e.g. "10"): the amount, a QR order asked of the QR
 * payment server (QR_SERVER_ADDRESS:QR_SERVER_PORT + QR_API_ENDPOINT, https when QR_USE_SSL), the
 * order's code shown for the customer to scan, the paid or failed status awaited over MQTT
 * ({@link QrCodeMqttHandler}), and once paid the record saved and the bill shown.
 */
public class QrCode extends BaseTrans implements IQrCodeRequester {
    /**
     * Timeout of the server's answer, seconds.
     */
    private static final int HTTP_TIMEOUT = 30;
    private final String mCode;
    private final Locker<Boolean> mPaid = new Locker<>(false);
    private volatile String mFailMessage;

    public QrCode(String code) {
        mCode = code;
    }

    @Override
    public void execute() {
        prepare();
        inputAmount(() -> switchContent(QrCodeFragment.newInstance(formatAmount(mPubBean.getAmount()), this,
                new FragmentCallback<String>() {
                    @Override
                    public void onSuccess(String code) {
                        onPaid();
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        stopWaiting();
                        if (errorType == 0) {
                            finish(false, errorMsg);
                        } else {
                            showFail(mFailMessage != null ? mFailMessage : errorMsg);
                        }
                    }
                })));
    }

    /**
     * Terminal data of the order: merchant, terminal and batch of the first merchant, currency
     * BASE_CURRENCY_CODE, trace number, date and time.
     */
    protected void prepare() {
        mPubBean.setCurrencyCode(ParamsUtils.getString("BASE_CURRENCY_CODE"));
        List<Merchant> merchants = new MerchantServiceImpl().findAll();
        if (!merchants.isEmpty()) {
            mPubBean.setMid(merchants.get(0).getMid());
            mPubBean.setTid(merchants.get(0).getTid());
            mPubBean.setBatchNo(merchants.get(0).getBatchNo());
        }
        mPubBean.setTraceNo(OnlineCaller.nextTraceNo());
        Date now = new Date();
        mPubBean.setDate(new SimpleDateFormat("yyyyMMdd", Locale.US).format(now));
        mPubBean.setTime(new SimpleDateFormat("HHmmss", Locale.US).format(now));
    }

    /**
     * Amount step: the caller's amount (extra AMOUNT_KEY, in minor units, as the QR requests
     * give it) or the amount entered.
     */
    protected void inputAmount(Runnable next) {
        inputAmount(Math.round(mActivity.getIntent().getDoubleExtra("AMOUNT_KEY", 0)), next);
    }

    /**
     * Asks the QR payment server for an order of the amount; off the main thread.
     *
     * @return the code to show (the order's QR code)
     */
    @Override
    public String requestQrCode() {
        JsonObject order = requestOrder(null);
        return order == null || !order.has("qr_code") ? null : order.get("qr_code").getAsString();
    }

    /**
     * Asks the QR payment server for an order; the order number goes into the bean.
     *
     * @param authCode the customer's payment code read by the terminal, or null for a code the
     *                 customer scans
     * @return the server's answer, or null on failure
     */
    protected JsonObject requestOrder(String authCode) {
        Uri.Builder query = Uri.parse(serverUrl()).buildUpon()
                .appendQueryParameter("money", FormatUtils.formatAmount(mPubBean.getAmount()))
                .appendQueryParameter("currency", mPubBean.getCurrencyCode())
                .appendQueryParameter("sn", BDevice.getSn());
        if (mCode != null) {
            query.appendQueryParameter("type", mCode);
        }
        if (authCode != null) {
            query.appendQueryParameter("auth_code", authCode);
        }
        JsonObject order = get(query.build().toString());
        if (order == null || !order.has("order_sn")) {
            mFailMessage = BaseApplication.getAppString(R.string.core_qr_request_fail);
            return null;
        }
        mPubBean.setBizOrderNo(order.get("order_sn").getAsString());
        if (order.has("qr_code")) {
            mPubBean.setQrPayCode(order.get("qr_code").getAsString());
        }
        return order;
    }

    /**
     * The QR payment server's API: QR_SERVER_ADDRESS:QR_SERVER_PORT + QR_API_ENDPOINT.
     */
    protected static String serverUrl() {
        return (ParamsUtils.getBoolean("QR_USE_SSL") ? "https://" : "http://")
                + ParamsUtils.getString("QR_SERVER_ADDRESS") + ":" + ParamsUtils.getInt("QR_SERVER_PORT")
                + ParamsUtils.getString("QR_API_ENDPOINT", "");
    }

    /**
     * @return the JSON object the server answers, or null when there is none
     */
    protected static JsonObject get(String url) {
        try {
            return JsonParser.parseString(new HttpOkHelper(url, HTTP_TIMEOUT).httpGetString()).getAsJsonObject();
        } catch (Exception e) {
            LoggerUtils.e("QR server request failed", e);
            return null;
        }
    }

    /**
     * Waits for the order's status pushed over MQTT (at most the handler's timeout); off the main
     * thread.
     *
     * @return true when paid
     */
    @Override
    public boolean queryResult() {
        String orderSn = mPubBean.getBizOrderNo();
        QrCodeMqttHandler.getInstance().listenForStatus(orderSn, new QrCodeMqttHandler.QrStatusListener() {
            @Override
            public void onSuccess(String message) {
                result(true, null);
            }

            @Override
            public void onFailure(String message) {
                result(false, message);
            }

            @Override
            public void onTimeout() {
                result(false, BaseApplication.getAppString(R.string.core_qr_timeout));
            }
        });
        try {
            mPaid.waiting(0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return mPaid.getResult();
    }

    private void result(boolean paid, String failMessage) {
        mFailMessage = failMessage;
        mPaid.setResult(paid);
        mPaid.wakeUp();
    }

    /**
     * Stops waiting for the status (the customer cancelled).
     */
    protected void stopWaiting() {
        if (mPubBean.getBizOrderNo() != null) {
            QrCodeMqttHandler.getInstance().stopListening(mPubBean.getBizOrderNo());
        }
        mPaid.wakeUp();
    }

    protected String getFailMessage() {
        return mFailMessage;
    }

    /**
     * Paid: the record is saved and the bill shown.
     */
    protected void onPaid() {
        Record record = DataConverter.pubBeanToRecord(mPubBean);
        ThreadPool.execute(() -> {
            AcquireDatabase.getInstance(BaseApplication.getAppContext()).recordDao().insert(record);
            mActivity.runOnUiThread(() -> switchContent(ResultBillFragment.newInstance(record,
                    (SimpleCallback) () -> finish(true, null))));
        });
    }
}
