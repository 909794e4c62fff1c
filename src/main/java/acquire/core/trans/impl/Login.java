/*
 * Shows the login screen and finishes with the logged-in user on success, or with the screen's
 * error message on failure.
 */
package acquire.core.trans.impl;

import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.LoggerUtils;
import acquire.core.fragment.login.LoginFragment;
import acquire.core.trans.BaseTrans;

/**
 * "Login": the user logs in with the admin password.
 */
public class Login extends BaseTrans {
    @Override
    public void execute() {
        switchContent(LoginFragment.newInstance(new FragmentCallback<String>() {
            @Override
            public void onSuccess(String user) {
                LoggerUtils.i("Logged in: " + user);
                // The user string becomes the transaction's result data.
                finish(true, user);
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                finish(false, errorMsg);
            }
        }));
    }
}
