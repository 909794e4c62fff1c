/*
 * Binds the simple result layout, a LinearLayout root with a toolbar, a result image, result text
 * and a done button, to typed fields. The inflate overloads inflate core_fragment_result_simple
 * and delegate to bind. bind resolves the four children in order and throws on the first that is
 * missing, so no binding is ever built with a null view.
 */
package acquire.core.databinding;

import acquire.base.widget.PrimaryToolbar;
import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentResultSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final TextView tvResult;

  private CoreFragmentResultSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ImageView ivResult,
      @NonNull PrimaryToolbar toolbar, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivResult = ivResult;
    this.toolbar = toolbar;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentResultSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the inflated root detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentResultSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView call below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.core_fragment_result_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentResultSimpleBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break skips the constructor call and falls through to the exception.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new CoreFragmentResultSimpleBinding((LinearLayout) rootView, btnDone, ivResult, toolbar,
          tvResult);
    }
    // Example: with btn_done and iv_result present but toolbar absent, id is R.id.toolbar when the
    // block is left, so the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
