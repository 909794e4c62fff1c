/*
 * Runs the settings entry flow inside one fragment container. The screen opens on a password
 * prompt, and a successful entry is compared with the stored vendor password to choose between the
 * vendor screen and the general settings screen. Every exit path sets RESULT_OK and finishes: the
 * prompt failing, or either screen reporting completion. The result code alone therefore does not
 * tell a caller which path ran.
 */
package acquire.settings;

import acquire.base.activity.BaseActivity;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.activity.callback.SimpleCallback;
import acquire.base.utils.DisplayUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.fragment.password.PasswordFragment;
import acquire.settings.databinding.SettingsActivityBinding;
import acquire.settings.fragment.SettingFragment;
import acquire.settings.fragment.VendorFragment;

import android.os.Bundle;
import android.view.LayoutInflater;

public class SettingsActivity extends BaseActivity {

    /**
     * Each switchContent call below replaces the content of this id, which is the root view of the
     * inflated layout.
     */
    @Override
    public int attachFragmentResId() {
        return R.id.fl_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsActivityBinding binding = SettingsActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        DisplayUtils.immersedStatusBar(getWindow());

        mSupportDelegate.switchContent(PasswordFragment.newInstance(getString(R.string.settings_menu_title), 1, new FragmentCallback<String>() {

            @Override
            public void onSuccess(String t) {
                // The switch is posted with a 10 ms delay, so it runs after this callback returns
                // rather than while the prompt is still delivering its result.
                ThreadPool.postDelayOnMain(() -> {
                    // Only the vendor password (setting PASSWORD_VENDOR) opens the vendor screen.
                    // Any other value opens the general settings screen.
                    if (t.equals(ParamsUtils.getString("PASSWORD_VENDOR"))) {
                        mSupportDelegate.switchContent(VendorFragment.newInstance(new SimpleCallback() {
                            @Override
                            public void result() {
                                setResult(RESULT_OK);
                                SettingsActivity.this.finish();
                            }
                        }));
                    } else {
                        mSupportDelegate.switchContent(SettingFragment.newInstance(new SimpleCallback() {
                            @Override
                            public void result() {
                                setResult(RESULT_OK);
                                SettingsActivity.this.finish();
                            }
                        }));
                    }
                }, 10);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed prompt exits too, without reaching either settings screen.
                setResult(RESULT_OK);
                SettingsActivity.this.finish();
            }
        }));
    }
}
