/*
 * Binds the QR code screen's layout to typed fields: a ConstraintLayout root with a toolbar, a
 * card, the QR image, a provider logo, amount and content text, and possibly a FrameLayout
 * container. inflate always routes through bind, which checks the required views in a fixed order
 * and throws on the first missing one. fragmentContainerQr is the one field that may be null, so
 * callers must check it before use.
 */
package acquire.core.databinding;

import acquire.base.widget.PrimaryToolbar;
import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CoreFragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  /**
   * Null whenever the inflated layout has no fragment_container_qr view; bind does not reject that
   * case.
   */
  @Nullable
  public final FrameLayout fragmentContainerQr;

  @NonNull
  public final ImageView ivProviderLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContent;

  private CoreFragmentQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvContainer, @Nullable FrameLayout fragmentContainerQr,
      @NonNull ImageView ivProviderLogo, @NonNull ImageView ivQrcode,
      @NonNull PrimaryToolbar toolbar, @NonNull TextView tvAmount, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.fragmentContainerQr = fragmentContainerQr;
    this.ivProviderLogo = ivProviderLogo;
    this.ivQrcode = ivQrcode;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added only by the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.core_fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup breaks out of this block on null, leaving id at the failing view so the
    // code after the block can name it.
    missingId: {
      id = R.id.cv_container;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      id = R.id.fragment_container_qr;
      FrameLayout fragmentContainerQr = ViewBindings.findChildViewById(rootView, id);

      // The optional lookup above never breaks, so id moves on here even when fragmentContainerQr
      // is null, and that view can never be reported as missing.
      id = R.id.iv_provider_logo;
      ImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; fragmentContainerQr is passed through as found, possibly
      // null.
      return new CoreFragmentQrCodeBinding((ConstraintLayout) rootView, cvContainer,
          fragmentContainerQr, ivProviderLogo, ivQrcode, toolbar, tvAmount, tvContent);
    }
    // If, say, tv_amount is absent, id equals R.id.tv_amount here and the NullPointerException
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
