/*
 * Binds the time picker layout: a LinearLayout root with RelativeLayout containers and WheelPicker
 * wheels for hour, minute and second. Callers get an instance only through inflate or bind;
 * inflate loads the layout and delegates to bind, which finds the six children by id in a fixed
 * order and passes them to the private constructor. Since every field is final and set once, the
 * binding always refers to the views under the single root it was bound to.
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
 * 公共时间选择器内部布局2
 */
public final class BaseSpinnerTimeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlHour;

    @NonNull
    public final RelativeLayout rlMinute;

    @NonNull
    public final RelativeLayout rlSecond;

    @NonNull
    public final WheelPicker wpHour;

    @NonNull
    public final WheelPicker wpMinute;

    @NonNull
    public final WheelPicker wpSecond;

    private BaseSpinnerTimeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlHour,
            @NonNull RelativeLayout rlMinute, @NonNull RelativeLayout rlSecond, @NonNull WheelPicker wpHour,
            @NonNull WheelPicker wpMinute, @NonNull WheelPicker wpSecond) {
        this.rootView = rootView;
        this.rlHour = rlHour;
        this.rlMinute = rlMinute;
        this.rlSecond = rlSecond;
        this.wpHour = wpHour;
        this.wpMinute = wpMinute;
        this.wpSecond = wpSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and false, so no parent is touched.
     */
    @NonNull
    public static BaseSpinnerTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseSpinnerTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_spinner_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseSpinnerTimeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns each failed lookup into a jump past the return; id is reassigned
        // before each lookup so the thrown message names the view that was not found, for instance
        // wp_minute if the hour views exist but that wheel does not.
        missingId: {
            id = R.id.rl_hour;
            RelativeLayout rlHour = ViewBindings.findChildViewById(rootView, id);
            if (rlHour == null) {
                break missingId;
            }

            id = R.id.rl_minute;
            RelativeLayout rlMinute = ViewBindings.findChildViewById(rootView, id);
            if (rlMinute == null) {
                break missingId;
            }

            id = R.id.rl_second;
            RelativeLayout rlSecond = ViewBindings.findChildViewById(rootView, id);
            if (rlSecond == null) {
                break missingId;
            }

            id = R.id.wp_hour;
            WheelPicker wpHour = ViewBindings.findChildViewById(rootView, id);
            if (wpHour == null) {
                break missingId;
            }

            id = R.id.wp_minute;
            WheelPicker wpMinute = ViewBindings.findChildViewById(rootView, id);
            if (wpMinute == null) {
                break missingId;
            }

            id = R.id.wp_second;
            WheelPicker wpSecond = ViewBindings.findChildViewById(rootView, id);
            if (wpSecond == null) {
                break missingId;
            }

            // Reaching here means all six lookups returned non-null, so every field of the new
            // binding is set.
            return new BaseSpinnerTimeBinding((LinearLayout) rootView, rlHour, rlMinute, rlSecond, wpHour, wpMinute,
                    wpSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
