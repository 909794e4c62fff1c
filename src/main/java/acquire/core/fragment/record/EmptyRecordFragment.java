/*
 * Shows an empty-batch screen whose only action is to close it: a tap anywhere on the layout and
 * the back key both go through onBack, which calls the callback's result.
 */
package acquire.core.fragment.record;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.SimpleCallback;
import acquire.core.databinding.CoreFragmentEmptyRecordBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * No records in the batch; back (or a tap) closes it through the callback.
 */
public class EmptyRecordFragment extends BaseFragment {
    /**
     * Set only by newInstance, so the fragment must be built through it before it is shown.
     */
    private SimpleCallback mCallback;

    public static EmptyRecordFragment newInstance(SimpleCallback callback) {
        EmptyRecordFragment fragment = new EmptyRecordFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = CoreFragmentEmptyRecordBinding.inflate(inflater, container, false).getRoot();
        // Routes the tap through onBack so tap and back key end the screen the same way.
        root.setOnClickListener(v -> onBack());
        return root;
    }

    @Override
    public boolean onBack() {
        mCallback.result();
        // True tells the caller the back press is consumed here.
        return true;
    }

    @Override
    public SimpleCallback getCallback() {
        return mCallback;
    }
}
