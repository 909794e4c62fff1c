/*
 * Binds the grid menu layout, a LinearLayout root holding a RecyclerView for the menu and a
 * toolbar, and hands them out as fields. inflate creates the views and then delegates to bind,
 * which looks up both children and throws if either is absent.
 */
package acquire.settings.databinding;

import acquire.base.widget.PrimaryToolbar;
import acquire.settings.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsFragmentGridMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final PrimaryToolbar toolbar;

  private SettingsFragmentGridMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMenu, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentGridMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentGridMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root, not the parent, is returned; addView
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_fragment_grid_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentGridMenuBinding bind(@NonNull View rootView) {
    int id;
    // rv_menu is checked before toolbar, so if both are missing the error names rv_menu.
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingsFragmentGridMenuBinding((LinearLayout) rootView, rvMenu, toolbar);
    }
    // Reached only through a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
