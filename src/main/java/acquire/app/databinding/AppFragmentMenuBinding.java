/*
 * View binding for the app_fragment_menu layout. It holds a LinearLayout root and one required
 * RecyclerView, rvMenu. inflate always goes through bind, which throws a NullPointerException
 * naming rv_menu when that view is missing.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file R.layout.app_fragment_menu.
 */
@SuppressWarnings("UnusedDeclaration")
public final class AppFragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  private AppFragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view when asked, so bind gets the layout root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // With only one view to find, the labelled block either returns the binding or breaks out with
    // id set to rv_menu.
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other view type throws
      // ClassCastException.
      return new AppFragmentMenuBinding((LinearLayout) rootView, rvMenu);
    }
    // Builds the message from the id's package:type/entry name, for example "Missing required view
    // with ID: <package>:id/rv_menu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
