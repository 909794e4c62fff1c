/*
 * View binding for the app_fragment_splash layout. It holds a RelativeLayout root, the
 * SplashAnimView animLogo and the version TextView tvVersion. bind finds the two children in that
 * order and throws a NullPointerException naming the first one missing.
 */
package acquire.app.databinding;

import acquire.app.R;
import acquire.app.fragment.splash.SplashAnimView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file R.layout.app_fragment_splash.
 */
@SuppressWarnings("UnusedDeclaration")
public final class AppFragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SplashAnimView animLogo;

  @NonNull
  public final TextView tvVersion;

  private AppFragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull SplashAnimView animLogo, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.animLogo = animLogo;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand only when asked, so bind gets the layout root.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding that view's id. When both views are found, the
    // method returns inside the block.
    missingId: {
      id = R.id.anim_logo;
      // The found view is assigned without a check to the custom SplashAnimView type, so a layout
      // that uses a different view type under this id fails with ClassCastException.
      SplashAnimView animLogo = ViewBindings.findChildViewById(rootView, id);
      if (animLogo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new AppFragmentSplashBinding((RelativeLayout) rootView, animLogo, tvVersion);
    }
    // Names the missing id in package:type/entry form, for example <package>:id/tv_version, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
