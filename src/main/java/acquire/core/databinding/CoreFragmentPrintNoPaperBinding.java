/*
 * Binds the print-no-paper layout, a RelativeLayout with cancel and reprint buttons inside a
 * LinearLayout container, to typed fields. Both inflate overloads end in bind, which resolves each
 * child by id and either returns a full binding or throws, so callers get all three views or none.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentPrintNoPaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnReprint;

  @NonNull
  public final LinearLayout llButtonContainer;

  private CoreFragmentPrintNoPaperBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnReprint,
      @NonNull LinearLayout llButtonContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReprint = btnReprint;
    this.llButtonContainer = llButtonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentPrintNoPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentPrintNoPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params from
    // parent. The addView call below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.core_fragment_print_no_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentPrintNoPaperBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the first view that was not
    // found.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reprint;
      MaterialButton btnReprint = ViewBindings.findChildViewById(rootView, id);
      if (btnReprint == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown.
      return new CoreFragmentPrintNoPaperBinding((RelativeLayout) rootView, btnCancel, btnReprint,
          llButtonContainer);
    }
    // Example: if btn_cancel is found but btn_reprint is not, id still equals R.id.btn_reprint and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
