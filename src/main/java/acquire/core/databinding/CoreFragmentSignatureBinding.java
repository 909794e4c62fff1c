/*
 * Wraps a core_fragment_signature view tree, exposing two MaterialButtons and a HandWriteView
 * beside the LinearLayout root. inflate inflates the layout, optionally attaches it, and delegates
 * to bind. bind finds btn_clear, btn_done and hand_write in that order, returning a binding or
 * throwing on the first view it cannot find.
 */
package acquire.core.databinding;

import acquire.base.widget.HandWriteView;
import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final HandWriteView handWrite;

  /**
   * Only bind calls this, so every field of an instance refers to a view that was found.
   */
  private CoreFragmentSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnDone,
      @NonNull HandWriteView handWrite) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.handWrite = handWrite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root equal to the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.core_fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentSignatureBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the last id tried, so the exception names exactly the view that was
    // missing. If only hand_write is absent, the message names hand_write after both buttons were
    // found.
    missingId: {
      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.hand_write;
      HandWriteView handWrite = ViewBindings.findChildViewById(rootView, id);
      if (handWrite == null) {
        break missingId;
      }

      // btnClear and btnDone share a type, so swapping them here or in the constructor would
      // compile and silently exchange the two fields.
      return new CoreFragmentSignatureBinding((LinearLayout) rootView, btnClear, btnDone, handWrite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
