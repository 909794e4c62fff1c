/*
 * Wraps the empty-record layout, which has no bound children, so the binding holds only its
 * LinearLayout root. The inflate overloads inflate R.layout.core_fragment_empty_record and pass
 * the root to bind, which checks it for null and casts it.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CoreFragmentEmptyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CoreFragmentEmptyRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentEmptyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentEmptyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_empty_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentEmptyRecordBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups: any layout whose root is a LinearLayout binds, and any other
    // root type throws ClassCastException.
    return new CoreFragmentEmptyRecordBinding((LinearLayout) rootView);
  }
}
