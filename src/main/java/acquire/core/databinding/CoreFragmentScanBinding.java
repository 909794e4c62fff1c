/*
 * Binds the scan layout to typed fields: a RelativeLayout root with a camera PreviewView, a scan
 * line image, a flash checkbox and the ivBack, ivManual and ivSwtichCamera images. Both inflate
 * overloads inflate core_fragment_scan and call bind, which looks each of the six views up by id
 * and throws on the first one it cannot find.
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

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CoreFragmentScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox cbFlash;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final ImageView ivSwtichCamera;

  /**
   * Camera preview surface from the CameraX view library; it is required like every other field
   * here.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView scanLine;

  private CoreFragmentScanBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox cbFlash, @NonNull ImageView ivBack, @NonNull ImageView ivManual,
      @NonNull ImageView ivSwtichCamera, @NonNull PreviewView previewView,
      @NonNull ImageView scanLine) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.ivBack = ivBack;
    this.ivManual = ivManual;
    this.ivSwtichCamera = ivSwtichCamera;
    this.previewView = previewView;
    this.scanLine = scanLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is attached only through addView below, so
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.core_fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentScanBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order, cb_flash first, and id tracks the one under test so a
    // failure names it.
    missingId: {
      id = R.id.cb_flash;
      MaterialCheckBox cbFlash = ViewBindings.findChildViewById(rootView, id);
      if (cbFlash == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_manual;
      ImageView ivManual = ViewBindings.findChildViewById(rootView, id);
      if (ivManual == null) {
        break missingId;
      }

      id = R.id.iv_swtich_camera;
      ImageView ivSwtichCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwtichCamera == null) {
        break missingId;
      }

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

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new CoreFragmentScanBinding((RelativeLayout) rootView, cbFlash, ivBack, ivManual,
          ivSwtichCamera, previewView, scanLine);
    }
    // If scan_line is the only absent view, every earlier check passes and id ends as
    // R.id.scan_line, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
