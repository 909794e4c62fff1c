/*
 * Binds the core_activity_trans layout, a RelativeLayout root whose one required child is a
 * FragmentContainerView, so the screen gets a typed handle on the container that holds its
 * fragments. bind either returns a binding with that container set or throws naming its ID.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreActivityTransBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentTransLayout;

  private CoreActivityTransBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentTransLayout) {
    this.rootView = rootView;
    this.fragmentTransLayout = fragmentTransLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added to parent below,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.core_activity_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityTransBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_trans_layout;
      // The lookup searches below rootView. If the view with this ID is not a
      // FragmentContainerView, the assignment throws ClassCastException rather than returning
      // null.
      FragmentContainerView fragmentTransLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTransLayout == null) {
        break missingId;
      }

      return new CoreActivityTransBinding((RelativeLayout) rootView, fragmentTransLayout);
    }
    // This line is reached only through the break, with id still set to fragment_trans_layout, so
    // the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
