/*
 * Shows a fixed list of menu items as a grid. The list given to newInstance is passed on, as the
 * same list, to a MainMenuAdapter that handles the clicks.
 */
package acquire.app.fragment.main;

import acquire.app.databinding.AppFragmentMenuBinding;
import acquire.app.fragment.main.menu.MainMenuAdapter;
import acquire.app.fragment.main.menu.MenuItem;
import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the old layout's menu: its items in a grid of three columns.
 */
public class MenuFragment extends BaseFragment {
    /**
     * Package-visible so SubMenuFragment lays out its grid with the same three columns.
     */
    static final int COLUMNS = 3;
    /**
     * Starts empty, so an instance made without newInstance, such as one the framework recreates,
     * shows an empty grid.
     */
    private List<MenuItem> items = new ArrayList<>();

    public static MenuFragment newInstance(List<MenuItem> items) {
        MenuFragment fragment = new MenuFragment();
        fragment.items = items;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppFragmentMenuBinding binding = AppFragmentMenuBinding.inflate(inflater, container, false);
        binding.rvMenu.setLayoutManager(new GridLayoutManager(mActivity, COLUMNS));
        binding.rvMenu.setAdapter(new MainMenuAdapter(mActivity, items));
        return binding.getRoot();
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // Null: this page hands no result back.
        return null;
    }
}
