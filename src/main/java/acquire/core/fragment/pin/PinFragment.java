/*
 * Gathers up to 12 PIN digits from ten digit keys into mPin and shows them as stars. On enter,
 * pinBlock turns them, with the card's PAN, into an 8-byte PIN block. The card number on screen is
 * masked by FormatUtils, while the PAN passed in goes unmasked into the block.
 */
package acquire.core.fragment.pin;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.FormatUtils;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentPinBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Online PIN entry on the on-screen keypad. Enter hands on the ISO 9564 format 0 PIN block (PIN
 * field XOR PAN field), or null when no PIN was typed (bypass); cancel fails the callback.
 */
public class PinFragment extends BaseFragment {
    private static final int MIN_PIN = 4;
    private static final int MAX_PIN = 12;
    private String mPan;
    private String mAmount;
    private String mCardOrg;
    private FragmentCallback<byte[]> mCallback;
    private final StringBuilder mPin = new StringBuilder();
    private CoreFragmentPinBinding binding;

    public static PinFragment newInstance(String pan, String amount, String cardOrg, FragmentCallback<byte[]> callback) {
        PinFragment fragment = new PinFragment();
        fragment.mPan = pan;
        fragment.mAmount = amount;
        fragment.mCardOrg = cardOrg;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentPinBinding.inflate(inflater, container, false);
        binding.tvPan.setText(FormatUtils.maskCardNo(mPan));
        binding.tvAmount.setText(mAmount);
        binding.tvCardOrg.setText(mCardOrg);
        binding.tvMsg.setText(R.string.core_pin_prompt);
        View[] digits = {binding.key0, binding.key1, binding.key2, binding.key3, binding.key4,
                binding.key5, binding.key6, binding.key7, binding.key8, binding.key9};
        for (int i = 0; i < digits.length; i++) {
            // Each key's digit is fixed as a char before the lambda, so key i always appends the
            // character for i.
            char digit = (char) ('0' + i);
            digits[i].setOnClickListener(v -> {
                if (mPin.length() < MAX_PIN) {
                    mPin.append(digit);
                    showPin();
                }
            });
        }
        binding.keyBack.setOnClickListener(v -> {
            if (mPin.length() > 0) {
                mPin.deleteCharAt(mPin.length() - 1);
                showPin();
            }
        });
        binding.keyCancel.setOnClickListener(v -> onBack());
        binding.keyEnter.setOnClickListener(v -> {
            // Enter with no digits is a bypass and sends null; with 1 to 3 digits it does nothing,
            // so a short PIN is never sent.
            if (mPin.length() == 0) {
                mCallback.onSuccess(null);
            } else if (mPin.length() >= MIN_PIN) {
                mCallback.onSuccess(pinBlock(mPin.toString(), mPan));
            }
        });
        showPin();
        return binding.getRoot();
    }

    private void showPin() {
        binding.tvPin.setText("*".repeat(mPin.length()));
    }

    /**
     * ISO 9564 format 0: "0" + PIN length + PIN padded with F to 16 nibbles, XOR "0000" + the 12
     * rightmost PAN digits before the check digit.
     */
    public static byte[] pinBlock(String pin, String pan) {
        // %X writes the PIN length as one hex digit, 4 to C for the allowed PINs; the F padding is
        // longer than needed, and only the first 16 characters are read.
        String pinField = String.format("0%X%s", pin.length(), pin) + "FFFFFFFFFFFFFFFF";
        String digits = pan.substring(0, pan.length() - 1);
        // Prefixing twelve zeros and cutting off digits.length() characters keeps the last twelve
        // digits, left-padded with zeros when fewer remain; the check digit is already dropped, so
        // pan needs at least one character.
        String panField = "0000" + "000000000000".concat(digits).substring(digits.length());
        byte[] block = new byte[8];
        // Example: PIN 1234 with PAN 4111111111111111 gives pin field 041234FFFFFFFFFF, pan field
        // 0000111111111111 and block 04 12 25 EE EE EE EE EE; each pass XORs one byte parsed from
        // two hex characters of each field.
        for (int i = 0; i < 8; i++) {
            int p = Integer.parseInt(pinField.substring(i * 2, i * 2 + 2), 16);
            int a = Integer.parseInt(panField.substring(i * 2, i * 2 + 2), 16);
            block[i] = (byte) (p ^ a);
        }
        return block;
    }

    @Override
    public boolean onBack() {
        mCallback.onFail(0, getString(R.string.core_trans_cancelled));
        return true;
    }

    @Override
    public FragmentCallback<byte[]> getCallback() {
        return mCallback;
    }
}
