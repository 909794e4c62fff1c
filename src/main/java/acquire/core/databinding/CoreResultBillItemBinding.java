/*
 * Holds the title text, content text and QR image view of one bill row, found by ID under its
 * LinearLayout root. Every inflate path ends in bind, which tries iv_qr_image, tv_content and
 * tv_title in that order and stops at the first one not found, throwing NullPointerException with
 * that view's resource name.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds one core_result_bill_item row of the result bill: title, text value, QR image value.
 */
public final class CoreResultBillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private CoreResultBillItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrImage,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivQrImage = ivQrImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreResultBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated without a parent gets no layout params from its layout_ attributes until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreResultBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent serves only for layout params and
    // the row is added below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.core_result_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreResultBillItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the ID of the missing view, e.g.
    // R.id.tv_content when only that view is absent.
    int id;
    missingId: {
      id = R.id.iv_qr_image;
      ImageView ivQrImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQrImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new CoreResultBillItemBinding((LinearLayout) rootView, ivQrImage, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
