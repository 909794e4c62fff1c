/*
 * Binds the menu-button card layout, whose root is a MaterialCardView, to its icon and label. The
 * card is exposed twice, as the root and as cardButton, because it is the layout's top element
 * rather than a child that could be looked up. inflate loads the layout and passes the root to
 * bind, which requires both children and throws, naming the first one absent.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemMenuButtonCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardButton;

  @NonNull
  public final ImageView ivButtonIcon;

  @NonNull
  public final TextView tvButtonText;

  private ItemMenuButtonCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardButton, @NonNull ImageView ivButtonIcon,
      @NonNull TextView tvButtonText) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.ivButtonIcon = ivButtonIcon;
    this.tvButtonText = tvButtonText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuButtonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added by
    // hand and the parent must not be null.
    View root = inflater.inflate(R.layout.item_menu_button_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuButtonCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // cardButton is taken from the root directly, before id is first assigned, so no
      // missing-view failure can name it. A root that is not a MaterialCardView throws
      // ClassCastException here instead.
      MaterialCardView cardButton = (MaterialCardView) rootView;

      // The icon is checked before the text, so if both are missing the message names
      // iv_button_icon.
      id = R.id.iv_button_icon;
      ImageView ivButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonIcon == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      return new ItemMenuButtonCardBinding((MaterialCardView) rootView, cardButton, ivButtonIcon,
          tvButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
