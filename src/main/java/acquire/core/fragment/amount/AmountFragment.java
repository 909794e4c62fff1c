/*
 * Keeps the keyed digits in a StringBuilder and redisplays them as an amount after each change.
 * The keyboard listener is the only code that edits the digits; getAmount parses them as a long
 * and showAmount writes the formatted value to the binding. Confirm passes a positive amount to
 * onSuccess; cancel and back both go to onFail.
 */
package acquire.core.fragment.amount;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.ToastUtils;
import acquire.base.widget.keyboard.BaseKeyboard;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentAmountBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Amount entry on the number keyboard: digits fill the amount from the right (minor units), back
 * removes the last digit, enter hands the amount on, cancel ends the step.
 */
public class AmountFragment extends BaseFragment {
    /**
     * At most 12 digits, the width of ISO 8583 field 4.
     */
    private static final int MAX_DIGITS = 12;
    private FragmentCallback<Long> mCallback;
    private String mCurrency;
    /**
     * Never starts with 0 and never exceeds MAX_DIGITS, so it is either empty or a positive number
     * that fits in a long.
     */
    private final StringBuilder mDigits = new StringBuilder();
    private CoreFragmentAmountBinding binding;

    public static AmountFragment newInstance(String currency, FragmentCallback<Long> callback) {
        AmountFragment fragment = new AmountFragment();
        fragment.mCurrency = currency;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentAmountBinding.inflate(inflater, container, false);
        binding.tvCurrency.setText(mCurrency);
        // Shows the empty entry, formatted as 0, before any key is pressed.
        showAmount();
        binding.keyboardNumber.setOnKeyboardListener(new BaseKeyboard.OnKeyboardListener() {
            @Override
            public void onText(String text) {
                // Blocks leading zeros: on an empty entry both the 0 and the 00 key are ignored.
                if (mDigits.length() == 0 && text.startsWith("0")) {
                    return;
                }
                // A key is taken whole or not at all: with 11 digits keyed, 5 fits but 00 would
                // make 13 and is dropped.
                if (mDigits.length() + text.length() <= MAX_DIGITS) {
                    mDigits.append(text);
                    showAmount();
                }
            }

            @Override
            public void onDelete() {
                if (mDigits.length() > 0) {
                    mDigits.deleteCharAt(mDigits.length() - 1);
                    showAmount();
                }
            }

            @Override
            public void onConfirm() {
                long amount = getAmount();
                // As the digits never start with 0, the amount is 0 only when nothing was keyed.
                if (amount <= 0) {
                    ToastUtils.showToast(R.string.core_amount_zero);
                    return;
                }
                mCallback.onSuccess(amount);
            }

            @Override
            public void onCancel() {
                onBack();
            }
        });
        return binding.getRoot();
    }

    private long getAmount() {
        // Example: keys 1, 2, 5 give "125", an amount of 125 minor units; an empty entry gives 0
        // without parsing.
        return mDigits.length() == 0 ? 0 : Long.parseLong(mDigits.toString());
    }

    private void showAmount() {
        binding.tvAmount.setText(FormatUtils.formatAmount(getAmount()));
    }

    @Override
    public boolean onBack() {
        // Code 0 with the cancelled text; the cancel key reaches this same path.
        mCallback.onFail(0, getString(R.string.core_trans_cancelled));
        return true;
    }

    @Override
    public FragmentCallback<Long> getCallback() {
        return mCallback;
    }
}
