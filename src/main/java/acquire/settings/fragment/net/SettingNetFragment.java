/*
 * Builds the communication settings screen as an ordered list of edit and switch rows, each tied
 * to a parameter key, with digit and length limits on the text inputs. The QR and MQTT address and
 * port rows use the same keys and limits as the matching rows in SettingQrFragment, so both
 * screens edit the same values; this screen adds a QR_USE_SSL switch, has no test actions and
 * supplies no callback.
 */
package acquire.settings.fragment.net;

import acquire.base.activity.callback.FragmentCallback;
import acquire.settings.BaseSettingFragment;
import acquire.settings.R;
import acquire.settings.widgets.IItemView;
import acquire.settings.widgets.item.EditTextItem;
import acquire.settings.widgets.item.SwitchItem;

import java.util.ArrayList;
import java.util.List;

public class SettingNetFragment extends BaseSettingFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_item_communication);
    }

    @Override
    protected List<IItemView> getItems() {
        // Rows appear in the order added. Timeout takes one to three digits, so 0–999; port takes
        // one to six digits; TPDU and NII have equal minimum and maximum lengths, 10 and 3, so
        // each must be exactly that many digits.
        List<IItemView> items = new ArrayList<>();

        // Communication settings
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_net_item_timeout).setDigits("0123456789")
                .setInputMinLen(1).setInputMaxLen(3).setParamKey("COMM_TIMEOUT").create());
        // A switch row bound to COMM_USE_SSL rather than a text field.
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_net_item_ssl).setParamKey("COMM_USE_SSL").create());
        // Server address needs at least one character but has no digit filter, so host names as
        // well as numeric addresses can be typed.
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_net_item_url).setInputMinLen(1).setParamKey("COMM_SERVER_ADDRESS").create());
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_net_item_port).setParamKey("COMM_PORT")
                .setDigits("0123456789").setInputMinLen(1).setInputMaxLen(6).create());
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_net_item_tpdu).setParamKey("COMM_TPDU")
                .setDigits("0123456789").setInputMaxLen(10).setInputMinLen(10).create());
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_net_item_nii).setParamKey("COMM_NII")
                .setDigits("0123456789").setInputMaxLen(3).setInputMinLen(3).create());

        // QR and MQTT Settings
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_qr_ssl_title).setParamKey("QR_USE_SSL").create());
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_qr_server_address_title)
                .setParamKey("QR_SERVER_ADDRESS").create());

        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_qr_server_port_title)
                .setParamKey("QR_SERVER_PORT").setInputMaxLen(5).setDigits("0123456789").create());

        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_mqtt_broker_address_title)
                .setParamKey("MQTT_BROKER_ADDRESS").create());

        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_mqtt_broker_port_title)
                .setParamKey("MQTT_BROKER_PORT").setInputMaxLen(5).setDigits("0123456789").create());

        return items;
    }

    /**
     * Returns null, so this fragment reports nothing back through a callback.
     */
    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
