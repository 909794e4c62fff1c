/*
 * Binds the bill result layout, a LinearLayout root with a toolbar, a RecyclerView of detail rows
 * and a done button, to typed fields. Both inflate overloads end in bind, which returns the
 * binding only when all three views are found and otherwise throws naming the missing one.
 */
package acquire.core.databinding;

import acquire.base.widget.PrimaryToolbar;
import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentResultBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final PrimaryToolbar toolbar;

  private CoreFragmentResultBillBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull RecyclerView rvDetail,
      @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvDetail = rvDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentResultBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentResultBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the root detached until the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.core_fragment_result_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentResultBillBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it is tried, so the failure path can report it.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new CoreFragmentResultBillBinding((LinearLayout) rootView, btnDone, rvDetail, toolbar);
    }
    // If only toolbar is absent, id is R.id.toolbar and its full resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
