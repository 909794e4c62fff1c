package acquire.base.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import acquire.base.databinding.BaseKeyboardPointNumberBinding;

/**
 * On-screen keyboard with digits 0-9, 00 and a decimal point, back, cancel and enter.
 */
public class NumberPointKeyboard extends BaseKeyboard {

    public NumberPointKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindKeys(BaseKeyboardPointNumberBinding.inflate(LayoutInflater.from(context), this, true).getRoot());
    }
}
