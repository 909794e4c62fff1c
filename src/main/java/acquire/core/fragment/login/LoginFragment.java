/*
 * Checks a typed user and password in one click handler on Done and reports the outcome through
 * the callback given to newInstance.
 */
package acquire.core.fragment.login;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.ParamsUtils;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentLoginBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * User and password. Done with a user and the admin password (PASSWORD_ADMIN, the password of
 * PasswordType.ADMIN) hands the user to onSuccess; else the password field shows the error and is
 * cleared. Back fails the callback.
 */
public class LoginFragment extends BaseFragment {
    private FragmentCallback<String> mCallback;

    public static LoginFragment newInstance(FragmentCallback<String> callback) {
        LoginFragment fragment = new LoginFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoreFragmentLoginBinding binding = CoreFragmentLoginBinding.inflate(inflater, container, false);
        binding.btnDone.setOnClickListener(v -> {
            // The user is trimmed before the empty check, so a user of blanks alone counts as no
            // user; the password is compared as typed, blanks included.
            String user = String.valueOf(binding.etUser.getText()).trim();
            String password = String.valueOf(binding.etPassword.getText());
            // The stored password is read from ParamsUtils on each click, so a changed admin
            // password applies on the next try.
            if (!TextUtils.isEmpty(user) && password.equals(ParamsUtils.getString("PASSWORD_ADMIN"))) {
                mCallback.onSuccess(user);
                return;
            }
            // Any failure, whether an empty user or a wrong password, clears only the password and
            // keeps the user.
            binding.etPassword.setText(null);
            binding.tilPassword.setError(getString(R.string.core_login_wrong));
        });
        return binding.getRoot();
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
