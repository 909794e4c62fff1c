package acquire.base.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import acquire.base.activity.callback.FragmentCallback;

/**
 * A screen of a {@link BaseActivity}. It hands its result to {@link #getCallback()} and switches
 * to the next screen with {@link #mSupportDelegate}.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity mActivity;
    protected SupportDelegate mSupportDelegate;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mSupportDelegate = mActivity.mSupportDelegate;
        }
    }

    /**
     * @return the callback that gets this screen's result
     */
    public abstract FragmentCallback<?> getCallback();

    /**
     * @return the enter and exit animations of this fragment when it is switched in, or null
     */
    public int[] getPopAnimation() {
        return null;
    }

    /**
     * Called on a back press while this fragment is shown.
     *
     * @return true if the fragment handled it; false lets the activity go back
     */
    public boolean onBack() {
        return false;
    }
}
