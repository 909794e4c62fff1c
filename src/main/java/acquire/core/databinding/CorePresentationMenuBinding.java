/*
 * Gives typed access to the views of the core_presentation_menu layout: a title, a RecyclerView
 * for the menu, a button container with cancel and confirm buttons, and a divider under a
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the six children by id, and they become final fields through the private constructor. A
 * binding made by bind from an existing tree works the same as one made by inflate.
 */
package acquire.core.databinding;

import acquire.core.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class CorePresentationMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialDivider vLine;

  /**
   * This constructor is reached only from bind, once every lookup has returned a view, which keeps
   * each non-null annotation true.
   */
  private CorePresentationMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull LinearLayout llButtonContainer, @NonNull RecyclerView rvMenu,
      @NonNull TextView tvTitle, @NonNull MaterialDivider vLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llButtonContainer = llButtonContainer;
    this.rvMenu = rvMenu;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters at inflation time; whoever
    // adds it to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, and attachment happens through addView below. Passing
    // parent still lets the inflater size the root from its layout_ attributes; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.core_presentation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      MaterialDivider vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CorePresentationMenuBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          llButtonContainer, rvMenu, tvTitle, vLine);
    }
    // The message names the first child that was missing. For example, if both rv_menu and vLine
    // are absent, only rv_menu is reported, because the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
