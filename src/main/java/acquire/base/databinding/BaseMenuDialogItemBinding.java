/*
 * Binds the base_menu_dialog_item layout: a FrameLayout root holding one AppCompatRadioButton with
 * id radio. inflate builds the view and calls bind, which returns a binding only if that radio
 * button is found and otherwise throws NullPointerException naming the id.
 */
package acquire.base.databinding;

import acquire.base.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseMenuDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatRadioButton radio;

  private BaseMenuDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRadioButton radio) {
    this.rootView = rootView;
    this.radio = radio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMenuDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMenuDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below when requested, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.base_menu_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMenuDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio;
      AppCompatRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new BaseMenuDialogItemBinding((FrameLayout) rootView, radio);
    }
    // Only one lookup exists, so this message always names the radio id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
