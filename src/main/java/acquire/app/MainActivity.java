package acquire.app;

import acquire.app.databinding.AppActivityMainBinding;
import acquire.app.fragment.main.MainFragment;
import acquire.app.fragment.splash.SplashFragment;
import acquire.base.activity.BaseActivity;
import acquire.base.activity.callback.SimpleCallback;

import android.os.Bundle;

/**
 * The launcher: shows the splash, then the home screen ({@link MainFragment}) in the fragment
 * container {@code fragment_layout}. Back on the home screen asks to exit (MainFragment.onBack).
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityMainBinding binding = AppActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            mSupportDelegate.switchContent(SplashFragment.newInstance(
                    (SimpleCallback) () -> mSupportDelegate.switchContent(MainFragment.newInstance())));
        }
    }

    @Override
    public int attachFragmentResId() {
        return R.id.fragment_layout;
    }
}
