/*
 * Builds the rows of the transaction support sub-page, which SettingSystemFragment opens from its
 * support entry. The page holds nine switches, each bound through setParamKey to its own TRANS_
 * parameter key and titled with a kind of transaction. getItems creates a new list and new
 * switches on every call. getCallback returns null, as it does in the parent page.
 */
package acquire.settings.fragment.system;

import acquire.base.activity.callback.FragmentCallback;
import acquire.settings.BaseSettingFragment;
import acquire.settings.R;
import acquire.settings.widgets.IItemView;
import acquire.settings.widgets.item.SwitchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in the same three hooks of BaseSettingFragment as SettingSystemFragment, using the
 * inherited mActivity to build each switch.
 */
public class SystemSupportFragment extends BaseSettingFragment {
    @Override
    protected String getTitle() {
        return getString(R.string.settings_system_item_support_transaction);
    }

    @Override
    protected List<IItemView> getItems() {
        // Switches are added in a fixed order, from sale through settlement, with no conditions,
        // so the list always has nine entries.
        List<IItemView> items = new ArrayList<>();

        // Each switch calls setParamKey before setTitle, the reverse of the parent page's order.
        items.add(new SwitchItem.Builder(mActivity).setParamKey("TRANS_SALE")
                .setTitle(R.string.settings_system_support_item_sale)
                .create());
        items.add(new SwitchItem.Builder(mActivity).setParamKey("TRANS_VOID")
                .setTitle(R.string.settings_system_support_item_void_sale)
                .create());
        items.add(new SwitchItem.Builder(mActivity).setParamKey("TRANS_REFUND")
                .setTitle(R.string.settings_system_support_item_refund)
                .create());
        items.add(new SwitchItem.Builder(mActivity).setParamKey("TRANS_BALANCE")
                .setTitle(R.string.settings_system_support_item_balance)
                .create());
        items.add(new SwitchItem.Builder(mActivity).setParamKey("TRANS_PREAUTH")
                .setTitle(R.string.settings_system_support_item_preauth)
                .create());
        items.add(new SwitchItem.Builder(mActivity).setParamKey("TRANS_MOBILE_PAY")
                .setTitle(R.string.settings_system_support_item_scan_pay)
                .create());
        items.add(new SwitchItem.Builder(mActivity).setParamKey("TRANS_INSTALLMENT")
                .setTitle(R.string.settings_system_support_item_installment_pay)
                .create());
        items.add(new SwitchItem.Builder(mActivity).setParamKey("TRANS_PAY_LINK")
                .setTitle(R.string.settings_system_support_item_pay_link)
                .create());
        items.add(new SwitchItem.Builder(mActivity).setParamKey("TRANS_SETTLE")
                .setTitle(R.string.settings_system_support_item_settle)
                .create());

        return items;
    }

    /**
     * 支持交易设置，不需要实现当前的callback
     */
    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
