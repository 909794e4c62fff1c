/*
 * Gives typed access to the views of the core_presentation_pin layout: thirteen keypad buttons
 * (digits 0 to 9, back, cancel and enter) and five text views for the amount, card org, message,
 * pan and pin. Unlike the other presentation layouts here, its root is a LinearLayout. Both
 * inflate methods pass their inflated root to bind. bind looks up all eighteen children by id in a
 * fixed order and builds the object through the private constructor. Each field is final and
 * refers to one view of that tree for the binding's whole life.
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

public final class CorePresentationPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each digit key has its own field; code that needs a key by digit value must map 0 to 9 onto
   * key0 to key9 itself, as the class offers no indexed access.
   */
  @NonNull
  public final MaterialButton key0;

  @NonNull
  public final MaterialButton key1;

  @NonNull
  public final MaterialButton key2;

  @NonNull
  public final MaterialButton key3;

  @NonNull
  public final MaterialButton key4;

  @NonNull
  public final MaterialButton key5;

  @NonNull
  public final MaterialButton key6;

  @NonNull
  public final MaterialButton key7;

  @NonNull
  public final MaterialButton key8;

  @NonNull
  public final MaterialButton key9;

  @NonNull
  public final MaterialButton keyBack;

  @NonNull
  public final MaterialButton keyCancel;

  @NonNull
  public final MaterialButton keyEnter;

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

  /**
   * Only bind calls this, and only after all eighteen lookups have returned views.
   */
  private CorePresentationPinBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton key0,
      @NonNull MaterialButton key1, @NonNull MaterialButton key2, @NonNull MaterialButton key3,
      @NonNull MaterialButton key4, @NonNull MaterialButton key5, @NonNull MaterialButton key6,
      @NonNull MaterialButton key7, @NonNull MaterialButton key8, @NonNull MaterialButton key9,
      @NonNull MaterialButton keyBack, @NonNull MaterialButton keyCancel,
      @NonNull MaterialButton keyEnter, @NonNull TextView tvAmount, @NonNull TextView tvCardOrg,
      @NonNull TextView tvMsg, @NonNull TextView tvPan, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBack = keyBack;
    this.keyCancel = keyCancel;
    this.keyEnter = keyEnter;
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
  public static CorePresentationPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters only; attachment is left to addView
    // below. As a result, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.core_presentation_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order: key0 through key9, then keyBack, keyCancel, keyEnter,
      // and then the five text views. This order decides which id is reported when more than one
      // child is missing.
      id = R.id.key0;
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      MaterialButton key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      MaterialButton key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      MaterialButton key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      MaterialButton key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      MaterialButton key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      MaterialButton key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      MaterialButton key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      MaterialButton key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      MaterialButton key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyBack;
      MaterialButton keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.keyCancel;
      MaterialButton keyCancel = ViewBindings.findChildViewById(rootView, id);
      if (keyCancel == null) {
        break missingId;
      }

      id = R.id.keyEnter;
      MaterialButton keyEnter = ViewBindings.findChildViewById(rootView, id);
      if (keyEnter == null) {
        break missingId;
      }

      // Text view ids use underscores (tv_amount), while the key ids above are camelCase
      // (keyBack). A lookup must use the exact id name as written in the layout.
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

      // The cast requires the root to be a LinearLayout; an inflated tree with another root type
      // fails here.
      return new CorePresentationPinBinding((LinearLayout) rootView, key0, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyBack, keyCancel, keyEnter, tvAmount, tvCardOrg, tvMsg,
          tvPan, tvPin);
    }
    // Lookup stops at the first missing child, so the message names only that child. For example,
    // if key5 and tv_pin are both absent, only key5 is reported and tv_pin is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
