/*
 * Binds the settings_item_switch layout, whose root is a FrameLayout, to typed references for a
 * mask view, a RelativeLayout row, a MaterialSwitch and two TextViews. Both inflate overloads end
 * in bind, which looks up each child by ID and passes them to the private constructor, so a caller
 * either gets every reference non-null or an exception. The fields are final and set only in the
 * constructor, so one binding always points at the views of a single inflated tree.
 */
package acquire.settings.databinding;

import acquire.settings.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsItemSwitchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as FrameLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mask;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final MaterialSwitch switchButton;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private SettingsItemSwitchBinding(@NonNull FrameLayout rootView, @NonNull View mask,
      @NonNull RelativeLayout rlSwitch, @NonNull MaterialSwitch switchButton,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mask = mask;
    this.rlSwitch = rlSwitch;
    this.switchButton = switchButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added by hand afterwards, so parent must be
   * non-null whenever attachToParent is true because addView is called on it. Passing a parent
   * without attaching still lets the inflater build layout params for it.
   */
  @NonNull
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five children in a fixed order inside a labelled block; id is reassigned just
   * before each lookup, so the first null breaks out with that ID still in id. For example, if
   * only tv_message is absent, mask, rl_switch and switch_button are found, the break happens at
   * tv_message, and tv_title is never searched.
   */
  @NonNull
  public static SettingsItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.switch_button;
      MaterialSwitch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new SettingsItemSwitchBinding((FrameLayout) rootView, mask, rlSwitch, switchButton,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
