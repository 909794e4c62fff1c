/*
 * Binds the core_bluetooth_item_view layout, a LinearLayout root holding two image views, a nested
 * LinearLayout and two text views. inflate builds the tree and hands it to bind, which resolves
 * the five children in field order. bind either returns a binding with every reference set or
 * throws naming the first missing view, leaving the later ones unchecked.
 */
package acquire.core.databinding;

import acquire.core.R;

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

public final class CoreBluetoothItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBonded;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDevice;

  private CoreBluetoothItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBonded, @NonNull ImageView ivType, @NonNull LinearLayout llText,
      @NonNull TextView tvDescription, @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.ivBonded = ivBonded;
    this.ivType = ivType;
    this.llText = llText;
    this.tvDescription = tvDescription;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreBluetoothItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreBluetoothItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the manual addView below means a true attachToParent requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.core_bluetooth_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreBluetoothItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step records its ID before searching, so the break leaves id on the failing view. For
    // example, with ll_text missing, iv_bonded and iv_type succeed, the block exits at ll_text,
    // and the two text views are never looked up.
    missingId: {
      id = R.id.iv_bonded;
      ImageView ivBonded = ViewBindings.findChildViewById(rootView, id);
      if (ivBonded == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_text;
      // llText has the same class as the root but is found by its own ID below rootView, so it is
      // a separate view from getRoot.
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's type; a layout whose root has another
      // type throws here.
      return new CoreBluetoothItemViewBinding((LinearLayout) rootView, ivBonded, ivType, llText,
          tvDescription, tvDevice);
    }
    // getResourceName turns the saved ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
