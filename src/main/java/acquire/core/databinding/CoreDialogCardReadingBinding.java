/*
 * Binds the core_dialog_card_reading layout, exposing only its RelativeLayout root, so binding
 * needs no lookup of child views.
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

public final class CoreDialogCardReadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CoreDialogCardReadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogCardReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogCardReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; a true attachToParent adds it to parent below, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.core_dialog_card_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogCardReadingBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on it, a null root would otherwise pass the cast, because
    // casting null succeeds, so it is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new CoreDialogCardReadingBinding((RelativeLayout) rootView);
  }
}
