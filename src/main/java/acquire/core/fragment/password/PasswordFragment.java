/*
 * Collects digits into mPassword, shows its length as dots in a fixed-size horizontal list, and
 * checks the digits as soon as the sixth arrives, so the keyboard's enter has nothing to do. mType
 * picks the ParamsUtils key through KEYS, and the stored values are read at check time. The
 * adapter reads mPassword directly, so every change to it must be followed by showDots() to redraw
 * the dots.
 */
package acquire.core.fragment.password;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.ParamsUtils;
import acquire.base.widget.BaseBindingRecyclerAdapter;
import acquire.base.widget.keyboard.BaseKeyboard;
import acquire.core.R;
import acquire.core.constant.PasswordType;
import acquire.core.databinding.CoreFragmentPasswordBinding;
import acquire.core.databinding.CorePasswordItemBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Password prompt on the on-screen keypad: one dot per typed digit. Once {@link #LENGTH} digits
 * are typed they are checked against the password of the type stored through ParamsUtils
 * (PASSWORD_SECURITY, PASSWORD_SYSTEM_ADMIN, PASSWORD_ADMIN); a match hands the typed password to
 * onSuccess, a mismatch shows an error and clears the input. The system admin prompt also takes
 * the vendor password (PASSWORD_VENDOR). Back fails the callback.
 */
public class PasswordFragment extends BaseFragment {
    public static final int LENGTH = 6;
    /**
     * Indexed by mType, so the password type must be 0, 1 or 2, matching the order of these keys.
     */
    private static final String[] KEYS = {"PASSWORD_SECURITY", "PASSWORD_SYSTEM_ADMIN", "PASSWORD_ADMIN"};
    private String mTitle;
    private int mType;
    private FragmentCallback<String> mCallback;
    /**
     * The typed digits; the buffer's length decides both the dots shown and when check() runs.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private CoreFragmentPasswordBinding binding;

    public static PasswordFragment newInstance(String title, @PasswordType.TypeDef int passwordType, FragmentCallback<String> callback) {
        PasswordFragment fragment = new PasswordFragment();
        fragment.mTitle = title;
        fragment.mType = passwordType;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentPasswordBinding.inflate(inflater, container, false);
        TextView tvTitle = binding.toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        binding.tvContent.setText(R.string.core_password_prompt);
        binding.rvPwd.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        binding.rvPwd.setAdapter(new BaseBindingRecyclerAdapter<CorePasswordItemBinding>() {
            @Override
            protected void bindItemData(CorePasswordItemBinding item, int position) {
                // Position i shows a dot while more than i digits are typed; with 3 typed, dots 0
                // to 2 are visible and 3 to 5 stay blank but keep their space.
                item.ivDot.setVisibility(position < mPassword.length() ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            protected Class<CorePasswordItemBinding> getViewBindingClass() {
                return CorePasswordItemBinding.class;
            }

            @Override
            public int getItemCount() {
                // Always LENGTH slots, so the row shows the full password length before anything
                // is typed.
                return LENGTH;
            }
        });
        binding.keyboardNumber.setOnKeyboardListener(new BaseKeyboard.OnKeyboardListener() {
            @Override
            public void onText(String text) {
                // Keys after the sixth digit are ignored, also after a match, because the buffer
                // is not cleared on success.
                if (mPassword.length() < LENGTH) {
                    mPassword.append(text);
                    // A new digit removes the previous mismatch message.
                    binding.tvError.setText(null);
                    showDots();
                    if (mPassword.length() == LENGTH) {
                        check();
                    }
                }
            }

            @Override
            public void onDelete() {
                if (mPassword.length() > 0) {
                    mPassword.deleteCharAt(mPassword.length() - 1);
                    showDots();
                }
            }

            // Nothing to do here, because the check runs on the sixth digit.
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                onBack();
            }
        });
        return binding.getRoot();
    }

    private void showDots() {
        binding.rvPwd.getAdapter().notifyDataSetChanged();
    }

    private void check() {
        String password = mPassword.toString();
        // The stored password of the prompt's own type always counts; for SYSTEM_ADMIN the vendor
        // password is accepted as well.
        if (password.equals(ParamsUtils.getString(KEYS[mType]))
                || (mType == PasswordType.SYSTEM_ADMIN && password.equals(ParamsUtils.getString("PASSWORD_VENDOR")))) {
            mCallback.onSuccess(password);
            return;
        }
        // Clearing the buffer before redrawing lets the user start over from the first dot.
        mPassword.setLength(0);
        showDots();
        binding.tvError.setText(R.string.core_password_wrong);
    }

    @Override
    public boolean onBack() {
        mCallback.onFail(0, getString(R.string.core_trans_cancelled));
        return true;
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return mCallback;
    }
}
