/*
 * Binds the display1 signature layout: an exit button and a prompt text view under a LinearLayout
 * root. The inflate overloads inflate R.layout.core_fragment_display1_signature and delegate to
 * bind, which looks up both ids in order and throws on the first one missing.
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

public final class CoreFragmentDisplay1SignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Only reached through bind, so btnExit and tvPrompt are set to views already found.
   */
  private CoreFragmentDisplay1SignatureBinding(@NonNull LinearLayout rootView,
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
  public static CoreFragmentDisplay1SignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentDisplay1SignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_display1_signature, parent, false);
    // When attachToParent is true the parent cannot be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentDisplay1SignatureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // btn_exit is checked before tv_prompt, so it is the one reported if both are gone.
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

      return new CoreFragmentDisplay1SignatureBinding((LinearLayout) rootView, btnExit, tvPrompt);
    }
    // id still holds the lookup that broke out of the block; its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
