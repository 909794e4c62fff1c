/*
 * Binds the content_queue_web_view layout, whose ConstraintLayout root is the only view it
 * exposes, so binding searches for no child views.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentQueueWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentQueueWebViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQueueWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQueueWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_queue_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQueueWebViewBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds, so without it a null root would slip
    // through and the binding would return null from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentQueueWebViewBinding((ConstraintLayout) rootView);
  }
}
