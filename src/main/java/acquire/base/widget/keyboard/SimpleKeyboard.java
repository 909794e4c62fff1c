/*
 * Attaches the simple key layout to itself and passes its root to bindKeys; only the root's direct
 * children become keys with listeners.
 */
package acquire.base.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import acquire.base.databinding.BaseKeyboardSimpleBinding;

/**
 * On-screen keyboard with digits 0-9 and back.
 */
public class SimpleKeyboard extends BaseKeyboard {

    public SimpleKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindKeys(BaseKeyboardSimpleBinding.inflate(LayoutInflater.from(context), this, true).getRoot());
    }
}
