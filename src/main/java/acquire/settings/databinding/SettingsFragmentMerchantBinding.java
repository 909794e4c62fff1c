/*
 * Binds the merchant list layout: a LinearLayout root containing an add button, a RecyclerView of
 * merchants and a toolbar. Construction goes only through bind, called directly or from inflate.
 * bind either returns a binding with every field non-null or throws, naming the first missing
 * child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class SettingsFragmentMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final RecyclerView rvMerchants;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Private, so that every instance passes through the null checks in bind.
   */
  private SettingsFragmentMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull RecyclerView rvMerchants,
      @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rvMerchants = rvMerchants;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the returned binding always wraps
    // the inflated root itself.
    View root = inflater.inflate(R.layout.settings_fragment_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentMerchantBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_add, rv_merchants, toolbar. For example, a layout lacking both rv_merchants
    // and toolbar fails with rv_merchants in the message, because the first null breaks out.
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rv_merchants;
      RecyclerView rvMerchants = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchants == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingsFragmentMerchantBinding((LinearLayout) rootView, btnAdd, rvMerchants,
          toolbar);
    }
    // id still holds the failed lookup, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
