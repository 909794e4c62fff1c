/*
 * Routes number-keyboard presses into one of two text fields at a time, with mField marking the
 * live one. The same four key handlers serve both fields, and only enter moves the focus from the
 * card number to the expiry. Each keystroke rebuilds the whole string from text() and writes it
 * back with setText.
 */
package acquire.core.fragment.card;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.card.Track2;
import acquire.base.widget.keyboard.BaseKeyboard;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentCardManualBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * The card number keyed in on the number keyboard: the card number (12 to 19 digits), enter, the
 * expiry (YYMM), enter; the callback gets both as a Track2 without service code. Cancel or back
 * ends the step.
 */
public class CardManualFragment extends BaseFragment {
    private FragmentCallback<Track2> mCallback;
    private CoreFragmentCardManualBinding binding;
    /**
     * The field that keys go to: etCardNo until enter accepts a card number, then etExpdate for
     * the rest of the step. It is never set back, so once focus has moved, delete edits only the
     * expiry.
     */
    private EditText mField;

    public static CardManualFragment newInstance(FragmentCallback<Track2> callback) {
        CardManualFragment fragment = new CardManualFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentCardManualBinding.inflate(inflater, container, false);
        binding.tilCardNo.setHint(R.string.core_card_manual_no);
        binding.tilExpdate.setHint(R.string.core_card_manual_expiry);
        mField = binding.etCardNo;
        binding.keyboardNumber.setOnKeyboardListener(new BaseKeyboard.OnKeyboardListener() {
            @Override
            public void onText(String text) {
                String input = text(mField) + text;
                // Drops the key when it would pass the live field's cap, which is 19 for the card
                // number and 4 for the expiry; for example, a fifth expiry digit leaves the field
                // unchanged.
                if (input.length() <= (mField == binding.etCardNo ? 19 : 4)) {
                    mField.setText(input);
                }
            }

            @Override
            public void onDelete() {
                String input = text(mField);
                if (!input.isEmpty()) {
                    mField.setText(input.substring(0, input.length() - 1));
                }
            }

            @Override
            public void onConfirm() {
                // Enter does nothing on a card number under 12 digits or on an expiry other than 4
                // digits; the first accepted enter only switches fields, and the second builds the
                // Track2.
                if (mField == binding.etCardNo && text(mField).length() >= 12) {
                    mField = binding.etExpdate;
                } else if (mField == binding.etExpdate && text(mField).length() == 4) {
                    mCallback.onSuccess(new Track2(text(binding.etCardNo), text(binding.etExpdate), null, null));
                }
            }

            @Override
            public void onCancel() {
                onBack();
            }
        });
        return binding.getRoot();
    }

    /**
     * Reads a field as an empty string when it has no text, so the length checks above never see
     * null.
     */
    private static String text(EditText field) {
        return field.getText() == null ? "" : field.getText().toString();
    }

    @Override
    public boolean onBack() {
        mCallback.onFail(0, getString(R.string.core_trans_cancelled));
        return true;
    }

    @Override
    public FragmentCallback<Track2> getCallback() {
        return mCallback;
    }
}
