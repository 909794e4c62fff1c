/*
 * Binds the date picker layout: a LinearLayout root holding RelativeLayout containers and
 * WheelPicker wheels for day, month and year. Creation runs inflate, then bind, then the private
 * constructor; bind checks all six children before building, so either a complete binding is
 * returned or a NullPointerException names the first absent id. The binding only holds view
 * references and sets no wheel ranges or values.
 */
package acquire.base.databinding;

import acquire.base.R;
import acquire.base.widget.WheelPicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 公共时间选择器内部布局1
 */
public final class BaseSpinnerDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The containers and the wheels are resolved by separate ids, so a layout that drops a
     * container but keeps its wheel still fails bind.
     */
    @NonNull
    public final RelativeLayout rlDay;

    @NonNull
    public final RelativeLayout rlMonth;

    @NonNull
    public final RelativeLayout rlYear;

    @NonNull
    public final WheelPicker wpDay;

    @NonNull
    public final WheelPicker wpMonth;

    @NonNull
    public final WheelPicker wpYear;

    private BaseSpinnerDateBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlDay,
            @NonNull RelativeLayout rlMonth, @NonNull RelativeLayout rlYear, @NonNull WheelPicker wpDay,
            @NonNull WheelPicker wpMonth, @NonNull WheelPicker wpYear) {
        this.rootView = rootView;
        this.rlDay = rlDay;
        this.rlMonth = rlMonth;
        this.rlYear = rlYear;
        this.wpDay = wpDay;
        this.wpMonth = wpMonth;
        this.wpYear = wpYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseSpinnerDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added at the end of the parent's children by addView;
     * with it false the root stays detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static BaseSpinnerDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_spinner_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseSpinnerDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rl_day;
            RelativeLayout rlDay = ViewBindings.findChildViewById(rootView, id);
            if (rlDay == null) {
                break missingId;
            }

            id = R.id.rl_month;
            RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
            if (rlMonth == null) {
                break missingId;
            }

            id = R.id.rl_year;
            RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
            if (rlYear == null) {
                break missingId;
            }

            // The lookup is typed by the variable it is assigned to, so a view with id wp_day that
            // is not a WheelPicker fails with a ClassCastException here, not with the missing-id
            // exception.
            id = R.id.wp_day;
            WheelPicker wpDay = ViewBindings.findChildViewById(rootView, id);
            if (wpDay == null) {
                break missingId;
            }

            id = R.id.wp_month;
            WheelPicker wpMonth = ViewBindings.findChildViewById(rootView, id);
            if (wpMonth == null) {
                break missingId;
            }

            id = R.id.wp_year;
            WheelPicker wpYear = ViewBindings.findChildViewById(rootView, id);
            if (wpYear == null) {
                break missingId;
            }

            return new BaseSpinnerDateBinding((LinearLayout) rootView, rlDay, rlMonth, rlYear, wpDay, wpMonth, wpYear);
        }
        // Reached only after a break, with id holding the failed lookup; for example, if rl_month
        // is missing, rl_year and the wheels are never checked and the message ends with the
        // resource name of rl_month.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
