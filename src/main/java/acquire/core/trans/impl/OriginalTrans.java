package acquire.core.trans.impl;

import acquire.base.BaseApplication;
import acquire.base.activity.callback.FragmentCallback;
import acquire.core.R;
import acquire.core.fragment.info.InputInfoFragment;
import acquire.core.trans.CardTrans;
import acquire.database.AcquireDatabase;
import acquire.database.model.Record;

import android.text.TextUtils;

import java.util.Locale;

/**
 * A card transaction that refers to an earlier one of this terminal (a void, a completion): the
 * original is found by the trace number entered, and its reference, auth code, batch and trace go
 * with the request.
 */
public abstract class OriginalTrans extends CardTrans {
    /**
     * Record status: normal (what findByTransType lists) and voided.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_VOIDED = 1;

    protected Record mOriginal;

    /**
     * Original step: asks the trace number and finds the record of the given type under this
     * terminal; a voided one is refused.
     */
    protected void inputOriginal(String origTransType, Runnable next) {
        switchContent(InputInfoFragment.newInstance(mActivity.getString(R.string.core_input_orig_trace), 6,
                new FragmentCallback<String>() {
                    @Override
                    public void onSuccess(String trace) {
                        Record original = findOriginal(String.format(Locale.US, "%06d", Long.parseLong(trace)),
                                origTransType, mPubBean.getMid(), mPubBean.getTid());
                        if (original == null) {
                            showFail(mActivity.getString(R.string.core_orig_not_found));
                        } else if (original.getStatus() != STATUS_NORMAL) {
                            showFail(mActivity.getString(R.string.core_orig_already_voided));
                        } else {
                            mOriginal = original;
                            mPubBean.setOrigAuthCode(original.getAuthCode());
                            mPubBean.setOrigReferNo(original.getReferNo());
                            mPubBean.setOrigTraceNo(original.getTraceNo());
                            mPubBean.setOrigBatchNo(original.getBatchNo());
                            mPubBean.setOrigDate(original.getDate());
                            next.run();
                        }
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        finish(false, errorMsg);
                    }
                }));
    }

    /**
     * @return the record of that trace number and type under the terminal, or null
     */
    public static Record findOriginal(String traceNo, String transType, String mid, String tid) {
        for (Record record : AcquireDatabase.getInstance(BaseApplication.getAppContext()).recordDao().findByTraceNo(traceNo)) {
            if (transType.equals(record.getTransType()) && TextUtils.equals(mid, record.getMid())
                    && TextUtils.equals(tid, record.getTid())) {
                return record;
            }
        }
        return null;
    }
}
