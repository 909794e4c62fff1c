package acquire.base.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * An activity that shows its screens as fragments in one container, switched by
 * {@link #mSupportDelegate}. Back goes first to the fragment shown ({@link BaseFragment#onBack()}).
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final SupportDelegate mSupportDelegate = new SupportDelegate(this);

    /**
     * @return the id of the view that holds the fragments
     */
    public abstract int attachFragmentResId();

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(attachFragmentResId());
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBack()) {
            return;
        }
        super.onBackPressed();
    }
}
