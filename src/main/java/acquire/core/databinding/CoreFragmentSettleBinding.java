/*
 * Wraps a core_fragment_settle view tree and exposes a button, a checkbox and a RecyclerView
 * beside its LinearLayout root. inflate inflates the layout, optionally adds it to the parent, and
 * passes the root to bind. bind resolves the three ids in order. It returns a binding holding all
 * three views, or throws naming the first id it could not find.
 */
package acquire.core.databinding;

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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CoreFragmentSettleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettle;

  @NonNull
  public final MaterialCheckBox cbAll;

  @NonNull
  public final RecyclerView rvMerchants;

  private CoreFragmentSettleBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSettle,
      @NonNull MaterialCheckBox cbAll, @NonNull RecyclerView rvMerchants) {
    this.rootView = rootView;
    this.btnSettle = btnSettle;
    this.cbAll = cbAll;
    this.rvMerchants = rvMerchants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attachment happens through addView, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.core_fragment_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentSettleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the missing view.
    // Checking stops at the first null: with btn_settle present and cb_all absent, rv_merchants is
    // never looked up.
    missingId: {
      id = R.id.btn_settle;
      MaterialButton btnSettle = ViewBindings.findChildViewById(rootView, id);
      if (btnSettle == null) {
        break missingId;
      }

      id = R.id.cb_all;
      MaterialCheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.rv_merchants;
      RecyclerView rvMerchants = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchants == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new CoreFragmentSettleBinding((LinearLayout) rootView, btnSettle, cbAll, rvMerchants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
