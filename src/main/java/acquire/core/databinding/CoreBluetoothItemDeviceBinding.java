/*
 * Binds the core_bluetooth_item_device layout, a FrameLayout root holding a BluetoothItemView and
 * a plain View stored as vMask. bind resolves the two children in that order and either returns a
 * binding with both set or throws naming the first one it could not find.
 */
package acquire.core.databinding;

import acquire.core.R;
import acquire.core.bluetooth.view.BluetoothItemView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreBluetoothItemDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BluetoothItemView bivDevice;

  @NonNull
  public final View vMask;

  private CoreBluetoothItemDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull BluetoothItemView bivDevice, @NonNull View vMask) {
    this.rootView = rootView;
    this.bivDevice = bivDevice;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreBluetoothItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreBluetoothItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.core_bluetooth_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreBluetoothItemDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.biv_device;
      BluetoothItemView bivDevice = ViewBindings.findChildViewById(rootView, id);
      if (bivDevice == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // The target type is plain View, so any view class under this ID is accepted and this lookup
      // fails only when the ID is absent.
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The root must be a FrameLayout to match getRoot's type; a different root type throws
      // ClassCastException here.
      return new CoreBluetoothItemDeviceBinding((FrameLayout) rootView, bivDevice, vMask);
    }
    // Reached only through a break, so id is biv_device if that lookup failed and v_mask
    // otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
