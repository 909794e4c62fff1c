/*
 * Wraps a core_presentation_card_manual view tree: two text inputs, their two TextInputLayouts and
 * a NumberKeyboard under a LinearLayout root. inflate inflates the layout, attaches it only on
 * request, and passes the root to bind. bind resolves all five ids in order. It builds the binding
 * or throws a NullPointerException naming the first one missing.
 */
package acquire.core.databinding;

import acquire.base.widget.keyboard.NumberKeyboard;
import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CorePresentationCardManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCardNo;

  @NonNull
  public final TextInputEditText etExpdate;

  @NonNull
  public final NumberKeyboard keyboardNumber;

  @NonNull
  public final TextInputLayout tilCardNo;

  @NonNull
  public final TextInputLayout tilExpdate;

  /**
   * Reachable only from bind, so each field holds a view that was found in the tree.
   */
  private CorePresentationCardManualBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCardNo, @NonNull TextInputEditText etExpdate,
      @NonNull NumberKeyboard keyboardNumber, @NonNull TextInputLayout tilCardNo,
      @NonNull TextInputLayout tilExpdate) {
    this.rootView = rootView;
    this.etCardNo = etCardNo;
    this.etExpdate = etExpdate;
    this.keyboardNumber = keyboardNumber;
    this.tilCardNo = tilCardNo;
    this.tilExpdate = tilExpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationCardManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationCardManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false borrows its layout params. addView then attaches
    // the root when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.core_presentation_card_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationCardManualBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first null lookup, with id naming that view. If et_expdate is
    // missing, the message names et_expdate, and keyboard_number and both layouts are not looked
    // up.
    missingId: {
      id = R.id.et_card_no;
      TextInputEditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_expdate;
      TextInputEditText etExpdate = ViewBindings.findChildViewById(rootView, id);
      if (etExpdate == null) {
        break missingId;
      }

      id = R.id.keyboard_number;
      NumberKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumber == null) {
        break missingId;
      }

      id = R.id.til_card_no;
      TextInputLayout tilCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNo == null) {
        break missingId;
      }

      id = R.id.til_expdate;
      TextInputLayout tilExpdate = ViewBindings.findChildViewById(rootView, id);
      if (tilExpdate == null) {
        break missingId;
      }

      // etCardNo and etExpdate share a type, as do tilCardNo and tilExpdate. Swapped arguments
      // would compile yet pair each field with the wrong view.
      return new CorePresentationCardManualBinding((LinearLayout) rootView, etCardNo, etExpdate,
          keyboardNumber, tilCardNo, tilExpdate);
    }
    // Converts the int id of the missing view into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
