/*
 * Inflates the core_fragment_input_info layout, or wraps a view already inflated from it, and
 * exposes its root LinearLayout and four child views as final fields. Both inflate overloads end
 * in bind, which is the only caller of the private constructor, so every instance holds all four
 * views. bind throws a NullPointerException naming the first id it cannot find, and a
 * ClassCastException if the root is not a LinearLayout.
 */
package acquire.core.databinding;

import acquire.base.widget.keyboard.NumberKeyboard;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CoreFragmentInputInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etInputInfo;

  @NonNull
  public final NumberKeyboard keyboardNumber;

  @NonNull
  public final TextInputLayout tilInputInfo;

  @NonNull
  public final MaterialButton tvDone;

  private CoreFragmentInputInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInputInfo, @NonNull NumberKeyboard keyboardNumber,
      @NonNull TextInputLayout tilInputInfo, @NonNull MaterialButton tvDone) {
    this.rootView = rootView;
    this.etInputInfo = etInputInfo;
    this.keyboardNumber = keyboardNumber;
    this.tilInputInfo = tilInputInfo;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always false here and done below by hand, so inflate returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.core_fragment_input_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentInputInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_input_info;
      TextInputEditText etInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInputInfo == null) {
        break missingId;
      }

      id = R.id.keyboard_number;
      NumberKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumber == null) {
        break missingId;
      }

      id = R.id.til_input_info;
      TextInputLayout tilInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (tilInputInfo == null) {
        break missingId;
      }

      id = R.id.tv_done;
      MaterialButton tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires rootView to be a
      // LinearLayout.
      return new CoreFragmentInputInfoBinding((LinearLayout) rootView, etInputInfo, keyboardNumber,
          tilInputInfo, tvDone);
    }
    // id still holds the value set before the failed lookup. For example, if et_input_info is
    // found but keyboard_number is not, id is R.id.keyboard_number and the message ends with that
    // resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
