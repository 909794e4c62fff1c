package acquire.app.fragment;

import acquire.app.R;
import acquire.app.databinding.FragmentHomescreenBinding;
import acquire.app.fragment.main.MainFragment;
import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.ParamsUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * The kiosk screen shown between cashier requests: the logo and the merchant, waiting for the
 * cashier; the button goes back to the menu, past the screens opened on top of it.
 */
public class HomescreenFragment extends BaseFragment {

    public static HomescreenFragment newInstance() {
        return new HomescreenFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHomescreenBinding binding = FragmentHomescreenBinding.inflate(inflater, container, false);
        binding.imageView.setImageResource(R.drawable.shukria_logo);
        binding.fullscreenContent.setText(ParamsUtils.getString("BASE_MERCHANT_NAME"));
        binding.dummyButton.setVisibility(View.GONE);
        binding.connectButton.setOnClickListener(v -> mActivity.getSupportFragmentManager().popBackStack(MainFragment.class.getName(), 0));
        return binding.getRoot();
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
