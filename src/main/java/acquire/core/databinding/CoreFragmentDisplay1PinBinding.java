/*
 * Binds the display1 PIN prompt layout: an exit button plus amount and prompt text views, under a
 * LinearLayout root. The inflate overloads inflate R.layout.core_fragment_display1_pin and pass
 * the root to bind. bind resolves the three ids in order and throws a NullPointerException naming
 * the first one not found.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentDisplay1PinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Private so that instances come only from bind, which guarantees all three views were found.
   */
  private CoreFragmentDisplay1PinBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExit, @NonNull TextView tvAmount, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.tvAmount = tvAmount;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentDisplay1PinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentDisplay1PinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_display1_pin, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentDisplay1PinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups stop at the first null: if tv_amount is absent, tv_prompt is never searched and the
    // message names tv_amount.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must also be a LinearLayout for
      // the cast to pass.
      return new CoreFragmentDisplay1PinBinding((LinearLayout) rootView, btnExit, tvAmount,
          tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
