/*
 * Binds the card screen layout's eight required children to final fields so callers skip repeated
 * lookups: one Lottie animation, one button, one RelativeLayout and five text views. Each inflate
 * overload builds the tree from R.layout.core_fragment_card and hands its root to bind. bind
 * resolves the ids in a fixed order and throws on the first one missing. Only bind constructs the
 * class, so any returned binding has every field set.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class CoreFragmentCardBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind needs no cast and the layout may use any root type; getRoot
   * returns it as is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final MaterialButton manual;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReading;

  /**
   * Private: bind is the only caller and passes views it has already checked, so no public field
   * is ever null.
   */
  private CoreFragmentCardBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull MaterialButton manual,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAmount, @NonNull TextView tvAmountTag,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvReading) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.manual = manual;
    this.rlTop = rlTop;
    this.tvAmount = tvAmount;
    this.tvAmountTag = tvAmountTag;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReading = tvReading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is left to the next step, so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.core_fragment_card, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // When several views are absent only the first one checked is reported: with manual and
    // tv_reading both gone, the message names manual.
    missingId: {
      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.manual;
      MaterialButton manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_tag;
      TextView tvAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reading;
      TextView tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      return new CoreFragmentCardBinding(rootView, lottieAnimation, manual, rlTop, tvAmount,
          tvAmountTag, tvContent, tvName, tvReading);
    }
    // id holds the lookup that broke out and becomes a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
