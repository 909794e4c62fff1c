/*
 * Binds the display1 scan layout, exposing just an exit button and a RelativeLayout root. Both
 * inflate overloads inflate R.layout.core_fragment_display1_scan and call bind, which throws if
 * btn_exit cannot be found.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentDisplay1ScanBinding implements ViewBinding {
  /**
   * RelativeLayout rather than LinearLayout, so changing the layout's root type means changing
   * this field, getRoot and the cast in bind together.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  private CoreFragmentDisplay1ScanBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnExit) {
    this.rootView = rootView;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentDisplay1ScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentDisplay1ScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.core_fragment_display1_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentDisplay1ScanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // btn_exit is the single required child; without it no binding is created.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      return new CoreFragmentDisplay1ScanBinding((RelativeLayout) rootView, btnExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
