/*
 * Builds the version settings screen: four editable config version strings, a read-only
 * last-updated entry, a guarded reset entry and the config file path. getItems reads the version
 * map once to fill the item messages, but each edit dialog reads its starting text again through
 * getVersion when it is opened. Confirming an edit or a reset writes through ConfigFileManager,
 * shows a toast and calls refreshItems, so the list is rebuilt from the new stored values. The
 * reset entry runs getSafePasswordInterceptor before its confirmation dialog can appear.
 */
package acquire.settings.fragment.version;

import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ToastUtils;
import acquire.base.widget.dialog.edit.EditDialog;
import acquire.base.widget.dialog.message.MessageDialog;
import acquire.core.config.ConfigFileManager;
import acquire.settings.BaseSettingFragment;
import acquire.settings.R;
import acquire.settings.widgets.IItemView;
import acquire.settings.widgets.item.TextItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingVersionFragment extends BaseSettingFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_item_version);
    }

    @Override
    protected List<IItemView> getItems() {
        // Items appear on screen in the order they are added below.
        List<IItemView> result = new ArrayList<>();
        
        // Get version information from ConfigFileManager
        Map<String, String> versions = ConfigFileManager.getVersions();
        
        // Add individual config items
        result.add(new TextItem.Builder(mActivity)
                .setTitle(R.string.settings_version_parameter_config)
                .setMessage(versions.get("parameter_config"))
                .setOnClickListener(v -> {
                    // The value is read again at click time rather than taken from the versions
                    // map built with the list, so the dialog starts from what is stored now.
                    String currentValue = ConfigFileManager.getVersion("parameter_config");
                    // Input is capped at 20 characters; the text is stored as typed, with no other
                    // checks here.
                    new EditDialog.Builder(mActivity)
                            .setTitle(R.string.settings_version_parameter_config)
                            .setBackEnable(true)
                            .setContent(currentValue)
                            .setMaxLength(20)
                            .setConfirmButton((dlg, content) -> {
                                // The key written here is the same key read above and shown in the
                                // item message, so the edit and the display stay in step.
                                ConfigFileManager.setVersion("parameter_config", content);
                                ToastUtils.showToast(R.string.settings_version_updated);
                                // refreshItems rebuilds the list so the new version shows in the
                                // message; true accepts the input, while handlers elsewhere return
                                // false to keep a dialog open on bad input.
                                refreshItems();
                                return true;
                            }).show();
                })
                .create());
        
        // Same edit flow as above, for the "emv_config" key.
        result.add(new TextItem.Builder(mActivity)
                .setTitle(R.string.settings_version_emv_config)
                .setMessage(versions.get("emv_config"))
                .setOnClickListener(v -> {
                    String currentValue = ConfigFileManager.getVersion("emv_config");
                    new EditDialog.Builder(mActivity)
                            .setTitle(R.string.settings_version_emv_config)
                            .setBackEnable(true)
                            .setContent(currentValue)
                            .setMaxLength(20)
                            .setConfirmButton((dlg, content) -> {
                                ConfigFileManager.setVersion("emv_config", content);
                                ToastUtils.showToast(R.string.settings_version_updated);
                                refreshItems();
                                return true;
                            }).show();
                })
                .create());
        
        // Same edit flow, for the "keys_config" key.
        result.add(new TextItem.Builder(mActivity)
                .setTitle(R.string.settings_version_keys_config)
                .setMessage(versions.get("keys_config"))
                .setOnClickListener(v -> {
                    String currentValue = ConfigFileManager.getVersion("keys_config");
                    new EditDialog.Builder(mActivity)
                            .setTitle(R.string.settings_version_keys_config)
                            .setBackEnable(true)
                            .setContent(currentValue)
                            .setMaxLength(20)
                            .setConfirmButton((dlg, content) -> {
                                ConfigFileManager.setVersion("keys_config", content);
                                ToastUtils.showToast(R.string.settings_version_updated);
                                refreshItems();
                                return true;
                            }).show();
                })
                .create());
        
        // Same edit flow, for the "application" key.
        result.add(new TextItem.Builder(mActivity)
                .setTitle(R.string.settings_version_application)
                .setMessage(versions.get("application"))
                .setOnClickListener(v -> {
                    String currentValue = ConfigFileManager.getVersion("application");
                    new EditDialog.Builder(mActivity)
                            .setTitle(R.string.settings_version_application)
                            .setBackEnable(true)
                            .setContent(currentValue)
                            .setMaxLength(20)
                            .setConfirmButton((dlg, content) -> {
                                ConfigFileManager.setVersion("application", content);
                                ToastUtils.showToast(R.string.settings_version_updated);
                                refreshItems();
                                return true;
                            }).show();
                })
                .create());
        
        // Add last updated time (read-only)
        try {
            // optString supplies "Never" when the key is absent, and the message below also maps
            // an empty value to "Never", so both cases show the same text.
            String lastUpdated = ConfigFileManager.getConfig().optString("last_updated", "Never");
            // A null listener leaves this entry read-only.
            result.add(new TextItem.Builder(mActivity)
                    .setTitle(R.string.settings_version_last_updated)
                    .setMessage(lastUpdated.isEmpty() ? "Never" : lastUpdated)
                    .setOnClickListener(null)
                    .create());
        } catch (Exception e) {
            // A failure only drops this entry; the reset and path items after it are still added.
            LoggerUtils.e("Failed to read last updated time", e);
        }
        
        // Add reset button
        result.add(new TextItem.Builder(mActivity)
                .setTitle(R.string.settings_version_reset_all)
                .setInterceptors(getSafePasswordInterceptor())
                .setOnClickListener(v -> {
                    // The reset needs an explicit confirm in this dialog; the cancel handler does
                    // nothing, so cancelling leaves the config untouched.
                    new MessageDialog.Builder(mActivity)
                            .setBackEnable(true)
                            .setTitle(R.string.settings_version_reset_title)
                            .setMessage(R.string.settings_version_reset_message)
                            .setConfirmButton(dlg -> {
                                // After the reset the list is rebuilt so every item shows the
                                // values read back from the config.
                                ConfigFileManager.resetConfig();
                                ToastUtils.showToast(R.string.settings_version_reset_success);
                                refreshItems();
                            })
                            .setCancelButton(dlg -> {
                                // Do nothing
                            })
                            .show();
                })
                .create());
        
        // Add config file location info
        result.add(new TextItem.Builder(mActivity)
                .setTitle(R.string.settings_version_config_path)
                .setMessage(ConfigFileManager.getConfigFilePath())
                .setOnClickListener(v -> {
                    // Tapping shows the same path again as a toast.
                    ToastUtils.showToast(ConfigFileManager.getConfigFilePath());
                })
                .create());
        
        return result;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // No result is passed back to the host activity.
        return null;
    }
}
