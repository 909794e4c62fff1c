/*
 * Wraps a core_presentation_card view tree: a RelativeLayout root holding a LottieAnimationView
 * and three TextViews. inflate inflates the layout, optionally adds it to the parent, and
 * delegates to bind. bind finds each child in a fixed order and returns a binding only when all
 * four exist. Otherwise it throws naming the first missing id.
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

public final class CorePresentationCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieCard;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEntryMode;

  @NonNull
  public final TextView tvError;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private CorePresentationCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieCard, @NonNull TextView tvAmount,
      @NonNull TextView tvEntryMode, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.lottieCard = lottieCard;
    this.tvAmount = tvAmount;
    this.tvEntryMode = tvEntryMode;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. The root is attached through addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.core_presentation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the missing view's id to the throw. With
    // lottie_card and tv_amount present and tv_entry_mode absent, the message names tv_entry_mode
    // and tv_error is never checked.
    missingId: {
      id = R.id.lottie_card;
      LottieAnimationView lottieCard = ViewBindings.findChildViewById(rootView, id);
      if (lottieCard == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_entry_mode;
      TextView tvEntryMode = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryMode == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The three TextViews share a type, so argument order alone decides which view lands in
      // which field.
      return new CorePresentationCardBinding((RelativeLayout) rootView, lottieCard, tvAmount,
          tvEntryMode, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
