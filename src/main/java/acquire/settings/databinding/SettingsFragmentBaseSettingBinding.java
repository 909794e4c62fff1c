/*
 * Binds the base setting layout, a LinearLayout root with a toolbar and a child container, by
 * looking up each child by id and exposing it as a field. Instances come only from bind, which
 * inflate calls after inflating. Binding fails at once if a required child is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsFragmentBaseSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final PrimaryToolbar toolbar;

  private SettingsFragmentBaseSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_fragment_base_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBaseSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block checks children in a fixed order, and id always holds the lookup last
    // tried, so breaking out leaves it naming the missing view.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-id message.
      return new SettingsFragmentBaseSettingBinding((LinearLayout) rootView, llContainer, toolbar);
    }
    // getResourceName converts the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
