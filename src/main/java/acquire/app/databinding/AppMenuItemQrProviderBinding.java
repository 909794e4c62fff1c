/*
 * Holds the views of one QR provider menu item so callers reach them as fields instead of looking
 * them up by id. inflate creates the item's view from its layout and passes it to bind. bind finds
 * the three required child views under the root and throws a NullPointerException naming the first
 * one absent. bind can also be used alone on a view that is already inflated.
 */
package acquire.app.databinding;

import acquire.app.R;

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

/**
 * Binding for one QR provider menu item (layout app_menu_item_qr_provider): the clickable card
 * cvIcon holding the provider's icon, and its name tvName.
 */
public final class AppMenuItemQrProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cvIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  private AppMenuItemQrProviderBinding(@NonNull LinearLayout rootView, @NonNull View cvIcon,
      @NonNull ImageView icon, @NonNull TextView tvName) {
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
  public static AppMenuItemQrProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMenuItemQrProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when attaching, because inflate would
    // otherwise return the parent instead of the item. The parent still supplies its layout
    // params, and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.app_menu_item_qr_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMenuItemQrProviderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and the block is left, id still names
    // that view for the message below.
    missingId: {
      id = R.id.cvIcon;
      View cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      return new AppMenuItemQrProviderBinding((LinearLayout) rootView, cvIcon, icon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
