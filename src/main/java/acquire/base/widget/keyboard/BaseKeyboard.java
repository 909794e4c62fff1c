package acquire.base.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import acquire.base.R;

/**
 * Base of the on-screen keyboards: wires every key of the inflated key layout to an
 * {@link OnKeyboardListener}. A key delivers its text (digits, "00", "."), except back, enter and
 * cancel, which deliver delete, confirm and cancel.
 */
public abstract class BaseKeyboard extends FrameLayout {
    private OnKeyboardListener listener;

    /**
     * Receives the keys typed on a keyboard.
     */
    public interface OnKeyboardListener {
        /** A text key: a digit, "00" or ".". */
        void onText(String text);

        /** The back key. */
        void onDelete();

        /** The enter key. */
        void onConfirm();

        /** The cancel key. */
        void onCancel();
    }

    protected BaseKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Wires the keys under the given root.
     */
    protected void bindKeys(ViewGroup keys) {
        for (int i = 0; i < keys.getChildCount(); i++) {
            View key = keys.getChildAt(i);
            key.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.keyBack) {
                    listener.onDelete();
                } else if (id == R.id.keyEnter) {
                    listener.onConfirm();
                } else if (id == R.id.keyCancel) {
                    listener.onCancel();
                } else {
                    listener.onText(((TextView) v).getText().toString());
                }
            });
        }
    }
}
