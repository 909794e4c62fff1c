/*
 * Asks for a tip on top of a given amount and shows the running total. The tip is kept as text in
 * mTipText, which the keyboard edits and the percentage buttons overwrite, and setTip is the one
 * place that stores it, shows it and updates the total. getTip turns that text into minor units,
 * and confirm passes that number to the callback; cancel and back report failure with code 0.
 */
package acquire.core.fragment.tip;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.widget.keyboard.BaseKeyboard;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentTipBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Tip entry (setting OTHER_TIP_INPUT): typed on the keyboard with two decimals or chosen as a
 * percentage of the amount; enter hands on the tip in minor units (0 for none).
 */
public class TipFragment extends BaseFragment {
    private FragmentCallback<Long> mCallback;
    /**
     * In minor units; the percentages and the total shown are computed from it.
     */
    private long mAmount;
    private String mCurrency;
    /**
     * The tip as typed, with at most two decimals; "" and "." both count as zero.
     */
    private String mTipText = "";
    private CoreFragmentTipBinding binding;

    public static TipFragment newInstance(long amount, String currency, FragmentCallback<Long> callback) {
        TipFragment fragment = new TipFragment();
        fragment.mAmount = amount;
        fragment.mCurrency = currency;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentTipBinding.inflate(inflater, container, false);
        binding.tvCurrency.setText(mCurrency);
        binding.tvOrigAmount.setText(FormatUtils.formatAmount(mAmount));
        // Keeps the system keyboard hidden so only the on-screen number keyboard changes the tip.
        binding.etTip.setShowSoftInputOnFocus(false);
        int[] percents = {15, 25, 30, 40};
        View[] buttons = {binding.btnPercent15, binding.btnPercent25, binding.btnPercent30, binding.btnPercent40};
        for (int i = 0; i < buttons.length; i++) {
            int percent = percents[i];
            buttons[i].setOnClickListener(v -> {
                // Integer division drops the fraction: 15% of 1999 is 29985 / 100 = 299, shown as
                // "2.99".
                long tip = mAmount * percent / 100;
                // The text is built as units and two-digit cents, so getTip reads it back as the
                // same number of minor units.
                setTip(String.format(Locale.US, "%d.%02d", tip / 100, tip % 100));
            });
        }
        binding.keyboardNumber.setOnKeyboardListener(new BaseKeyboard.OnKeyboardListener() {
            @Override
            public void onText(String text) {
                String tip = mTipText + text;
                // A key is kept only if the result still has at most ten whole digits and two
                // decimals: "2.9" plus "9" is kept, "2.99" plus "1" is dropped.
                if (tip.matches("\\d{0,10}(\\.\\d{0,2})?")) {
                    setTip(tip);
                }
            }

            @Override
            public void onDelete() {
                if (!mTipText.isEmpty()) {
                    // Removes the last character typed, so the decimal point is deleted like any
                    // digit.
                    setTip(mTipText.substring(0, mTipText.length() - 1));
                }
            }

            @Override
            public void onConfirm() {
                mCallback.onSuccess(getTip());
            }

            @Override
            public void onCancel() {
                onBack();
            }
        });
        // Starts with an empty tip, so the total first shows the amount alone.
        setTip("");
        return binding.getRoot();
    }

    private void setTip(String tip) {
        mTipText = tip;
        binding.etTip.setText(tip);
        binding.tvAmount.setText(FormatUtils.formatAmount(mAmount + getTip()));
    }

    private long getTip() {
        if (mTipText.isEmpty() || ".".equals(mTipText)) {
            return 0;
        }
        // Shifting the point two places gives minor units: "12.5" becomes 1250 and "3.05" becomes
        // 305.
        return new BigDecimal(mTipText).movePointRight(2).longValue();
    }

    @Override
    public boolean onBack() {
        mCallback.onFail(0, getString(R.string.core_trans_cancelled));
        return true;
    }

    @Override
    public FragmentCallback<Long> getCallback() {
        return mCallback;
    }
}
