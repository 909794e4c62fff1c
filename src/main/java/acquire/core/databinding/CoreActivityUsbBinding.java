/*
 * Exposes the core_activity_usb screen, a LinearLayout root with a refresh button, a device
 * RecyclerView and a text view for when no device is listed. inflate builds the tree and passes it
 * to bind, which resolves the three views in order. bind either returns a binding with every field
 * set or throws naming the first missing ID.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreActivityUsbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvNoDevice;

  private CoreActivityUsbBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull RecyclerView rvDevices,
      @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.rvDevices = rvDevices;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityUsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens by hand below, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.core_activity_usb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityUsbBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups stop at the first missing view. For example, if rv_devices is absent, btn_refresh is
    // found, rv_devices fails, tv_no_device is never checked, and the error names rv_devices.
    missingId: {
      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_no_device;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type; any other root type throws here
      // even after all three children were found.
      return new CoreActivityUsbBinding((LinearLayout) rootView, btnRefresh, rvDevices, tvNoDevice);
    }
    // id still holds the ID whose lookup returned null, so the full resource name in the message
    // points straight at the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
