/*
 * Binds the display1 card prompt layout: an exit button, an entry image and three text views under
 * a LinearLayout root. Both inflate overloads inflate R.layout.core_fragment_display1_card and
 * delegate to bind. bind looks up each required id and throws on the first gap, so only a fully
 * resolved tree yields a binding.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentDisplay1CardBinding implements ViewBinding {
  /**
   * Held as LinearLayout to match the cast in bind; getRoot narrows the ViewBinding return type
   * accordingly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final ImageView ivEntry;

  /**
   * The id manual is bound here as a TextView, while the card layout binds the same id name as a
   * MaterialButton; each binding types it by its own layout.
   */
  @NonNull
  public final TextView manual;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPrompt;

  private CoreFragmentDisplay1CardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExit, @NonNull ImageView ivEntry, @NonNull TextView manual,
      @NonNull TextView tvAmount, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.ivEntry = ivEntry;
    this.manual = manual;
    this.tvAmount = tvAmount;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentDisplay1CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentDisplay1CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but never attached by the
    // inflater, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.core_fragment_display1_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentDisplay1CardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // btn_exit is checked first, so a layout missing every child reports btn_exit.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.iv_entry;
      ImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      id = R.id.manual;
      TextView manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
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

      return new CoreFragmentDisplay1CardBinding((LinearLayout) rootView, btnExit, ivEntry, manual,
          tvAmount, tvPrompt);
    }
    // id names the lookup that broke out; getResourceName turns it into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
