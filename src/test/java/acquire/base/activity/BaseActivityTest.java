/*
 * Checks the base activity, the fragment delegate and the activity stack together. HostActivity
 * puts its fragments in android.R.id.content. Screen counts its onBack calls and returns
 * handleBack to say whether it consumed the press. The test switches in two Screens, the second
 * through the first's delegate, then presses back three times: second consumes it, then pops back
 * to first, then the activity finishes. The looper is idled after every step because the fragment
 * transactions run on it.
 */
package acquire.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import acquire.base.ActivityStackManager;
import acquire.base.BaseApplication;
import acquire.base.activity.callback.FragmentCallback;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application starts and tracks activities; fragments switch through the delegate and get the
 * back press first.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class HostActivity extends BaseActivity {
        @Override
        public int attachFragmentResId() {
            return android.R.id.content;
        }
    }

    public static class Screen extends BaseFragment {
        boolean handleBack;
        int backs;

        @Override
        public FragmentCallback<Void> getCallback() {
            return null;
        }

        @Override
        public boolean onBack() {
            backs++;
            return handleBack;
        }
    }

    @Test
    public void switchAndBack() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        // Setup registered the activity with the stack manager, so it is on top.
        assertSame(activity, ActivityStackManager.getTopActivity());

        Screen first = new Screen();
        Screen second = new Screen();
        activity.mSupportDelegate.switchContent(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, first.mActivity);
        // Switching from a fragment's own delegate puts the new screen in the same container.
        first.mSupportDelegate.switchContent(second);
        shadowOf(Looper.getMainLooper()).idle();

        second.handleBack = true;
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, second.backs);
        // A true from onBack leaves the back stack unchanged.
        assertSame(second, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));

        second.handleBack = false;
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // A false lets the press pop second off, bringing first back.
        assertSame(first, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing left to pop, the third press finishes the activity.
        assertTrue(activity.isFinishing());
        // other tests' activities may still be on the stack: only this one is checked
        assertNotSame(activity, ActivityStackManager.getValidTopActivity());
        // Finishing drops it from the valid top but not from the stack; only destroy removes it.
        assertSame(activity, ActivityStackManager.getTopActivity());
        controller.destroy();
        assertNotSame(activity, ActivityStackManager.getTopActivity());
        // first saw only the third press; the earlier two went to second.
        assertEquals(1, first.backs);
    }
}
