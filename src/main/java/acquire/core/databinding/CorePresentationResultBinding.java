/*
 * Gives typed access to the core_presentation_result layout: a Lottie animation view and a content
 * text under a RelativeLayout root. Inflating goes through the two inflate methods into bind.
 * Callers that already have the inflated tree can call bind directly. bind resolves both children
 * by id and passes them to the private constructor, which stores them in final fields.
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

public final class CorePresentationResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after both lookups have succeeded, so lottieAnimation and tvContent are
   * never null.
   */
  private CorePresentationResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root during inflation. Joining the parent
    // happens only in the addView call, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.core_presentation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The animation view is looked up before the text, so if both are absent the reported id is
      // lottie_animation.
      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to work.
      return new CorePresentationResultBinding((RelativeLayout) rootView, lottieAnimation,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
