/*
 * View binding for the app_fragment_main_new layout. It binds a FrameLayout root with twelve
 * required children, one of which is a nested view wrapped in its own AppFragmentMainBinding. bind
 * looks up the views in a fixed order and throws a NullPointerException naming the first id not
 * found. The nested view's own children are checked by AppFragmentMainBinding.bind during that
 * pass, so a problem inside it is reported there.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A view binding class for the layout file R.layout.app_fragment_main_new.
 */
@SuppressWarnings("UnusedDeclaration")
public final class AppFragmentMainNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView ivBannerBottom;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMascot;

  @NonNull
  public final LinearLayout llMerchantDetails;

  @NonNull
  public final RelativeLayout newLayoutContainer;

  /**
   * Binding of a nested layout, not a raw view. Its fields reach the older main screen's views
   * inside this layout.
   */
  @NonNull
  public final AppFragmentMainBinding originalLayoutContainer;

  @NonNull
  public final RecyclerView rvDotMenu;

  @NonNull
  public final TextView tvDisplayMerchantName;

  @NonNull
  public final TextView tvDisplayMidTid;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final ViewPager2 viewPagerMenu;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private AppFragmentMainNewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView ivBannerBottom,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMascot,
      @NonNull LinearLayout llMerchantDetails, @NonNull RelativeLayout newLayoutContainer,
      @NonNull AppFragmentMainBinding originalLayoutContainer, @NonNull RecyclerView rvDotMenu,
      @NonNull TextView tvDisplayMerchantName, @NonNull TextView tvDisplayMidTid,
      @NonNull TextView tvSubtitle, @NonNull TextView tvWelcome, @NonNull ViewPager2 viewPagerMenu) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.ivBannerBottom = ivBannerBottom;
    this.ivLogo = ivLogo;
    this.ivMascot = ivMascot;
    this.llMerchantDetails = llMerchantDetails;
    this.newLayoutContainer = newLayoutContainer;
    this.originalLayoutContainer = originalLayoutContainer;
    this.rvDotMenu = rvDotMenu;
    this.tvDisplayMerchantName = tvDisplayMerchantName;
    this.tvDisplayMidTid = tvDisplayMidTid;
    this.tvSubtitle = tvSubtitle;
    this.tvWelcome = tvWelcome;
    this.viewPagerMenu = viewPagerMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so bind gets the layout root. attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_fragment_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMainNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id holding the missing view's id.
    // A full match returns from inside the block.
    missingId: {
      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iv_banner_bottom;
      ImageView ivBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBottom == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_mascot;
      ImageView ivMascot = ViewBindings.findChildViewById(rootView, id);
      if (ivMascot == null) {
        break missingId;
      }

      id = R.id.ll_merchant_details;
      LinearLayout llMerchantDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantDetails == null) {
        break missingId;
      }

      id = R.id.new_layout_container;
      RelativeLayout newLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (newLayoutContainer == null) {
        break missingId;
      }

      id = R.id.original_layout_container;
      // Looked up as a plain View, because the next step wraps it in its own binding and needs no
      // particular type here.
      View originalLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (originalLayoutContainer == null) {
        break missingId;
      }
      // A missing child inside this nested view throws from AppFragmentMainBinding.bind with that
      // child's id, bypassing this method's missingId handling. The nested root must also be a
      // RelativeLayout, or the cast there throws ClassCastException.
      AppFragmentMainBinding binding_originalLayoutContainer = AppFragmentMainBinding.bind(originalLayoutContainer);

      // The lookups continue after the nested binding, so a missing rv_dot_menu is found only once
      // the nested view has bound fully.
      id = R.id.rv_dot_menu;
      RecyclerView rvDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvDotMenu == null) {
        break missingId;
      }

      id = R.id.tv_display_merchant_name;
      TextView tvDisplayMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_display_mid_tid;
      TextView tvDisplayMidTid = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayMidTid == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.view_pager_menu;
      ViewPager2 viewPagerMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMenu == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Otherwise a ClassCastException is
      // thrown after all twelve lookups have succeeded.
      return new AppFragmentMainNewBinding((FrameLayout) rootView, headerContainer, ivBannerBottom,
          ivLogo, ivMascot, llMerchantDetails, newLayoutContainer, binding_originalLayoutContainer,
          rvDotMenu, tvDisplayMerchantName, tvDisplayMidTid, tvSubtitle, tvWelcome, viewPagerMenu);
    }
    // Names the missing id in package:type/entry form, for example <package>:id/tv_welcome, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
