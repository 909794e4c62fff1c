/*
 * Shows three label and value rows in a list and reports back through its callback when the user
 * leaves. titles and contents are parallel arrays read at the same position, and the row count
 * comes from titles alone. Confirm and back both end in the callback's result.
 */
package acquire.core.fragment.about;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.SimpleCallback;
import acquire.base.utils.AppUtils;
import acquire.base.widget.BaseBindingRecyclerAdapter;
import acquire.core.R;
import acquire.core.databinding.CoreAboutItemBinding;
import acquire.core.databinding.CoreFragmentAboutBinding;
import acquire.sdk.device.BDevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The app's name and version and the terminal's serial number.
 */
public class AboutFragment extends BaseFragment {
    private SimpleCallback mCallback;

    /**
     * The callback is set only here; a fragment made with the plain constructor has none, and
     * onBack calls it without a check.
     */
    public static AboutFragment newInstance(SimpleCallback callback) {
        AboutFragment fragment = new AboutFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoreFragmentAboutBinding binding = CoreFragmentAboutBinding.inflate(inflater, container, false);
        int[] titles = {R.string.core_about_app_name, R.string.core_about_version, R.string.core_about_sn};
        // Same order as titles: the label at index i describes the value at index i, so both
        // arrays must change together.
        String[] contents = {AppUtils.getAppName(mActivity), AppUtils.getAppVersionName(mActivity), BDevice.getSn()};
        binding.rvVersion.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvVersion.setAdapter(new BaseBindingRecyclerAdapter<CoreAboutItemBinding>() {
            @Override
            protected void bindItemData(CoreAboutItemBinding item, int position) {
                item.tvInfoTitle.setText(titles[position]);
                item.tvInfoContent.setText(contents[position]);
            }

            @Override
            protected Class<CoreAboutItemBinding> getViewBindingClass() {
                return CoreAboutItemBinding.class;
            }

            @Override
            public int getItemCount() {
                // Counts titles only; a shorter contents array would throw when a position past
                // its end is bound.
                return titles.length;
            }
        });
        binding.btnConfirm.setOnClickListener(v -> onBack());
        return binding.getRoot();
    }

    @Override
    public boolean onBack() {
        mCallback.result();
        // true reports the back press as handled, after the callback has run.
        return true;
    }

    @Override
    public SimpleCallback getCallback() {
        return mCallback;
    }
}
