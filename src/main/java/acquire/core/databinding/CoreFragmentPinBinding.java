/*
 * Inflates the core_fragment_pin layout, or wraps an existing view from it, and exposes its root
 * LinearLayout, one GridLayout, thirteen MaterialButtons and five TextViews as final fields. Both
 * inflate overloads pass the root to bind. bind looks up all nineteen views in a fixed order, then
 * hands them to the private constructor, which is the only way to build an instance. If any id is
 * absent, bind throws a NullPointerException naming the first missing one. A root of another type
 * fails at the cast.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views of
 * the single root it was built from.
 */
public final class CoreFragmentPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout glPinLayout;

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
   * Takes nineteen views after the root. Their order must match the call at the end of bind, since
   * several neighbours share a type and a swap would still compile.
   */
  private CoreFragmentPinBinding(@NonNull LinearLayout rootView, @NonNull GridLayout glPinLayout,
      @NonNull MaterialButton key0, @NonNull MaterialButton key1, @NonNull MaterialButton key2,
      @NonNull MaterialButton key3, @NonNull MaterialButton key4, @NonNull MaterialButton key5,
      @NonNull MaterialButton key6, @NonNull MaterialButton key7, @NonNull MaterialButton key8,
      @NonNull MaterialButton key9, @NonNull MaterialButton keyBack,
      @NonNull MaterialButton keyCancel, @NonNull MaterialButton keyEnter,
      @NonNull TextView tvAmount, @NonNull TextView tvCardOrg, @NonNull TextView tvMsg,
      @NonNull TextView tvPan, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.glPinLayout = glPinLayout;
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
  public static CoreFragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root then has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build layout params. Attaching is always false here, so bind receives
    // the layout's root, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.core_fragment_pin, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentPinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. Earlier
    // ids in this sequence are reported first when several are absent.
    missingId: {
      id = R.id.gl_pin_layout;
      GridLayout glPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (glPinLayout == null) {
        break missingId;
      }

      // The key ids use the names key0 to key9, keyBack, keyCancel and keyEnter as they stand in
      // the layout. Each must resolve to a MaterialButton, or the typed assignment throws a
      // ClassCastException.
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

      // keyBack, keyCancel and keyEnter follow the ten numbered keys, so a missing numbered key is
      // reported before any of these.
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

      // The five text ids are the same R.id constants that CoreFragmentPhysicalKeyPinBinding uses,
      // but here they are looked up only under this layout's root.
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

      // Reached only after all nineteen lookups succeed. The arguments follow the constructor's
      // parameter order exactly.
      return new CoreFragmentPinBinding((LinearLayout) rootView, glPinLayout, key0, key1, key2, key3,
          key4, key5, key6, key7, key8, key9, keyBack, keyCancel, keyEnter, tvAmount, tvCardOrg,
          tvMsg, tvPan, tvPin);
    }
    // For example, if gl_pin_layout and key0 to key4 are found but key5 is not, id is R.id.key5,
    // and getResourceName gives its full package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
