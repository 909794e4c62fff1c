/*
 * Wraps a core_fragment_tip view tree with ten required children: four buttons, a text input, a
 * button toggle group, a NumberPointKeyboard and three TextViews. inflate inflates the layout,
 * attaches it to the parent only on request, and passes the root to bind. bind checks each id in a
 * fixed order and builds the binding only when all ten are found. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the LinearLayout that callers
 * add to the screen.
 */
package acquire.core.databinding;

import acquire.base.widget.keyboard.NumberPointKeyboard;
import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class CoreFragmentTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPercent15;

  @NonNull
  public final MaterialButton btnPercent25;

  @NonNull
  public final MaterialButton btnPercent30;

  @NonNull
  public final MaterialButton btnPercent40;

  @NonNull
  public final TextInputEditText etTip;

  @NonNull
  public final MaterialButtonToggleGroup groupPercents;

  @NonNull
  public final NumberPointKeyboard keyboardNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOrigAmount;

  /**
   * Private, so bind is the only path to an instance and every field is non-null once one exists.
   */
  private CoreFragmentTipBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPercent15, @NonNull MaterialButton btnPercent25,
      @NonNull MaterialButton btnPercent30, @NonNull MaterialButton btnPercent40,
      @NonNull TextInputEditText etTip, @NonNull MaterialButtonToggleGroup groupPercents,
      @NonNull NumberPointKeyboard keyboardNumber, @NonNull TextView tvAmount,
      @NonNull TextView tvCurrency, @NonNull TextView tvOrigAmount) {
    this.rootView = rootView;
    this.btnPercent15 = btnPercent15;
    this.btnPercent25 = btnPercent25;
    this.btnPercent30 = btnPercent30;
    this.btnPercent40 = btnPercent40;
    this.etTip = etTip;
    this.groupPercents = groupPercents;
    this.keyboardNumber = keyboardNumber;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvOrigAmount = tvOrigAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. An attachToParent of true then
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.core_fragment_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the labeled block ends at the first null. If
    // btn_percent30 is missing, id is R.id.btn_percent30 at the break, the two earlier buttons
    // were found, and nothing after it is looked up.
    missingId: {
      id = R.id.btn_percent15;
      MaterialButton btnPercent15 = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent15 == null) {
        break missingId;
      }

      id = R.id.btn_percent25;
      MaterialButton btnPercent25 = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent25 == null) {
        break missingId;
      }

      id = R.id.btn_percent30;
      MaterialButton btnPercent30 = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent30 == null) {
        break missingId;
      }

      id = R.id.btn_percent40;
      MaterialButton btnPercent40 = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent40 == null) {
        break missingId;
      }

      id = R.id.et_tip;
      TextInputEditText etTip = ViewBindings.findChildViewById(rootView, id);
      if (etTip == null) {
        break missingId;
      }

      id = R.id.group_percents;
      MaterialButtonToggleGroup groupPercents = ViewBindings.findChildViewById(rootView, id);
      if (groupPercents == null) {
        break missingId;
      }

      id = R.id.keyboard_number;
      NumberPointKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumber == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all ten lookups found their views.
      id = R.id.tv_orig_amount;
      TextView tvOrigAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigAmount == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The four MaterialButtons and
      // the three TextViews share types, so a reordering would compile and bind the wrong views to
      // the fields.
      return new CoreFragmentTipBinding((LinearLayout) rootView, btnPercent15, btnPercent25,
          btnPercent30, btnPercent40, etTip, groupPercents, keyboardNumber, tvAmount, tvCurrency,
          tvOrigAmount);
    }
    // getResourceName turns the int id into a readable resource name for the message. id here
    // always comes from one of the R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
