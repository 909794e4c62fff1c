package acquire.settings.widgets.item;

import acquire.base.activity.BaseActivity;
import acquire.base.utils.ParamsUtils;
import acquire.settings.databinding.SettingsItemSwitchBinding;
import acquire.settings.widgets.IItemView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Row for an on/off parameter: the switch shows the value stored through ParamsUtils under the
 * row's key and stores "true" or "false" there on every change, before the change listener runs.
 */
public class SwitchItem implements IItemView {
    private final SettingsItemSwitchBinding binding;

    private SwitchItem(BaseActivity activity) {
        binding = SettingsItemSwitchBinding.inflate(LayoutInflater.from(activity));
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    public static class Builder {
        private final BaseActivity activity;
        private String title;
        private String paramKey;
        private boolean defValue;
        private CompoundButton.OnCheckedChangeListener listener;

        public Builder(BaseActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(int titleRes) {
            this.title = activity.getString(titleRes);
            return this;
        }

        public Builder setParamKey(String paramKey) {
            return setParamKey(paramKey, false);
        }

        /**
         * @param defValue the state shown while the key has no value
         */
        public Builder setParamKey(String paramKey, boolean defValue) {
            this.paramKey = paramKey;
            this.defValue = defValue;
            return this;
        }

        public Builder setCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public SwitchItem create() {
            SwitchItem item = new SwitchItem(activity);
            SettingsItemSwitchBinding binding = item.binding;
            binding.tvTitle.setText(title);
            binding.tvMessage.setVisibility(View.GONE);
            binding.mask.setVisibility(View.GONE);
            // every row's switch has the same id: a restored view state would land in all of them
            binding.switchButton.setSaveEnabled(false);
            binding.switchButton.setChecked(ParamsUtils.getBoolean(paramKey, defValue));
            binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ParamsUtils.setBoolean(paramKey, isChecked);
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            });
            binding.rlSwitch.setOnClickListener(v -> binding.switchButton.toggle());
            return item;
        }
    }
}
