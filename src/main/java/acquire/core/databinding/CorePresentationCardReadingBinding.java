/*
 * Wraps a core_presentation_card_reading view tree with no bound children, holding only its
 * RelativeLayout root. inflate inflates the layout, optionally attaches it, and passes the root to
 * bind, which only checks and casts it.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CorePresentationCardReadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CorePresentationCardReadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationCardReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationCardReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_presentation_card_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationCardReadingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the one failure reported
    // here, and a root that is not a RelativeLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CorePresentationCardReadingBinding((RelativeLayout) rootView);
  }
}
