/*
 * Binds the external scan layout, a LinearLayout root holding one TextInputEditText, etPaycode, to
 * a typed field. inflate delegates to bind, which throws if that view is missing.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

public final class CoreFragmentScanExternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etPaycode;

  private CoreFragmentScanExternBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etPaycode) {
    this.rootView = rootView;
    this.etPaycode = etPaycode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentScanExternBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentScanExternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.core_fragment_scan_extern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentScanExternBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_paycode;
      TextInputEditText etPaycode = ViewBindings.findChildViewById(rootView, id);
      if (etPaycode == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CoreFragmentScanExternBinding((LinearLayout) rootView, etPaycode);
    }
    // With a single lookup, id can only be R.id.et_paycode at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
