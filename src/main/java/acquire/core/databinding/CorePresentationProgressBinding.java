/*
 * Wraps the root of the core_presentation_progress layout, which exposes no child views, only the
 * RelativeLayout root returned by getRoot. Both inflate methods end in bind, which checks for null
 * and then wraps the root.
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

public final class CorePresentationProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CorePresentationProgressBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater apply the root's layout_ attributes. The root
    // joins the parent only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.core_presentation_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationProgressBinding bind(@NonNull View rootView) {
    // Because there are no children to look up, this null check is the only validation here. A
    // view of the wrong type still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CorePresentationProgressBinding((RelativeLayout) rootView);
  }
}
