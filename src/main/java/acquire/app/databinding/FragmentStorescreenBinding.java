/*
 * Binds the store-screen layout to its WebView and to the FrameLayout that contains it. Only the
 * WebView is looked up by id; the container is the root view itself, so webViewContainer and
 * getRoot return the same object.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStorescreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView2;

  @NonNull
  public final FrameLayout webViewContainer;

  private FragmentStorescreenBinding(@NonNull FrameLayout rootView, @NonNull WebView webView2,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.webView2 = webView2;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so that the inflated root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.fragment_storescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorescreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This is the one required lookup; if the WebView is absent, the break leads to an exception
      // naming webView2.
      id = R.id.webView2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      // No lookup is needed because the container is the layout's root, so it can never be the
      // view reported missing.
      FrameLayout webViewContainer = (FrameLayout) rootView;

      return new FragmentStorescreenBinding((FrameLayout) rootView, webView2, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
