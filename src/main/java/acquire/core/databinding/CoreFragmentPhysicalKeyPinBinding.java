/*
 * Inflates the core_fragment_physical_key_pin layout, or wraps an existing view from it, and
 * exposes its root LinearLayout and five TextViews as final fields. Both inflate overloads pass
 * the root to bind, the only caller of the private constructor. bind stops at the first id it
 * cannot find and throws a NullPointerException naming it.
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

public final class CoreFragmentPhysicalKeyPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardOrg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPan;

  @NonNull
  public final TextView tvPin;

  private CoreFragmentPhysicalKeyPinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvCardOrg, @NonNull TextView tvMsg,
      @NonNull TextView tvPan, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCardOrg = tvCardOrg;
    this.tvMsg = tvMsg;
    this.tvPan = tvPan;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentPhysicalKeyPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentPhysicalKeyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the result is the layout root that bind needs. Any
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.core_fragment_physical_key_pin, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentPhysicalKeyPinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // These five ids are the same R.id constants that CoreFragmentPinBinding uses for its text
      // views. Lookups are made only under this rootView, so each class binds the views of its own
      // layout.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_org;
      TextView tvCardOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_pan;
      TextView tvPan = ViewBindings.findChildViewById(rootView, id);
      if (tvPan == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CoreFragmentPhysicalKeyPinBinding((LinearLayout) rootView, tvAmount, tvCardOrg,
          tvMsg, tvPan, tvPin);
    }
    // For example, if tv_amount is found but tv_card_org is not, id is R.id.tv_card_org and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
