/*
 * Binds the external PIN layout: four text views under a LinearLayout root. Inflation uses
 * R.layout.core_fragment_extern_pin and then bind, which resolves each id in a fixed order and
 * throws naming the first absent one. Unlike the display1 bindings there is no exit button, so
 * every bound view is a TextView.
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

public final class CoreFragmentExternPinBinding implements ViewBinding {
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

  /**
   * Private; bind calls it only after all four lookups succeed, so no field is null.
   */
  private CoreFragmentExternPinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCardOrg, @NonNull TextView tvMsg, @NonNull TextView tvPan) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCardOrg = tvCardOrg;
    this.tvMsg = tvMsg;
    this.tvPan = tvPan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentExternPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentExternPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; attaching, if requested, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.core_fragment_extern_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentExternPinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // For a layout lacking tv_card_org and tv_pan, the message names tv_card_org, the earlier of
    // the two checks.
    missingId: {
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

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new CoreFragmentExternPinBinding((LinearLayout) rootView, tvAmount, tvCardOrg, tvMsg,
          tvPan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
