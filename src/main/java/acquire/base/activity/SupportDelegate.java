package acquire.base.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches the fragments of a {@link BaseActivity} in its container
 * ({@link BaseActivity#attachFragmentResId()}). Each switch after the first goes on the back
 * stack, so back returns to the fragment before.
 */
public class SupportDelegate {
    private final BaseActivity activity;

    SupportDelegate(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the fragment in the container, with its {@link BaseFragment#getPopAnimation()}.
     */
    public void switchContent(Fragment fragment) {
        FragmentManager manager = activity.getSupportFragmentManager();
        int containerId = activity.attachFragmentResId();
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment instanceof BaseFragment) {
            int[] anim = ((BaseFragment) fragment).getPopAnimation();
            if (anim != null && anim.length >= 2) {
                transaction.setCustomAnimations(anim[0], anim[1]);
            }
        }
        transaction.replace(containerId, fragment, fragment.getClass().getName());
        if (manager.findFragmentById(containerId) != null) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }
}
