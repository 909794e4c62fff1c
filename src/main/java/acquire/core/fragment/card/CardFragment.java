package acquire.core.fragment.card;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentCardBinding;
import acquire.sdk.emv.IEmvProcessor;
import acquire.sdk.emv.bean.EmvLaunchParam;
import acquire.sdk.emv.listener.EmvListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Asks for the card and starts reading it through the EMV processor; the processor's listener
 * (the transaction) gets the card. Manual stops the reading for the card number to be keyed in.
 * Back cancels the reading and fails the callback.
 */
public class CardFragment extends BaseFragment {
    private String mTitle;
    private String mAmount;
    private IEmvProcessor mProcessor;
    private EmvLaunchParam mParam;
    private EmvListener mListener;
    private FragmentCallback<Void> mCallback;
    private CoreFragmentCardBinding binding;

    /**
     * @param title    transaction name
     * @param amount   amount as shown
     * @param listener gets the EMV flow's events
     * @param callback onSuccess when the card number is to be keyed in instead, onFail when the
     *                 user cancels
     */
    public static CardFragment newInstance(String title, String amount, IEmvProcessor processor, EmvLaunchParam param,
                                           EmvListener listener, FragmentCallback<Void> callback) {
        CardFragment fragment = new CardFragment();
        fragment.mTitle = title;
        fragment.mAmount = amount;
        fragment.mProcessor = processor;
        fragment.mParam = param;
        fragment.mListener = listener;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentCardBinding.inflate(inflater, container, false);
        binding.tvName.setText(mTitle);
        binding.tvAmount.setText(mAmount);
        binding.tvContent.setText(R.string.core_card_prompt);
        binding.tvReading.setVisibility(View.GONE);
        binding.manual.setOnClickListener(v -> {
            mCallback.onSuccess(null);
            mProcessor.cancelEmv();
        });
        ThreadPool.execute(() -> mProcessor.readCard(mParam, mListener));
        return binding.getRoot();
    }

    /**
     * Shows that the card is being read; any thread.
     */
    public void showReading() {
        if (binding != null) {
            binding.getRoot().post(() -> binding.tvReading.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public boolean onBack() {
        mProcessor.cancelEmv();
        mCallback.onFail(0, getString(R.string.core_trans_cancelled));
        return true;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return mCallback;
    }
}
