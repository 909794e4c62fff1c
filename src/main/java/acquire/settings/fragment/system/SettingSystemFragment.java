/*
 * Builds the rows of the system settings page. Each row is bound through setParamKey to a named
 * parameter, and the rows come in four kinds: text rows that open sub-pages, text fields limited
 * to digits or hex, an amount field with bounds, and on/off switches. getItems makes a new list
 * and new items with their listeners on every call. The second-screen switch appears only if a
 * second display is found while the list is built. The logo switch also acts on LogoUtils each
 * time it is toggled.
 */
package acquire.settings.fragment.system;

import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.DisplayUtils;
import acquire.core.utils.LogoUtils;
import acquire.settings.BaseSettingFragment;
import acquire.settings.R;
import acquire.settings.widgets.IItemView;
import acquire.settings.widgets.item.AmountItem;
import acquire.settings.widgets.item.EditTextItem;
import acquire.settings.widgets.item.SwitchItem;
import acquire.settings.widgets.item.TextItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in the title, item and callback hooks of BaseSettingFragment, and uses the inherited
 * mActivity and mSupportDelegate without setting them here.
 */
public class SettingSystemFragment extends BaseSettingFragment {
    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_item_system);
    }

    /**
     * Items go into the list in the order they are added. The second-screen switch is the only
     * conditional row, so the list holds one item fewer when DisplayUtils.getDisplay2 returns
     * null.
     */
    @Override
    protected List<IItemView> getItems() {
        // The text fields below pair a character set with a length range. The trace number takes
        // exactly six decimal digits, such as 000123. The transaction count takes one to four
        // digits, so at most 9999. The currency code takes exactly three digits. TTQ takes exactly
        // eight characters from 0-9 and uppercase A-F, which is four bytes written in hex. The
        // refund amount is bounded from 1.0 up to 9,999,999,999.99.
        List<IItemView> items = new ArrayList<>();

        /* 支持交易 **/
        items.add(new TextItem.Builder(mActivity).setTitle(getString(R.string.settings_system_item_support_transaction))
                .setOnClickListener(v -> mSupportDelegate.switchContent(new SystemSupportFragment()))
                .create());

        // 时间设置
        items.add(new TextItem.Builder(mActivity).setTitle(R.string.settings_system_item_time)
                .setOnClickListener(v -> mSupportDelegate.switchContent(new SystemTimeFragment()))
                .create());

        // 流水号
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_system_item_trace_no)
                .setParamKey("BASE_TRACE_NO").setDigits("0123456789")
                .setInputMinLen(6).setInputMaxLen(6)
                .create());

        // 最大退货金额
        items.add(new AmountItem.Builder(mActivity).setParamKey("BASE_MAX_REFUND_AMOUNT")
                .setTitle(R.string.settings_system_item_refund_max_money).setMaxValue(9_999_999_999.99).setMinValue(1.0)
                .create());

        // 最大交易笔数
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_system_item_max_count)
                .setParamKey("BASE_MAX_TRANS_COUNT").setDigits("0123456789")
                .setInputMinLen(1).setInputMaxLen(4)
                .create());
        // 货币代码
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_system_item_currency_code)
                .setParamKey("BASE_CURRENCY_CODE").setDigits("0123456789")
                .setInputMinLen(3).setInputMaxLen(3)
                .create());
        // 撤销刷卡
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_void_card)
                .setParamKey("OTHER_VOID_CARD")
                .create());
        // 撤销输密
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_void_pin)
                .setParamKey("OTHER_VOID_PIN")
                .create());
        // 只有存在第二屏时才显示该按钮
        if (DisplayUtils.getDisplay2(mActivity) != null) {
            // 第二屏显示器，显示在第二屏的顶端
            items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_second_screen_top)
                    .setParamKey("OTHER_SECOND_SCREEN_TOP")
                    .create());
        }
        // 第三联账单显示
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_third_bill_show)
                .setParamKey("OTHER_THRID_BILL_SHOW")
                .create());
        // 小费输入
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_input_tip)
                .setParamKey("OTHER_TIP_INPUT")
                .create());

        // 支持IC/MSR Fallback
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_chip_msr_fallback)
                .setParamKey("CHIP_MSR_FALLBACK")
                .create());
        // 支持IC/MSR Scheme Fallback
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_chip_msr_scheme_fallback)
                .setParamKey("CHIP_MSR_SCHEME_FALLBACK")
                .create());
        // 支持IC/MSR Tech Fallback
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_chip_msr_tech_fallback)
                .setParamKey("CHIP_MSR_TECH_FALLBACK")
                .create());

        // 手输卡号强制PIN
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_force_pin_manual)
                .setParamKey("PIN_FOR_MANUAL")
                .create());

        // 非接TTQ
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_system_item_ttq_ctls)
                .setParamKey("TTQ_CTLS").setDigits("0123456789ABCDEF")
                .setInputMinLen(8).setInputMaxLen(8)
                .create());
        // 强制离线退货
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_force_offline_refund)
                .setParamKey("OFFLINE_REFUND")
                .create());

        // Unlike most switches here, this one passes false as a second argument to setParamKey, as
        // OLD_LAYOUT does further down. It also attaches a listener that runs on each change of
        // the switch.
        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_logo_mode)
                .setParamKey("LOGO_DYNAMIC", false)
                .setCheckChangeListener((buttonView, isChecked) -> {
                    // The logo cache is cleared on every toggle, whether the switch is turned on
                    // or off.
                    LogoUtils.invalidateCache();
                    if (isChecked) {
                        // A preload is requested only when the switch is turned on. Turning it off
                        // leaves the cache cleared with nothing reloaded.
                        LogoUtils.preloadLogo();
                    }
                })
                .create());

        // The logo URL field sets only a maximum length of 256 characters, with no character
        // filter and no minimum length.
        items.add(new EditTextItem.Builder(mActivity).setTitle(R.string.settings_system_item_logo_url)
                .setParamKey("LOGO_URL")
                .setInputMaxLen(256)
                .create());

        items.add(new SwitchItem.Builder(mActivity).setTitle(R.string.settings_system_item_old_layout)
                .setParamKey("OLD_LAYOUT", false)
                .create());

        return items;
    }

    /**
     * 系统设置页面，不需要实现当前的callback
     */
    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

}
