package acquire.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import acquire.base.databinding.BasePrimaryToolbarBinding;

/**
 * Top bar of a page: a back key that goes back in the hosting activity, and the title given as
 * {@code android:title}.
 */
public class PrimaryToolbar extends FrameLayout {

    public PrimaryToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        BasePrimaryToolbarBinding binding = BasePrimaryToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        binding.tvTitle.setText(a.getText(0));
        a.recycle();
        binding.ivBack.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });
    }
}
