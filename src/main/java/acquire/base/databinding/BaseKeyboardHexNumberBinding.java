/*
 * Binds the views of the base_keyboard_hex_number layout to typed fields, so callers can reach
 * each key button without doing their own id lookups. The static inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up all nineteen MaterialButton keys
 * by id and hands them, with the root, to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. A binding is only built once every key has been found, so
 * each public field is non-null, and getRoot returns the same GridLayout for adding to a window or
 * parent.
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
 * Holds fixed references to one GridLayout and its buttons. Every field is final and set once in
 * the constructor, so a binding keeps pointing at the views it was bound to even if the tree
 * changes later.
 */
public final class BaseKeyboardHexNumberBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * GridLayout.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Fields are declared in name order, so the digit keys key0 to key9 come first and keyBack,
   * keyCancel and keyEnter sit between the letter keys.
   */
  @NonNull
  public final MaterialButton key0;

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
  public final MaterialButton keyA;

  @NonNull
  public final MaterialButton keyB;

  @NonNull
  public final MaterialButton keyBack;

  @NonNull
  public final MaterialButton keyC;

  @NonNull
  public final MaterialButton keyCancel;

  @NonNull
  public final MaterialButton keyD;

  @NonNull
  public final MaterialButton keyE;

  @NonNull
  public final MaterialButton keyEnter;

  @NonNull
  public final MaterialButton keyF;

  /**
   * Private, so instances come only from bind, which has already rejected nulls. Parameters follow
   * the same name order as the fields and the call in bind; since all share one type, swapping two
   * would silently bind the wrong buttons.
   */
  private BaseKeyboardHexNumberBinding(@NonNull GridLayout rootView, @NonNull MaterialButton key0,
      @NonNull MaterialButton key1, @NonNull MaterialButton key2, @NonNull MaterialButton key3,
      @NonNull MaterialButton key4, @NonNull MaterialButton key5, @NonNull MaterialButton key6,
      @NonNull MaterialButton key7, @NonNull MaterialButton key8, @NonNull MaterialButton key9,
      @NonNull MaterialButton keyA, @NonNull MaterialButton keyB, @NonNull MaterialButton keyBack,
      @NonNull MaterialButton keyC, @NonNull MaterialButton keyCancel, @NonNull MaterialButton keyD,
      @NonNull MaterialButton keyE, @NonNull MaterialButton keyEnter, @NonNull MaterialButton keyF) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyA = keyA;
    this.keyB = keyB;
    this.keyBack = keyBack;
    this.keyC = keyC;
    this.keyCancel = keyCancel;
    this.keyD = keyD;
    this.keyE = keyE;
    this.keyEnter = keyEnter;
    this.keyF = keyF;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseKeyboardHexNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no LayoutParams from a container;
    // the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseKeyboardHexNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is used only to build
    // LayoutParams, and adding happens below, so bind receives the layout's own root rather than
    // the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.base_keyboard_hex_number, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException,
    // so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseKeyboardHexNumberBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup fails and the break leaves the block, it
    // still holds the id of the first missing view.
    int id;
    // Labeled block: a break skips the return and falls through to the exception below, while
    // finishing without a break returns a binding.
    missingId: {
      id = R.id.key0;
      // Searches the descendants of rootView for the id and returns null if none matches. A match
      // that is not a MaterialButton would fail at this assignment with ClassCastException.
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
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

      // Lookups run in name order, not keypad order. If key0 to key9 exist but keyA is absent, the
      // break fires here with id equal to R.id.keyA, and the later keys are never searched.
      id = R.id.keyA;
      MaterialButton keyA = ViewBindings.findChildViewById(rootView, id);
      if (keyA == null) {
        break missingId;
      }

      id = R.id.keyB;
      MaterialButton keyB = ViewBindings.findChildViewById(rootView, id);
      if (keyB == null) {
        break missingId;
      }

      id = R.id.keyBack;
      MaterialButton keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.keyC;
      MaterialButton keyC = ViewBindings.findChildViewById(rootView, id);
      if (keyC == null) {
        break missingId;
      }

      id = R.id.keyCancel;
      MaterialButton keyCancel = ViewBindings.findChildViewById(rootView, id);
      if (keyCancel == null) {
        break missingId;
      }

      id = R.id.keyD;
      MaterialButton keyD = ViewBindings.findChildViewById(rootView, id);
      if (keyD == null) {
        break missingId;
      }

      id = R.id.keyE;
      MaterialButton keyE = ViewBindings.findChildViewById(rootView, id);
      if (keyE == null) {
        break missingId;
      }

      id = R.id.keyEnter;
      MaterialButton keyEnter = ViewBindings.findChildViewById(rootView, id);
      if (keyEnter == null) {
        break missingId;
      }

      id = R.id.keyF;
      MaterialButton keyF = ViewBindings.findChildViewById(rootView, id);
      if (keyF == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a GridLayout; any other root type throws
      // ClassCastException instead of the missing-id error.
      return new BaseKeyboardHexNumberBinding((GridLayout) rootView, key0, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyA, keyB, keyBack, keyC, keyCancel, keyD, keyE, keyEnter,
          keyF);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/keyA in the case above, so the message names the missing key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
