/*
 * View binding for the app_activity_main layout. The layout's root view is itself the fragment
 * container, so getRoot() and fragmentLayout return the same FragmentContainerView.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout file R.layout.app_activity_main.
 */
@SuppressWarnings("UnusedDeclaration")
public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentLayout;

  private AppActivityMainBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so bind always gets the
    // layout's own root. Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check fails fast with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has no child to look up. Casting it throws ClassCastException for any view that is
    // not a FragmentContainerView.
    FragmentContainerView fragmentLayout = (FragmentContainerView) rootView;

    return new AppActivityMainBinding((FragmentContainerView) rootView, fragmentLayout);
  }
}
