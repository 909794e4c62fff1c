/*
 * Shows the app version and runs the splash animation each time its view is built. When the
 * animation ends, it calls the callback given to newInstance or setCallback.
 */
package acquire.app.fragment.splash;

import acquire.app.databinding.AppFragmentSplashBinding;
import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.SimpleCallback;
import acquire.base.utils.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * The splash: the logo animation and the app version; the callback runs when the animation ends.
 */
public class SplashFragment extends BaseFragment {
    /**
     * Held only in a field, so an instance restored after recreation has no callback until
     * setCallback is called.
     */
    private SimpleCallback callback;

    public static SplashFragment newInstance(SimpleCallback callback) {
        SplashFragment fragment = new SplashFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppFragmentSplashBinding binding = AppFragmentSplashBinding.inflate(inflater, container, false);
        binding.tvVersion.setText("V" + AppUtils.getAppVersionName(mActivity));
        binding.animLogo.start(() -> {
            // isAdded skips the callback when the animation ends after the fragment has been
            // removed, and a missing callback is skipped too.
            if (callback != null && isAdded()) {
                callback.result();
            }
        });
        return binding.getRoot();
    }

    public void setCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public SimpleCallback getCallback() {
        return callback;
    }
}
