/*
 * Wraps the grid-page layout, whose only bound view is its GridLayout root, so gridButtons and
 * getRoot return the same object. bind performs no child lookups and cannot report a missing id.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemMenuGridPageBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final GridLayout gridButtons;

  private ItemMenuGridPageBinding(@NonNull GridLayout rootView, @NonNull GridLayout gridButtons) {
    this.rootView = rootView;
    this.gridButtons = gridButtons;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuGridPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuGridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_grid_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuGridPageBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass both casts and
    // yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a GridLayout.
    GridLayout gridButtons = (GridLayout) rootView;

    return new ItemMenuGridPageBinding((GridLayout) rootView, gridButtons);
  }
}
