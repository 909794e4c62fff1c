/*
 * Reuses the grid menu of SettingFragment, replacing only the title and the tiles. It shows two
 * tiles: the transactions the terminal supports and the config versions. Back behaves as in the
 * parent and ends the menu through the callback.
 */
package acquire.settings.fragment;

import acquire.base.activity.callback.SimpleCallback;
import acquire.settings.R;
import acquire.settings.fragment.system.SystemSupportFragment;
import acquire.settings.fragment.version.SettingVersionFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Grid menu of the vendor's settings, opened by the vendor password: the transactions the
 * terminal supports and the config versions.
 */
public class VendorFragment extends SettingFragment {

    public static VendorFragment newInstance(SimpleCallback callback) {
        VendorFragment fragment = new VendorFragment();
        // Sets the inherited callback field that the parent's onBack and getCallback use.
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.settings_vendor_title;
    }

    @Override
    protected List<Menu> getMenus() {
        // List order is grid order, so support comes first and versions second, both in the first
        // row of three.
        return Arrays.asList(
                new Menu(R.string.settings_system_item_support_transaction, R.drawable.settings_menu_support, SystemSupportFragment::new),
                new Menu(R.string.settings_menu_item_version, R.drawable.settings_menu_version, SettingVersionFragment::new));
    }
}
