/*
 * Binds the GridLayout root of the base_keyboard_number layout and its fourteen key buttons (key0
 * to key9, key00, keyBack, keyCancel and keyEnter) to final fields. It follows the same flow as
 * the hex keypad binding. inflate builds the tree and calls bind, bind finds each button by id in
 * a fixed order, and the private constructor stores them, so a returned binding never holds a null
 * key. It has no letter keys and, unlike the point keypad binding, no keyPoint.
 */
package acquire.base.databinding;

import acquire.base.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Instances are immutable holders; to bind a different tree, call bind again and use the new
 * object.
 */
public final class BaseKeyboardNumberBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final MaterialButton key0;

  /**
   * key00 is a separate button with its own id. It is looked up second, right after key0, because
   * the names are ordered as strings.
   */
  @NonNull
  public final MaterialButton key00;

  @NonNull
  public final MaterialButton key1;

  @NonNull
  public final MaterialButton key2;

  @NonNull
  public final MaterialButton key3;

  @NonNull
  public final MaterialButton key4;

  @NonNull
  public final MaterialButton key5;

  @NonNull
  public final MaterialButton key6;

  @NonNull
  public final MaterialButton key7;

  @NonNull
  public final MaterialButton key8;

  @NonNull
  public final MaterialButton key9;

  @NonNull
  public final MaterialButton keyBack;

  @NonNull
  public final MaterialButton keyCancel;

  @NonNull
  public final MaterialButton keyEnter;

  /**
   * Argument order must match the call in bind exactly; with fourteen parameters of one type, the
   * compiler cannot catch a swap.
   */
  private BaseKeyboardNumberBinding(@NonNull GridLayout rootView, @NonNull MaterialButton key0,
      @NonNull MaterialButton key00, @NonNull MaterialButton key1, @NonNull MaterialButton key2,
      @NonNull MaterialButton key3, @NonNull MaterialButton key4, @NonNull MaterialButton key5,
      @NonNull MaterialButton key6, @NonNull MaterialButton key7, @NonNull MaterialButton key8,
      @NonNull MaterialButton key9, @NonNull MaterialButton keyBack,
      @NonNull MaterialButton keyCancel, @NonNull MaterialButton keyEnter) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key00 = key00;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBack = keyBack;
    this.keyCancel = keyCancel;
    this.keyEnter = keyEnter;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseKeyboardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container yet. The result is detached, and its root has no LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseKeyboardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams for the root. Attachment happens in
    // the next step, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.base_keyboard_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseKeyboardNumberBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw; reaching the end of the block means all fourteen
    // buttons were found.
    missingId: {
      id = R.id.key0;
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      // If key0 exists but key00 does not, id is R.id.key00 when the break runs, and that is the
      // name reported.
      id = R.id.key00;
      MaterialButton key00 = ViewBindings.findChildViewById(rootView, id);
      if (key00 == null) {
        break missingId;
      }

      id = R.id.key1;
      MaterialButton key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      MaterialButton key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      MaterialButton key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      MaterialButton key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      MaterialButton key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      MaterialButton key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      MaterialButton key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      MaterialButton key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      MaterialButton key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyBack;
      MaterialButton keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.keyCancel;
      MaterialButton keyCancel = ViewBindings.findChildViewById(rootView, id);
      if (keyCancel == null) {
        break missingId;
      }

      id = R.id.keyEnter;
      MaterialButton keyEnter = ViewBindings.findChildViewById(rootView, id);
      if (keyEnter == null) {
        break missingId;
      }

      // Reached only with every local non-null. The cast fails with ClassCastException if the
      // bound root is not a GridLayout.
      return new BaseKeyboardNumberBinding((GridLayout) rootView, key0, key00, key1, key2, key3,
          key4, key5, key6, key7, key8, key9, keyBack, keyCancel, keyEnter);
    }
    // A missing view is reported by throwing NullPointerException with the resource name appended,
    // rather than by returning null, so callers never get a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
