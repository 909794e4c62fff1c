/*
 * Shows the settings menu as a three-column grid with one tile per entry of getMenus, under the
 * title from getTitle. Tapping a tile asks its supplier for a new page fragment and switches to it
 * through mSupportDelegate. Subclasses change only the title and the tiles. Back from the menu
 * calls the callback's result and reports the event as handled.
 */
package acquire.settings.fragment;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.SimpleCallback;
import acquire.base.widget.BaseBindingRecyclerAdapter;
import acquire.settings.R;
import acquire.settings.databinding.SettingsFragmentGridMenuBinding;
import acquire.settings.databinding.SettingsGridMenuItemBinding;
import acquire.settings.fragment.net.SettingNetFragment;
import acquire.settings.fragment.system.SettingSystemFragment;
import acquire.settings.fragment.version.SettingVersionFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * Grid menu of the settings pages; a tile opens its page. Back from the menu ends settings
 * through the callback.
 */
public class SettingFragment extends BaseFragment {
    /**
     * Tiles per grid row; four tiles fill one row and start a second.
     */
    private static final int COLUMNS = 3;
    /**
     * Package-visible so newInstance here and in VendorFragment can set it; onBack and getCallback
     * both read it.
     */
    SimpleCallback mCallback;

    /**
     * One tile: name, icon and the page it opens.
     */
    protected static class Menu {
        final int name;
        final int icon;
        /**
         * A supplier rather than a fragment, so each tap builds a fresh page instead of reusing
         * one that may already be attached.
         */
        final Supplier<Fragment> page;

        protected Menu(int name, int icon, Supplier<Fragment> page) {
            this.name = name;
            this.icon = icon;
            this.page = page;
        }
    }

    public static SettingFragment newInstance(SimpleCallback callback) {
        SettingFragment fragment = new SettingFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    protected int getTitle() {
        return R.string.settings_menu_title;
    }

    protected List<Menu> getMenus() {
        // The QR page gets a callback that pops the back stack, which returns to this menu when
        // that page finishes.
        return Arrays.asList(
                new Menu(R.string.settings_menu_item_communication, R.drawable.settings_menu_communication, SettingNetFragment::new),
                new Menu(R.string.settings_menu_title_qr, R.drawable.settings_menu_qr,
                        () -> SettingQrFragment.newInstance(() -> mActivity.getSupportFragmentManager().popBackStack())),
                new Menu(R.string.settings_menu_item_system, R.drawable.settings_menu_system, SettingSystemFragment::new),
                new Menu(R.string.settings_menu_item_version, R.drawable.settings_menu_version, SettingVersionFragment::new));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingsFragmentGridMenuBinding binding = SettingsFragmentGridMenuBinding.inflate(inflater, container, false);
        TextView tvTitle = binding.toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(getTitle());
        // Built once per view creation; bindItemData and getItemCount both read this same list, so
        // positions and count always match.
        List<Menu> menus = getMenus();
        binding.rvMenu.setLayoutManager(new GridLayoutManager(mActivity, COLUMNS));
        binding.rvMenu.setAdapter(new BaseBindingRecyclerAdapter<SettingsGridMenuItemBinding>() {
            @Override
            protected void bindItemData(SettingsGridMenuItemBinding item, int position) {
                Menu menu = menus.get(position);
                item.tvName.setText(menu.name);
                item.icon.setImageResource(menu.icon);
                // The supplier runs on each click, so every tap opens a new instance of the page.
                item.getRoot().setOnClickListener(v -> mSupportDelegate.switchContent(menu.page.get()));
            }

            @Override
            protected Class<SettingsGridMenuItemBinding> getViewBindingClass() {
                return SettingsGridMenuItemBinding.class;
            }

            @Override
            public int getItemCount() {
                return menus.size();
            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean onBack() {
        // Returning true keeps the default back handling from running; leaving settings is up to
        // the callback.
        mCallback.result();
        return true;
    }

    @Override
    public SimpleCallback getCallback() {
        return mCallback;
    }
}
