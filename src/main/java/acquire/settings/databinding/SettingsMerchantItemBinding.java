/*
 * Binds the settings_merchant_item layout, a LinearLayout row with a delete ImageView and four
 * TextViews named tvBatch, tvMid, tvTid and tvType, to typed final fields. Either inflate overload
 * leads into bind, which either finds all five children and calls the private constructor or
 * throws naming the first missing ID.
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

public final class SettingsMerchantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvTid;

  @NonNull
  public final TextView tvType;

  private SettingsMerchantItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvBatch, @NonNull TextView tvMid, @NonNull TextView tvTid,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvBatch = tvBatch;
    this.tvMid = tvMid;
    this.tvTid = tvTid;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMerchantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added afterwards,
   * so parent must not be null then.
   */
  @NonNull
  public static SettingsMerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_merchant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in declaration order: iv_delete, tv_batch, tv_mid, tv_tid, tv_type. Because id is
   * reassigned just before each lookup, a break leaves it on the failing ID; with only tv_tid
   * missing, the first three lookups succeed, the message reports tv_tid, and tv_type is not
   * looked up.
   */
  @NonNull
  public static SettingsMerchantItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_tid;
      TextView tvTid = ViewBindings.findChildViewById(rootView, id);
      if (tvTid == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SettingsMerchantItemBinding((LinearLayout) rootView, ivDelete, tvBatch, tvMid,
          tvTid, tvType);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
