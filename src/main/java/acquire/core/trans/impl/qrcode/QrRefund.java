/*
 * Refunds a QR payment by its order number. The code read by the camera names the order, and the
 * paid record of that order supplies the amount, currency, trace and date. The QR server is then
 * asked to refund that amount. The scan comes first, the lookup and server call go through
 * ThreadPool, and the outcome is handed back to the UI thread to end in onPaid or showFail.
 */
package acquire.core.trans.impl.qrcode;

import acquire.base.BaseApplication;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.R;
import acquire.database.AcquireDatabase;
import acquire.database.model.Record;
import acquire.sdk.device.BDevice;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * QR refund: the QR order number read by the camera, its paid record found, the refund of its
 * amount asked of the QR payment server, and once refunded the refund's record saved and the
 * bill shown.
 */
public class QrRefund extends ScanPay {

    /**
     * Unlike ScanPay there is no amount step, because the amount is taken from the paid record.
     */
    @Override
    public void execute() {
        prepare();
        scan(new FragmentCallback<String>() {
            @Override
            public void onSuccess(String orderSn) {
                ThreadPool.execute(() -> {
                    String error = refund(orderSn);
                    mActivity.runOnUiThread(() -> {
                        if (error == null) {
                            onPaid();
                        } else {
                            showFail(error);
                        }
                    });
                });
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                finish(false, errorMsg);
            }
        });
    }

    /**
     * @return null once refunded, else why not
     */
    private String refund(String orderSn) {
        // Of the order's records, the last one whose type is not QrRefund is kept, so a refund
        // record saved earlier for the same order is never taken as the payment.
        Record original = null;
        for (Record record : AcquireDatabase.getInstance(BaseApplication.getAppContext()).recordDao().findByQrOrder(orderSn)) {
            if (!"QrRefund".equals(record.getTransType())) {
                original = record;
            }
        }
        if (original == null) {
            return BaseApplication.getAppString(R.string.core_qr_order_not_found);
        }
        // These fields fill mPubBean from the payment, so the refund carries its amount and
        // currency and points back to its trace number and date.
        mPubBean.setAmount(original.getAmount());
        mPubBean.setCurrencyCode(original.getCurrencyCode());
        mPubBean.setBizOrderNo(orderSn);
        mPubBean.setOrigTraceNo(original.getTraceNo());
        mPubBean.setOrigDate(original.getDate());
        String url = Uri.parse(serverUrl()).buildUpon()
                .appendQueryParameter("refund", orderSn)
                .appendQueryParameter("money", FormatUtils.formatAmount(original.getAmount()))
                .appendQueryParameter("sn", BDevice.getSn())
                .build().toString();
        JsonObject answer = get(url);
        QrCodeResponse response = answer == null ? null : new Gson().fromJson(answer, QrCodeResponse.class);
        // A missing answer gives the generic refund failure, and an answer that is not successful
        // gives the server's own display message.
        if (response == null || !response.isStatusSuccessful()) {
            return response == null ? BaseApplication.getAppString(R.string.core_qr_refund_fail) : response.getDisplayMessage();
        }
        return null;
    }
}
