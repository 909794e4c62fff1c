/*
 * Checks that the number keyboard inside the inflated tip layout reports each key press to the
 * listener set on it, in the order pressed. Robolectric supplies an activity whose inflater builds
 * the binding.
 */
package acquire.base.widget.keyboard;

import static org.junit.Assert.assertEquals;


import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import acquire.base.R;
import acquire.core.databinding.CoreFragmentTipBinding;

/**
 * The tip screen's keyboard delivers typed keys to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberPointKeyboardTest {

    @Test
    public void keysReachTheListener() {
        CoreFragmentTipBinding binding = CoreFragmentTipBinding.inflate(
                Robolectric.setupActivity(AppCompatActivity.class).getLayoutInflater());
        StringBuilder typed = new StringBuilder();
        // Text keys are appended as typed, and delete, confirm and cancel append '<', '!' and 'x',
        // so one string records the whole press sequence and its order.
        binding.keyboardNumber.setOnKeyboardListener(new BaseKeyboard.OnKeyboardListener() {
            public void onText(String text) { typed.append(text); }
            public void onDelete() { typed.append('<'); }
            public void onConfirm() { typed.append('!'); }
            public void onCancel() { typed.append('x'); }
        });
        // The ids come from the base module's R, where the keyboard's keys are defined; each id is
        // looked up inside the keyboard view and clicked.
        for (int id : new int[]{R.id.key1, R.id.key00, R.id.keyPoint, R.id.key5, R.id.keyBack,
                R.id.key9, R.id.keyEnter, R.id.keyCancel}) {
            binding.keyboardNumber.findViewById(id).performClick();
        }
        // Traced: 1 gives "1", 00 gives "00", point and 5 give ".5", back adds '<', 9 adds "9",
        // enter adds '!' and cancel adds 'x'.
        assertEquals("100.5<9!x", typed.toString());
    }
}
