/*
 * Binds the record detail layout to typed fields: a LinearLayout root with a toolbar, transaction
 * name, status and amount text, a RecyclerView of detail rows and a confirm button. Either inflate
 * overload inflates core_fragment_record_detail and passes the root to bind, and bind can also be
 * used on a view inflated elsewhere. Every field is required, so a binding only exists when all
 * six views were found.
 */
package acquire.core.databinding;

import acquire.base.widget.PrimaryToolbar;
import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentRecordDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTransName;

  @NonNull
  public final TextView tvTransStatus;

  private CoreFragmentRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull RecyclerView rvDetail,
      @NonNull PrimaryToolbar toolbar, @NonNull TextView tvAmount, @NonNull TextView tvTransName,
      @NonNull TextView tvTransStatus) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvDetail = rvDetail;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvTransName = tvTransName;
    this.tvTransStatus = tvTransStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is true the
    // root is added by addView below, so parent must not be null then.
    View root = inflater.inflate(R.layout.core_fragment_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null one decides which id is reported, even if
    // later views are missing too.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_trans_name;
      TextView tvTransName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransName == null) {
        break missingId;
      }

      id = R.id.tv_trans_status;
      TextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      return new CoreFragmentRecordDetailBinding((LinearLayout) rootView, btnConfirm, rvDetail,
          toolbar, tvAmount, tvTransName, tvTransStatus);
    }
    // For a layout lacking both tv_trans_name and tv_trans_status, the checks stop at
    // tv_trans_name, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
