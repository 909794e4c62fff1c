/*
 * Inflates the core_fragment_print layout, or wraps an existing view from it, and exposes its root
 * RelativeLayout, a LinearLayout, a ScrollView and a TextView as final fields. Both inflate
 * overloads hand the root to bind, the only caller of the private constructor. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreFragmentPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvPrinting;

  private CoreFragmentPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llImages, @NonNull ScrollView scrollView,
      @NonNull TextView tvPrinting) {
    this.rootView = rootView;
    this.llImages = llImages;
    this.scrollView = scrollView;
    this.tvPrinting = tvPrinting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. Attaching, when asked, is done below.
    View root = inflater.inflate(R.layout.core_fragment_print, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentPrintBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      // Looked up by id anywhere under rootView, independently of the ll_images lookup before it.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_printing;
      TextView tvPrinting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinting == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws a ClassCastException.
      return new CoreFragmentPrintBinding((RelativeLayout) rootView, llImages, scrollView,
          tvPrinting);
    }
    // For example, if ll_images is found but scrollView is not, id is R.id.scrollView and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
