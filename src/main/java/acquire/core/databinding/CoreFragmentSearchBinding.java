/*
 * Wraps a core_fragment_search view tree so its required children can be used as typed fields.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up five
 * children in a fixed order and wraps the item view in a CoreRecordItemBinding. It then builds the
 * instance, or throws as soon as one lookup returns null. Callers place the tree on screen through
 * getRoot.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoreRecordItemBinding item;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoItem;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final SearchView searchView;

  /**
   * Private, so instances come only from bind, which passes every view here only after its null
   * check succeeds.
   */
  private CoreFragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CoreRecordItemBinding item, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNoItem, @NonNull LinearLayout llToolbar,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.item = item;
    this.ivBack = ivBack;
    this.llNoItem = llNoItem;
    this.llToolbar = llToolbar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root from parent's
    // layout params without attaching it. Attachment is then done by addView, so with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.core_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being sought,
    // which skips the return and reaches the throw. If iv_back is absent, id holds R.id.iv_back
    // and the message names that resource.
    missingId: {
      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      // The item view is wrapped before any later lookup runs, so this binding is built even when
      // a view checked after it turns out to be missing.
      CoreRecordItemBinding itemBinding = CoreRecordItemBinding.bind(item);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_no_item;
      LinearLayout llNoItem = ViewBindings.findChildViewById(rootView, id);
      if (llNoItem == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new CoreFragmentSearchBinding((LinearLayout) rootView, itemBinding, ivBack, llNoItem,
          llToolbar, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
