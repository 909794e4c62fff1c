/*
 * View binding for the app_dialog_sale_payment_method layout. It exposes a LinearLayout root and
 * two LinearLayout children, btnCard and btnQr. inflate always goes through bind, which finds each
 * child by id in a fixed order and throws on the first one it cannot find.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file R.layout.app_dialog_sale_payment_method.
 */
@SuppressWarnings("UnusedDeclaration")
public final class AppDialogSalePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCard;

  @NonNull
  public final LinearLayout btnQr;

  private AppDialogSalePaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCard, @NonNull LinearLayout btnQr) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.btnQr = btnQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogSalePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogSalePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself when asked. Calling with attachToParent
    // true and a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_dialog_sale_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogSalePaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labelled block with id still holding that view's id, so
    // the code after the block can name it. A successful lookup of both views returns from inside
    // the block.
    missingId: {
      id = R.id.btnCard;
      LinearLayout btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btnQr;
      LinearLayout btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a LinearLayout. Any other view type throws
      // ClassCastException.
      return new AppDialogSalePaymentMethodBinding((LinearLayout) rootView, btnCard, btnQr);
    }
    // getResourceName gives the package:type/entry form. A missing btnQr is reported as "Missing
    // required view with ID: <package>:id/btnQr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
