/*
 * Gives typed access to the core_presentation_scan layout: three Lottie animation views, a CameraX
 * PreviewView and a scan line image under a RelativeLayout root. Both inflate methods route the
 * inflated root into bind, which resolves the five children by id in a fixed order. The private
 * constructor stores them in final fields, so each binding refers to one tree.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class CorePresentationScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lavCameraDown;

  @NonNull
  public final LottieAnimationView lavCameraRotate;

  @NonNull
  public final LottieAnimationView lavCameraUp;

  /**
   * PreviewView is the CameraX view for showing a camera feed. This binding only holds the
   * reference; nothing here connects a camera to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView scanLine;

  /**
   * Only bind calls this constructor, and only once all five children have been found.
   */
  private CorePresentationScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lavCameraDown, @NonNull LottieAnimationView lavCameraRotate,
      @NonNull LottieAnimationView lavCameraUp, @NonNull PreviewView previewView,
      @NonNull ImageView scanLine) {
    this.rootView = rootView;
    this.lavCameraDown = lavCameraDown;
    this.lavCameraRotate = lavCameraRotate;
    this.lavCameraUp = lavCameraUp;
    this.previewView = previewView;
    this.scanLine = scanLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build the root's layout parameters. The addView call
    // that attaches the root needs a non-null parent.
    View root = inflater.inflate(R.layout.core_presentation_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups (down, rotate, up, preview, scan line) decides which id the error
      // reports. For example, if lav_camera_up and scan_line are both missing, only lav_camera_up
      // is named.
      id = R.id.lav_camera_down;
      LottieAnimationView lavCameraDown = ViewBindings.findChildViewById(rootView, id);
      if (lavCameraDown == null) {
        break missingId;
      }

      id = R.id.lav_camera_rotate;
      LottieAnimationView lavCameraRotate = ViewBindings.findChildViewById(rootView, id);
      if (lavCameraRotate == null) {
        break missingId;
      }

      id = R.id.lav_camera_up;
      LottieAnimationView lavCameraUp = ViewBindings.findChildViewById(rootView, id);
      if (lavCameraUp == null) {
        break missingId;
      }

      // This id is camelCase (previewView), unlike the underscored ids around it; the lookup uses
      // it exactly as written.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails
      // here.
      return new CorePresentationScanBinding((RelativeLayout) rootView, lavCameraDown,
          lavCameraRotate, lavCameraUp, previewView, scanLine);
    }
    // The message names the first child not found; children after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
