package acquire.core.trans;

import acquire.base.activity.BaseActivity;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.activity.callback.SimpleCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.LoggerUtils;
import acquire.core.bean.PubBean;
import acquire.core.fragment.amount.AmountFragment;
import acquire.core.fragment.result.ResultSimpleFragment;
import acquire.core.tms.model.MqttOutboundResponse;
import acquire.core.tools.CurrencyCodeProvider;
import acquire.core.trans.impl.sale.MqttManager;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

/**
 * A transaction that acquire.core.TransActivity runs: {@link #execute()} starts its first step, each
 * step is a fragment switched into the activity, and the last one calls {@link #finish}.
 */
public abstract class BaseTrans {
    protected BaseActivity mActivity;
    protected PubBean mPubBean;
    private boolean mFinished;

    /**
     * Called by TransActivity before {@link #execute()}.
     */
    public void init(BaseActivity activity, PubBean pubBean) {
        mActivity = activity;
        mPubBean = pubBean;
    }

    /**
     * Starts the transaction; runs on the main thread.
     */
    public abstract void execute();

    protected String formatAmount(long amount) {
        return CurrencyCodeProvider.getCurrencySymbol(mPubBean.getCurrencyCode()) + FormatUtils.formatAmount(amount);
    }

    /**
     * Amount step: the amount the caller gave (minor units), else the amount entered.
     */
    protected void inputAmount(long given, Runnable next) {
        if (given > 0) {
            mPubBean.setAmount(given);
            next.run();
            return;
        }
        switchContent(AmountFragment.newInstance(CurrencyCodeProvider.getCurrencySymbol(mPubBean.getCurrencyCode()),
                new FragmentCallback<Long>() {
                    @Override
                    public void onSuccess(Long amount) {
                        mPubBean.setAmount(amount);
                        next.run();
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        finish(false, errorMsg);
                    }
                }));
    }

    /**
     * Shows a step.
     */
    protected void switchContent(Fragment fragment) {
        if (!mFinished && !mActivity.isFinishing()) {
            mActivity.mSupportDelegate.switchContent(fragment);
        }
    }

    /**
     * Shows the failure and ends the transaction once it is closed.
     */
    protected void showFail(String message) {
        LoggerUtils.e(mPubBean.getTransType() + " failed: " + message);
        mActivity.runOnUiThread(() -> switchContent(ResultSimpleFragment.newInstance(false, message,
                (SimpleCallback) () -> finish(false, message))));
    }

    /**
     * Ends the transaction: the activity finishes with RESULT_OK on success, else RESULT_CANCELED,
     * and the message in the extra "message". A request that came over MQTT (extra SOURECE) gets the
     * result on the response topic beside its TOPIC, with its REQUEST_ID.
     */
    protected void finish(boolean success, String message) {
        if (mFinished) {
            return;
        }
        mFinished = true;
        LoggerUtils.i(mPubBean.getTransType() + " finished: " + (success ? "success" : message));
        mActivity.setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                new Intent().putExtra("message", message));
        Intent request = mActivity.getIntent();
        if ("MQTT".equals(request.getStringExtra("SOURECE")) && request.getStringExtra("TOPIC") != null) {
            MqttOutboundResponse response = new MqttOutboundResponse();
            response.setType("transaction_result");
            response.setRequestId(request.getStringExtra("REQUEST_ID"));
            response.setStatus(success ? "success" : "failed");
            response.setMessage(message);
            response.setTimestamp(System.currentTimeMillis());
            String topic = request.getStringExtra("TOPIC");
            MqttManager.getInstance().publish(topic.endsWith("/request")
                    ? topic.substring(0, topic.length() - "/request".length()) + "/response" : topic + "/response",
                    new Gson().toJson(response));
        }
        mActivity.finish();
    }
}
