/*
 * Binds the password change form: a LinearLayout root with a done button, the three
 * TextInputEditText fields etOldPassowrd, etNewPassowrd and etNewPassowrd2, three TextInputLayout
 * fields named after them, and a toolbar. The layout is inflated and then handed to bind, which
 * resolves all eight children by id and builds the binding only when every one is present. A
 * missing child stops binding with an exception naming that child, so no partly filled binding is
 * ever returned.
 */
package acquire.settings.databinding;

import acquire.base.widget.PrimaryToolbar;
import acquire.settings.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsFragmentPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextInputEditText etNewPassowrd;

  @NonNull
  public final TextInputEditText etNewPassowrd2;

  @NonNull
  public final TextInputEditText etOldPassowrd;

  @NonNull
  public final TextInputLayout tilNewPassowrd;

  @NonNull
  public final TextInputLayout tilNewPassowrd2;

  @NonNull
  public final TextInputLayout tilOldPassowrd;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Every argument arrives from bind already checked; the constructor only stores them.
   */
  private SettingsFragmentPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull TextInputEditText etNewPassowrd,
      @NonNull TextInputEditText etNewPassowrd2, @NonNull TextInputEditText etOldPassowrd,
      @NonNull TextInputLayout tilNewPassowrd, @NonNull TextInputLayout tilNewPassowrd2,
      @NonNull TextInputLayout tilOldPassowrd, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etNewPassowrd = etNewPassowrd;
    this.etNewPassowrd2 = etNewPassowrd2;
    this.etOldPassowrd = etOldPassowrd;
    this.tilNewPassowrd = tilNewPassowrd;
    this.tilNewPassowrd2 = tilNewPassowrd2;
    this.tilOldPassowrd = tilOldPassowrd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching waits for addView, so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.settings_fragment_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, but the root must be a LinearLayout, which the cast
   * after the lookups enforces.
   */
  @NonNull
  public static SettingsFragmentPasswordChangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_done, et_new_passowrd, et_new_passowrd2, et_old_passowrd, then the three
    // layouts and the toolbar. The first null breaks out, so for a layout lacking both
    // et_old_passowrd and toolbar the message names et_old_passowrd.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_new_passowrd;
      TextInputEditText etNewPassowrd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassowrd == null) {
        break missingId;
      }

      // The two new-password fields have distinct ids, so each must be present on its own for
      // binding to succeed.
      id = R.id.et_new_passowrd2;
      TextInputEditText etNewPassowrd2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassowrd2 == null) {
        break missingId;
      }

      id = R.id.et_old_passowrd;
      TextInputEditText etOldPassowrd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassowrd == null) {
        break missingId;
      }

      id = R.id.til_new_passowrd;
      TextInputLayout tilNewPassowrd = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassowrd == null) {
        break missingId;
      }

      id = R.id.til_new_passowrd2;
      TextInputLayout tilNewPassowrd2 = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassowrd2 == null) {
        break missingId;
      }

      id = R.id.til_old_passowrd;
      TextInputLayout tilOldPassowrd = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPassowrd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null.
      return new SettingsFragmentPasswordChangeBinding((LinearLayout) rootView, btnDone,
          etNewPassowrd, etNewPassowrd2, etOldPassowrd, tilNewPassowrd, tilNewPassowrd2,
          tilOldPassowrd, toolbar);
    }
    // Built from id, which still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
