/*
 * Binds the display1 QR code layout, whose only required child is an exit button under a
 * LinearLayout root. Inflation uses R.layout.core_fragment_display1_qrcode and then bind, which
 * throws if btn_exit is absent.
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

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentDisplay1QrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  /**
   * Called only from bind, once btn_exit has been found.
   */
  private CoreFragmentDisplay1QrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExit) {
    this.rootView = rootView;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentDisplay1QrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentDisplay1QrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so the returned root is the
    // layout's own.
    View root = inflater.inflate(R.layout.core_fragment_display1_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentDisplay1QrcodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // With a single lookup, the only id that can be reported missing is btn_exit.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast even though btn_exit was found.
      return new CoreFragmentDisplay1QrcodeBinding((LinearLayout) rootView, btnExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
