/*
 * Inflates the core_fragment_login layout, or wraps an existing view from it, and exposes its root
 * RelativeLayout and seven child views as final fields. Both inflate overloads funnel into bind,
 * the only path to the private constructor, so an instance exists only when every view was found.
 * bind checks the ids in a fixed order and throws on the first miss, naming that id. A root of any
 * type other than RelativeLayout fails at the cast with a ClassCastException.
 */
package acquire.core.databinding;

import acquire.base.widget.PrimaryToolbar;
import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CoreFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUser;

  @NonNull
  public final ImageView ivTopbar;

  @NonNull
  public final PrimaryToolbar primaryToolbar;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUser;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind.
   */
  private CoreFragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUser, @NonNull ImageView ivTopbar,
      @NonNull PrimaryToolbar primaryToolbar, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilUser) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.ivTopbar = ivTopbar;
    this.primaryToolbar = primaryToolbar;
    this.tilPassword = tilPassword;
    this.tilUser = tilUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params. The caller adds it to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout's root, not the parent. When
    // asked, attaching is done below instead.
    View root = inflater.inflate(R.layout.core_fragment_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so on a break id names the view that was missing.
    // Lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user;
      TextInputEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.iv_topbar;
      ImageView ivTopbar = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbar == null) {
        break missingId;
      }

      id = R.id.primaryToolbar;
      PrimaryToolbar primaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (primaryToolbar == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_user;
      TextInputLayout tilUser = ViewBindings.findChildViewById(rootView, id);
      if (tilUser == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new CoreFragmentLoginBinding((RelativeLayout) rootView, btnDone, etPassword, etUser,
          ivTopbar, primaryToolbar, tilPassword, tilUser);
    }
    // For example, if btn_done, et_password and et_user are found but iv_topbar is not, id is
    // R.id.iv_topbar and getResourceName turns it into its full package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
