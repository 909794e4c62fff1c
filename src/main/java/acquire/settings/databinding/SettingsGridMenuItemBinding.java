/*
 * Binds one grid menu item: a LinearLayout root holding a MaterialCardView, an ImageView and a
 * TextView, exposed as cvIcon, icon and tvName. inflate creates the item, and bind fetches the
 * three children, failing with the id of the first one not found.
 */
package acquire.settings.databinding;

import acquire.settings.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class SettingsGridMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  private SettingsGridMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvIcon, @NonNull ImageView icon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.icon = icon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsGridMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsGridMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent passed and attachToParent false, the parent only supplies layout params, and
    // the item stays detached until addView runs.
    View root = inflater.inflate(R.layout.settings_grid_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsGridMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is cv_icon, icon, tv_name; when cv_icon is absent the others are not looked up and
    // the message names cv_icon.
    missingId: {
      id = R.id.cv_icon;
      MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById searches the root's descendants, so icon may sit at any depth below the
      // root, not only as a direct child.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails with ClassCastException.
      return new SettingsGridMenuItemBinding((LinearLayout) rootView, cvIcon, icon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
