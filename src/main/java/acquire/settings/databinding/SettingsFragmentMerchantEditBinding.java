/*
 * Binds the merchant edit form: a LinearLayout root with a done button, the text inputs etBatch,
 * etMid and etTid, the dropdown spCardOrg, four TextInputLayout fields and a toolbar. inflate
 * builds the view tree and passes it to bind. bind fetches the ten children by id in a fixed order
 * and either returns a binding whose fields are all non-null or throws for the first missing one.
 * The fields are final and public, so callers work on the widgets directly but cannot swap them
 * for others.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsFragmentMerchantEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextInputEditText etBatch;

  @NonNull
  public final TextInputEditText etMid;

  @NonNull
  public final TextInputEditText etTid;

  /**
   * A MaterialAutoCompleteTextView rather than a plain edit field, so it can offer a list of
   * choices as well as take typed text.
   */
  @NonNull
  public final MaterialAutoCompleteTextView spCardOrg;

  @NonNull
  public final TextInputLayout tilBatch;

  @NonNull
  public final TextInputLayout tilCardOrg;

  @NonNull
  public final TextInputLayout tilMid;

  @NonNull
  public final TextInputLayout tilTid;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Receives children that bind has already checked for null; the constructor itself performs no
   * checks.
   */
  private SettingsFragmentMerchantEditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull TextInputEditText etBatch,
      @NonNull TextInputEditText etMid, @NonNull TextInputEditText etTid,
      @NonNull MaterialAutoCompleteTextView spCardOrg, @NonNull TextInputLayout tilBatch,
      @NonNull TextInputLayout tilCardOrg, @NonNull TextInputLayout tilMid,
      @NonNull TextInputLayout tilTid, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etBatch = etBatch;
    this.etMid = etMid;
    this.etTid = etTid;
    this.spCardOrg = spCardOrg;
    this.tilBatch = tilBatch;
    this.tilCardOrg = tilCardOrg;
    this.tilMid = tilMid;
    this.tilTid = tilTid;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentMerchantEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentMerchantEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; the root is added with addView afterwards, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_fragment_merchant_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentMerchantEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, btn_done through toolbar. If, say, et_mid and til_tid are both
    // absent, the break at et_mid ends the walk and only et_mid is reported.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_batch;
      TextInputEditText etBatch = ViewBindings.findChildViewById(rootView, id);
      if (etBatch == null) {
        break missingId;
      }

      id = R.id.et_mid;
      TextInputEditText etMid = ViewBindings.findChildViewById(rootView, id);
      if (etMid == null) {
        break missingId;
      }

      id = R.id.et_tid;
      TextInputEditText etTid = ViewBindings.findChildViewById(rootView, id);
      if (etTid == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // another class fails with ClassCastException.
      id = R.id.sp_card_org;
      MaterialAutoCompleteTextView spCardOrg = ViewBindings.findChildViewById(rootView, id);
      if (spCardOrg == null) {
        break missingId;
      }

      id = R.id.til_batch;
      TextInputLayout tilBatch = ViewBindings.findChildViewById(rootView, id);
      if (tilBatch == null) {
        break missingId;
      }

      id = R.id.til_card_org;
      TextInputLayout tilCardOrg = ViewBindings.findChildViewById(rootView, id);
      if (tilCardOrg == null) {
        break missingId;
      }

      id = R.id.til_mid;
      TextInputLayout tilMid = ViewBindings.findChildViewById(rootView, id);
      if (tilMid == null) {
        break missingId;
      }

      id = R.id.til_tid;
      TextInputLayout tilTid = ViewBindings.findChildViewById(rootView, id);
      if (tilTid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new SettingsFragmentMerchantEditBinding((LinearLayout) rootView, btnDone, etBatch, etMid,
          etTid, spCardOrg, tilBatch, tilCardOrg, tilMid, tilTid, toolbar);
    }
    // id holds the lookup that failed, turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
