/*
 * Binds the display1 manual-card layout, exposing only an exit button and a prompt text view from
 * a LinearLayout root. Inflation goes through R.layout.core_fragment_display1_card_manual and then
 * bind, which checks the two ids in order and throws if either is absent.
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

public final class CoreFragmentDisplay1CardManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Only bind constructs this, after both lookups succeed, so neither field is ever null.
   */
  private CoreFragmentDisplay1CardManualBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExit, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentDisplay1CardManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentDisplay1CardManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back here and handled below, so the inflater hands back the root
    // instead of the parent.
    View root = inflater.inflate(R.layout.core_fragment_display1_card_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentDisplay1CardManualBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // If btn_exit and tv_prompt are both missing, only btn_exit is reported.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new CoreFragmentDisplay1CardManualBinding((LinearLayout) rootView, btnExit, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
