/*
 * Binds the shared page toolbar layout: a LinearLayout root with a back icon, a title, and a
 * right-hand RelativeLayout with an icon and a text. inflate loads the layout and, if asked,
 * attaches it to a parent; bind then resolves all five children by id before calling the private
 * constructor, so any instance has every field set. Nothing here sets text, images or listeners;
 * callers work on the public fields directly.
 */
package acquire.base.databinding;

import acquire.base.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 公共的页面顶部标题栏布局
 */
public final class BasePrimaryToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout llRight;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private BasePrimaryToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivRight, @NonNull RelativeLayout llRight, @NonNull TextView tvRight,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.llRight = llRight;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a parent until
     * it is added somewhere.
     */
    @NonNull
    public static BasePrimaryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasePrimaryToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_primary_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasePrimaryToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_back, iv_right, ll_right, tv_right, tv_title; if iv_right
        // and tv_title were both absent, the exception would name iv_right, since the first
        // failure breaks out at once.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll_right;
            RelativeLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a LinearLayout; any other root type fails
            // here with a ClassCastException rather than with the missing-id message.
            return new BasePrimaryToolbarBinding((LinearLayout) rootView, ivBack, ivRight, llRight, tvRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
