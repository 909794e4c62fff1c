/*
 * Turns two buttons and the back key into the two outcomes of the callback given to newInstance;
 * it keeps no state beyond that callback.
 */
package acquire.core.fragment.print;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.core.databinding.CoreFragmentPrintNoPaperBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Shown when the printer reports no paper: Reprint (onSuccess) once paper is loaded, or Cancel
 * (onFail), which back does too.
 */
public class PrintNoPaperFragment extends BaseFragment {
    private FragmentCallback<Void> mCallback;

    public static PrintNoPaperFragment newInstance(FragmentCallback<Void> callback) {
        PrintNoPaperFragment fragment = new PrintNoPaperFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoreFragmentPrintNoPaperBinding binding = CoreFragmentPrintNoPaperBinding.inflate(inflater, container, false);
        binding.btnReprint.setOnClickListener(v -> mCallback.onSuccess(null));
        binding.btnCancel.setOnClickListener(v -> onBack());
        return binding.getRoot();
    }

    @Override
    public boolean onBack() {
        // Sends no message text, so the caller supplies its own, as PrintFragment does with the
        // out-of-paper text; code 0 is the code the other steps use on cancel.
        mCallback.onFail(0, null);
        return true;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return mCallback;
    }
}
