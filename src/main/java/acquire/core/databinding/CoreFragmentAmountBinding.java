/*
 * Binds the core_fragment_amount layout, a LinearLayout root with a NumberKeyboard and two text
 * views named tvAmount and tvCurrency. inflate builds the view tree and hands it to bind, which
 * resolves the three children in order. bind either returns a binding with every field set or
 * throws naming the first missing ID.
 */
package acquire.core.databinding;

import acquire.base.widget.keyboard.NumberKeyboard;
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

public final class CoreFragmentAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberKeyboard keyboardNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  private CoreFragmentAmountBinding(@NonNull LinearLayout rootView,
      @NonNull NumberKeyboard keyboardNumber, @NonNull TextView tvAmount,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.keyboardNumber = keyboardNumber;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a true attachToParent adds it below, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.core_fragment_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The first failed lookup ends the block with id still on that view. For example, if
    // keyboard_number is found and tv_amount is not, tv_currency is never checked and the error
    // names tv_amount.
    missingId: {
      id = R.id.keyboard_number;
      // NumberKeyboard is the program's own widget. A view of another class under this ID throws
      // ClassCastException at this assignment rather than taking the missing-view path.
      NumberKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to LinearLayout to match getRoot; a layout with a different root type
      // throws here after all the lookups have succeeded.
      return new CoreFragmentAmountBinding((LinearLayout) rootView, keyboardNumber, tvAmount,
          tvCurrency);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
