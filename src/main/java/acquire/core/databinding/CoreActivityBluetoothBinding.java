/*
 * Exposes typed references to the seven required child views of the core_activity_bluetooth screen
 * and to its LinearLayout root. Callers get a binding either from inflate, which builds the tree,
 * or from bind on a tree that already exists. Both paths end in the same ordered lookup by ID,
 * which either returns a binding with every field set or throws naming the first view that was not
 * found. The fields are final, so they point at the same views for the binding's whole life.
 */
package acquire.core.databinding;

import acquire.core.R;
import acquire.core.bluetooth.view.BluetoothItemView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class CoreActivityBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the program's own BluetoothItemView type, and it is found and cast by ID in the same
   * way as the platform widgets.
   */
  @NonNull
  public final BluetoothItemView bivConnectedDevice;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final LinearLayout llDeviceLayout;

  @NonNull
  public final ProgressBar pbDiscovering;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final MaterialSwitch swOpen;

  @NonNull
  public final TextView tvStatus;

  private CoreActivityBluetoothBinding(@NonNull LinearLayout rootView,
      @NonNull BluetoothItemView bivConnectedDevice, @NonNull MaterialButton btnRefresh,
      @NonNull LinearLayout llDeviceLayout, @NonNull ProgressBar pbDiscovering,
      @NonNull RecyclerView rvDevices, @NonNull MaterialSwitch swOpen,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bivConnectedDevice = bivConnectedDevice;
    this.btnRefresh = btnRefresh;
    this.llDeviceLayout = llDeviceLayout;
    this.pbDiscovering = pbDiscovering;
    this.rvDevices = rvDevices;
    this.swOpen = swOpen;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only shapes its layout params. The manual addView
    // below means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.core_activity_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityBluetoothBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Views are looked up in field order, and the first null ends the block, so later IDs are
    // never searched. For example, if btn_refresh and tv_status are both absent,
    // biv_connectedDevice is found, btn_refresh fails, and the message names only btn_refresh.
    missingId: {
      id = R.id.biv_connectedDevice;
      // findChildViewById searches below rootView, so a view may sit at any depth. Its result
      // takes the type of the variable it is assigned to, so a view of another class under this ID
      // throws ClassCastException.
      BluetoothItemView bivConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (bivConnectedDevice == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ll_device_layout;
      LinearLayout llDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceLayout == null) {
        break missingId;
      }

      id = R.id.pb_discovering;
      ProgressBar pbDiscovering = ViewBindings.findChildViewById(rootView, id);
      if (pbDiscovering == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.sw_open;
      MaterialSwitch swOpen = ViewBindings.findChildViewById(rootView, id);
      if (swOpen == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the type getRoot returns; a layout with a
      // different root type fails here after every child was found.
      return new CoreActivityBluetoothBinding((LinearLayout) rootView, bivConnectedDevice,
          btnRefresh, llDeviceLayout, pbDiscovering, rvDevices, swOpen, tvStatus);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
