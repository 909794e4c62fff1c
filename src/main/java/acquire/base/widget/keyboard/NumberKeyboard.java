/*
 * Inflates the number key layout attached to this view and hands its root to bindKeys, which wires
 * only that root's direct children as keys.
 */
package acquire.base.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import acquire.base.databinding.BaseKeyboardNumberBinding;

/**
 * On-screen keyboard with digits 0-9 and 00, back, cancel and enter.
 */
public class NumberKeyboard extends BaseKeyboard {

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindKeys(BaseKeyboardNumberBinding.inflate(LayoutInflater.from(context), this, true).getRoot());
    }
}
