/*
 * Runs two blocking requester calls on ThreadPool threads, first the code request and then the
 * payment query, and brings each result back to the main thread before touching views or the
 * callback. mDone is the shared flag that lets only the first outcome through: a failed request, a
 * drawing error, the query's result or back.
 */
package acquire.core.fragment.qrcode;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.qrcode.QRCodeUtils;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentQrCodeBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Shows a QR code for the customer to pay: the code is asked of the {@link IQrCodeRequester},
 * shown, and the payment awaited through it. The callback gets the code once paid, or the
 * failure; back cancels.
 */
public class QrCodeFragment extends BaseFragment {
    private static final int QR_SIZE = 300;
    private FragmentCallback<String> mCallback;
    private IQrCodeRequester mRequester;
    private String mAmount;
    private CoreFragmentQrCodeBinding binding;
    /**
     * Set once an outcome is sent; every later outcome is dropped, so the callback fires at most
     * once.
     */
    private boolean mDone;

    public static QrCodeFragment newInstance(String amount, IQrCodeRequester requester, FragmentCallback<String> callback) {
        QrCodeFragment fragment = new QrCodeFragment();
        fragment.mAmount = amount;
        fragment.mRequester = requester;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentQrCodeBinding.inflate(inflater, container, false);
        binding.tvAmount.setText(mAmount);
        binding.tvContent.setText(R.string.core_qr_requesting);
        ThreadPool.execute(() -> {
            String code = mRequester.requestQrCode();
            mActivity.runOnUiThread(() -> showCode(code));
        });
        return binding.getRoot();
    }

    private void showCode(String code) {
        // Back may have ended the step while the code was being requested; the view is then left
        // as it is.
        if (mDone) {
            return;
        }
        // A null or empty code fails with code -1, as does a code that cannot be drawn, below.
        if (code == null || code.isEmpty()) {
            deliver(false, getString(R.string.core_qr_request_fail));
            return;
        }
        try {
            binding.ivQrcode.setImageBitmap(QRCodeUtils.create2dCode(code, QR_SIZE));
        } catch (Exception e) {
            LoggerUtils.e("QR code not drawn", e);
            deliver(false, getString(R.string.core_qr_request_fail));
            return;
        }
        binding.tvContent.setText(R.string.core_qr_scan_to_pay);
        // The query starts only after the code is on screen; it keeps running after back, and its
        // result is then dropped by the mDone check.
        ThreadPool.execute(() -> {
            boolean paid = mRequester.queryResult();
            mActivity.runOnUiThread(() -> {
                if (!mDone) {
                    deliver(paid, paid ? code : getString(R.string.core_qr_pay_fail));
                }
            });
        });
    }

    private void deliver(boolean success, String text) {
        if (mDone) {
            return;
        }
        mDone = true;
        if (success) {
            mCallback.onSuccess(text);
        } else {
            // Failures carry -1, while a cancel in onBack carries 0.
            mCallback.onFail(-1, text);
        }
    }

    @Override
    public boolean onBack() {
        if (!mDone) {
            mDone = true;
            mCallback.onFail(0, getString(R.string.core_trans_cancelled));
        }
        return true;
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return mCallback;
    }
}
