/*
 * Gives typed access to the views of the core_presentation_dialog layout: two buttons, an icon, a
 * button container, a message text and a divider under a RelativeLayout root. Both inflate methods
 * end in bind, which looks up each child by id and passes them to the private constructor. Callers
 * that already hold an inflated tree call bind directly. The fields are final and set once, so one
 * binding always refers to the same view tree.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class CorePresentationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final MaterialDivider vLine;

  /**
   * Only bind calls this constructor, and it does so after all six lookups have succeeded, so none
   * of the public fields can be null.
   */
  private CorePresentationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llButtonContainer,
      @NonNull TextView tvMessage, @NonNull MaterialDivider vLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
    this.llButtonContainer = llButtonContainer;
    this.tvMessage = tvMessage;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout parameters for the root;
    // attaching is done by hand below. This means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.core_presentation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vLine;
      MaterialDivider vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new CorePresentationDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          ivIcon, llButtonContainer, tvMessage, vLine);
    }
    // id still holds the last id tried, so the message names the first absent child in lookup
    // order. Children after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
