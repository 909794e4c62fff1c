/*
 * Shows a result that has no bill: the success or failure icon chosen by the flag, and the given
 * message. The Done button and the back key both go through onBack, which calls the callback's
 * result and consumes the press.
 */
package acquire.core.fragment.result;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.SimpleCallback;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentResultSimpleBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A result without a bill: success or failure and its message; Done or back closes it.
 */
public class ResultSimpleFragment extends BaseFragment {
    /**
     * Chooses only the icon; the text comes from mMessage.
     */
    private boolean mSuccess;
    private String mMessage;
    private SimpleCallback mCallback;

    public static ResultSimpleFragment newInstance(boolean success, String message, SimpleCallback callback) {
        ResultSimpleFragment fragment = new ResultSimpleFragment();
        fragment.mSuccess = success;
        fragment.mMessage = message;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoreFragmentResultSimpleBinding binding = CoreFragmentResultSimpleBinding.inflate(inflater, container, false);
        binding.ivResult.setImageResource(mSuccess ? R.drawable.core_result_success : R.drawable.core_result_fail);
        binding.tvResult.setText(mMessage);
        // Done shares onBack, so the button and the back key close the screen the same way.
        binding.btnDone.setOnClickListener(v -> onBack());
        return binding.getRoot();
    }

    @Override
    public boolean onBack() {
        mCallback.result();
        return true;
    }

    @Override
    public SimpleCallback getCallback() {
        return mCallback;
    }
}
