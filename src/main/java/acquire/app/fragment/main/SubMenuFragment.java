/*
 * Shows a folder's items as a grid with the folder's title in the toolbar. The title and items
 * given to newInstance are kept in fields and read when the view is built, and MainMenuAdapter
 * handles the clicks.
 */
package acquire.app.fragment.main;

import acquire.app.R;
import acquire.app.databinding.AppFragmentSubMenuBinding;
import acquire.app.fragment.main.menu.MainMenuAdapter;
import acquire.app.fragment.main.menu.MenuItem;
import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a menu folder (e.g. print, QR providers) under a toolbar with the folder's title;
 * back returns to the menu.
 */
public class SubMenuFragment extends BaseFragment {
    private String title;
    private List<MenuItem> items = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public static SubMenuFragment newInstance(String title, List<MenuItem> items) {
        SubMenuFragment fragment = new SubMenuFragment();
        fragment.title = title;
        fragment.items = items;
        // the title and items are kept when the activity is recreated
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppFragmentSubMenuBinding binding = AppFragmentSubMenuBinding.inflate(inflater, container, false);
        // The title text sits inside the included toolbar, so it is looked up by id under the
        // toolbar's view.
        TextView tvTitle = binding.toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        binding.rvMenu.setLayoutManager(new GridLayoutManager(mActivity, MenuFragment.COLUMNS));
        binding.rvMenu.setAdapter(new MainMenuAdapter(mActivity, items));
        return binding.getRoot();
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // Null: the folder hands no result back.
        return null;
    }

    @Override
    public int[] getPopAnimation() {
        // SupportDelegate.switchContent reads this when the fragment is switched in: it enters
        // with slide_left_in, and 0 means the fragment it replaces leaves with no animation.
        return new int[]{R.anim.slide_left_in, 0};
    }
}
