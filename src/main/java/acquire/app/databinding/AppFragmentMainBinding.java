/*
 * View binding for the app_fragment_main layout. It holds a RelativeLayout root with six required
 * children: a card container, two images, a dot RecyclerView, a name TextView and a ViewPager2.
 * bind looks them up in that order and throws on the first one missing, so only one missing id is
 * reported even if several are absent. AppFragmentMainNewBinding also uses bind to wrap its nested
 * original_layout_container view.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout file R.layout.app_fragment_main.
 */
@SuppressWarnings("UnusedDeclaration")
public final class AppFragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvTopContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final RecyclerView rvDot;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final ViewPager2 viewPager;

  private AppFragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvTopContainer, @NonNull ImageView ivImage,
      @NonNull ImageView ivTopIcon, @NonNull RecyclerView rvDot, @NonNull TextView tvTopName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cvTopContainer = cvTopContainer;
    this.ivImage = ivImage;
    this.ivTopIcon = ivTopIcon;
    this.rvDot = rvDot;
    this.tvTopName = tvTopName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so bind gets the layout root
    // rather than the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMainBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup breaks out it holds the id of the first
    // missing child.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the children of rootView, not rootView
      // itself.
      id = R.id.cv_top_container;
      MaterialCardView cvTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.rv_dot;
      RecyclerView rvDot = ViewBindings.findChildViewById(rootView, id);
      if (rvDot == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. It also applies when this binding
      // wraps a view nested inside another layout.
      return new AppFragmentMainBinding((RelativeLayout) rootView, cvTopContainer, ivImage,
          ivTopIcon, rvDot, tvTopName, viewPager);
    }
    // Turns the int id into its package:type/entry name, for example <package>:id/rv_dot, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
