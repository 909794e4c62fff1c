/*
 * Gives typed access to the core_fragment_about layout, a LinearLayout root with a confirm button,
 * a RecyclerView named rvVersion and a PrimaryToolbar. inflate builds the tree and passes it to
 * bind, which resolves the three children in order. bind either returns a binding with all three
 * set or throws naming the first ID it could not find.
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

public final class CoreFragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RecyclerView rvVersion;

  @NonNull
  public final PrimaryToolbar toolbar;

  private CoreFragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull RecyclerView rvVersion,
      @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvVersion = rvVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes its layout params; when attachToParent is true the
    // view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.core_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if btn_confirm exists
    // but rv_version does not, the toolbar is never searched, and the message names rv_version.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_version;
      RecyclerView rvVersion = ViewBindings.findChildViewById(rootView, id);
      if (rvVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // PrimaryToolbar is the program's own widget type. If the view with this ID has a different
      // class, the assignment throws ClassCastException instead of reaching the break.
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root to match getRoot's type.
      return new CoreFragmentAboutBinding((LinearLayout) rootView, btnConfirm, rvVersion, toolbar);
    }
    // Reached only through a break, with id holding the view that failed, so the message gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
