/*
 * Binds the manual card-entry layout: two text-input layouts with their edit fields and a
 * NumberKeyboard, all under a LinearLayout root. The inflate overloads build the tree from
 * R.layout.core_fragment_card_manual and pass its root to bind. bind fetches each id in turn and
 * throws, naming the first one not found. The constructor is private and only bind calls it, so a
 * returned binding always holds every view.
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

public final class CoreFragmentCardManualBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot gives callers that type without a cast; bind enforces it
   * with a cast on the root.
   */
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

  private CoreFragmentCardManualBinding(@NonNull LinearLayout rootView,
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
  public static CoreFragmentCardManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentCardManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root pick up layout params from it
    // while leaving the actual attach to the step below.
    View root = inflater.inflate(R.layout.core_fragment_card_manual, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentCardManualBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Order matters only for the report: with et_expdate and til_card_no both missing, the
    // exception names et_expdate because it is checked first.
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

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when every
      // child id was found.
      return new CoreFragmentCardManualBinding((LinearLayout) rootView, etCardNo, etExpdate,
          keyboardNumber, tilCardNo, tilExpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
