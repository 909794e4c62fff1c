/*
 * Inflates the core_fragment_password layout, or wraps an existing view from it, and exposes its
 * root LinearLayout and five child views as final fields. Both inflate overloads hand the root to
 * bind, which finds each view by id, builds the instance, or throws a NullPointerException naming
 * the first missing id. The root must be a LinearLayout, or the cast in bind throws a
 * ClassCastException.
 */
package acquire.core.databinding;

import acquire.base.widget.PrimaryToolbar;
import acquire.base.widget.keyboard.SimpleKeyboard;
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

public final class CoreFragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleKeyboard keyboardNumber;

  @NonNull
  public final RecyclerView rvPwd;

  @NonNull
  public final PrimaryToolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvError;

  private CoreFragmentPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleKeyboard keyboardNumber, @NonNull RecyclerView rvPwd,
      @NonNull PrimaryToolbar toolbar, @NonNull TextView tvContent, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.keyboardNumber = keyboardNumber;
    this.rvPwd = rvPwd;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching stays false so bind gets the layout root,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.core_fragment_password, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not allowed here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // R.id.keyboard_number is the same constant that CoreFragmentInputInfoBinding looks up, but
      // here the view must be a SimpleKeyboard. The assignment to a typed local fails with a
      // ClassCastException if the layout holds another type under that id.
      id = R.id.keyboard_number;
      SimpleKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumber == null) {
        break missingId;
      }

      id = R.id.rv_pwd;
      RecyclerView rvPwd = ViewBindings.findChildViewById(rootView, id);
      if (rvPwd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed, and the cast requires a LinearLayout root.
      return new CoreFragmentPasswordBinding((LinearLayout) rootView, keyboardNumber, rvPwd,
          toolbar, tvContent, tvError);
    }
    // id is left at the failed lookup's value. For example, if keyboard_number and rv_pwd are
    // found but toolbar is not, the message names R.id.toolbar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
