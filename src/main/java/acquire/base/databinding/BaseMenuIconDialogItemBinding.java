/*
 * Wraps one inflated menu-item layout whose root is a LinearLayout and gives direct access to its
 * icon image and its name text. Either inflate overload loads the layout and hands the root to
 * bind, which looks up each required child by id and builds the instance through the private
 * constructor; a missing child ends in a NullPointerException naming that id.
 */
package acquire.base.databinding;

import acquire.base.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 带图标的菜单/弹出窗内的菜单项布局1
 */
public final class BaseMenuIconDialogItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    private BaseMenuIconDialogItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseMenuIconDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attach set to false, so the root gets layout
     * params from the parent; it is then added by hand only when attachToParent is true, so parent
     * must be non-null in that case.
     */
    @NonNull
    public static BaseMenuIconDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_menu_icon_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseMenuIconDialogItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves it holding the first id not found,
        // which getResourceName turns into the text of the exception.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new BaseMenuIconDialogItemBinding((LinearLayout) rootView, ivIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
