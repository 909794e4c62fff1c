package acquire.settings;

import acquire.base.activity.BaseFragment;
import acquire.base.chain.Interceptor;
import acquire.base.utils.ParamsUtils;
import acquire.base.widget.dialog.edit.EditDialog;
import acquire.core.bean.CommonBean;
import acquire.settings.databinding.SettingsFragmentBaseSettingBinding;
import acquire.settings.widgets.IItemView;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A settings page: a toolbar with the page's title over the rows of {@link #getItems()}, in order.
 */
public abstract class BaseSettingFragment extends BaseFragment {
    /**
     * ParamsUtils key of the safe (security) password.
     */
    public static final String SAFE_PASSWORD_KEY = "PASSWORD_SECURITY";
    private SettingsFragmentBaseSettingBinding binding;

    protected abstract String getTitle();

    /**
     * @return the rows of the page, built anew on each call
     */
    protected abstract List<IItemView> getItems();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsFragmentBaseSettingBinding.inflate(inflater, container, false);
        TextView tvTitle = binding.toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(getTitle());
        refreshItems();
        return binding.getRoot();
    }

    /**
     * Builds the rows again, so they show the values stored now.
     */
    public void refreshItems() {
        binding.llContainer.removeAllViews();
        for (IItemView item : getItems()) {
            binding.llContainer.addView(item.getView());
        }
    }

    /**
     * @return an interceptor that asks the safe password and hands on only when it matches the
     * stored one; a wrong one keeps the prompt open, back closes it and stops the job
     */
    protected Interceptor<CommonBean<String>> getSafePasswordInterceptor() {
        return (data, next) -> new EditDialog.Builder(mActivity)
                .setTitle(R.string.settings_safe_password_title)
                .setBackEnable(true)
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                .setConfirmButton((dialog, content) -> {
                    if (!content.equals(ParamsUtils.getString(SAFE_PASSWORD_KEY))) {
                        dialog.getContentEdit().setError(getString(R.string.settings_password_wrong));
                        return false;
                    }
                    next.run();
                    return true;
                })
                .show();
    }
}
