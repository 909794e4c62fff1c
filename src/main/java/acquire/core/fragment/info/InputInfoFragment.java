/*
 * Keeps one text field in step with number-keyboard presses, capped at the length given to
 * newInstance. Its text reaches the callback by two paths, the keyboard's enter and the Done view,
 * and both go through confirm(). Cancel and back share onBack, which fails the callback with the
 * cancelled message.
 */
package acquire.core.fragment.info;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.widget.keyboard.BaseKeyboard;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentInputInfoBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Entry of a number on the number keyboard (e.g. the original trace number of a void): enter or
 * Done hands on the digits, cancel or back ends the step.
 */
public class InputInfoFragment extends BaseFragment {
    private String mHint;
    /**
     * Cap on the digits typed; a key that would pass it is dropped, so with a cap of 6 a seventh
     * digit leaves the text as it is.
     */
    private int mMaxLength;
    private FragmentCallback<String> mCallback;
    private CoreFragmentInputInfoBinding binding;

    /**
     * @param hint      what to enter
     * @param maxLength at most this many digits
     */
    public static InputInfoFragment newInstance(String hint, int maxLength, FragmentCallback<String> callback) {
        InputInfoFragment fragment = new InputInfoFragment();
        fragment.mHint = hint;
        fragment.mMaxLength = maxLength;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentInputInfoBinding.inflate(inflater, container, false);
        binding.tilInputInfo.setHint(mHint);
        binding.tvDone.setOnClickListener(v -> confirm());
        binding.keyboardNumber.setOnKeyboardListener(new BaseKeyboard.OnKeyboardListener() {
            @Override
            public void onText(String text) {
                String input = getInput() + text;
                if (input.length() <= mMaxLength) {
                    binding.etInputInfo.setText(input);
                }
            }

            @Override
            public void onDelete() {
                String input = getInput();
                // Guards the substring below, which would throw on an empty field.
                if (!input.isEmpty()) {
                    binding.etInputInfo.setText(input.substring(0, input.length() - 1));
                }
            }

            @Override
            public void onConfirm() {
                confirm();
            }

            @Override
            public void onCancel() {
                onBack();
            }
        });
        return binding.getRoot();
    }

    /**
     * Returns an empty string when the field has no text, which keeps confirm() and the length
     * check from seeing null.
     */
    private String getInput() {
        return binding.etInputInfo.getText() == null ? "" : binding.etInputInfo.getText().toString();
    }

    private void confirm() {
        // An empty field is not handed on: confirm does nothing until at least one digit is typed.
        if (!TextUtils.isEmpty(getInput())) {
            mCallback.onSuccess(getInput());
        }
    }

    @Override
    public boolean onBack() {
        // Error code 0 with the cancelled text is the same failure the other entry steps in this
        // package send on back.
        mCallback.onFail(0, getString(R.string.core_trans_cancelled));
        return true;
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return mCallback;
    }
}
