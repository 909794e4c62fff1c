package acquire.app;

import acquire.app.databinding.AppActivityMainBinding;
import acquire.app.fragment.main.MainFragment;
import acquire.app.fragment.splash.SplashFragment;
import acquire.base.activity.BaseActivity;
import acquire.base.activity.callback.SimpleCallback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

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
        SimpleCallback toMain = () -> mSupportDelegate.switchContent(MainFragment.newInstance());
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        if (savedInstanceState == null) {
            mSupportDelegate.switchContent(SplashFragment.newInstance(toMain));
        } else if (shown instanceof SplashFragment) {
            // a splash restored after a recreation gets its callback again
            ((SplashFragment) shown).setCallback(toMain);
        }
    }

    @Override
    public int attachFragmentResId() {
        return R.id.fragment_layout;
    }
}
