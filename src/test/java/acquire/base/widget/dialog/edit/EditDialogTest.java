/*
 * Builds an EditDialog with an amount filter, a length of 3 to 6 and a confirm listener that
 * accepts only its second call. It then presses confirm with short text, types keys, and confirms
 * twice.
 */
package acquire.base.widget.dialog.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import acquire.base.widget.AmountFilter;

/**
 * EditDialog refuses text under its minimum length, keeps its input within its filters, and
 * closes only when the confirm listener accepts the text.
 */
@RunWith(RobolectricTestRunner.class)
public class EditDialogTest {

    @Test
    public void confirmChecksLengthAndListener() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<String> confirmed = new ArrayList<>();
        // The listener adds each text and returns true only from the second call on, so the first
        // valid confirm keeps the dialog open.
        EditDialog dialog = new EditDialog.Builder(activity)
                .setTitle("Amount")
                .setContent("1")
                .setFilters(new AmountFilter(2))
                .setMaxLength(6)
                .setMinLength(3)
                .setConfirmButton((dlg, content) -> confirmed.add(content) && confirmed.size() > 1)
                .show();
        EditText edit = dialog.getContentEdit();

        // "1" is under the minimum of 3: an error is set and the listener is not run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(edit.getError());
        assertTrue(confirmed.isEmpty());

        // "12", "12." and "12.3" pass. The second '.' is refused, "4" makes "12.34", and "5" and
        // "6" are refused by the two-decimal filter, since "12.345" would still fit the
        // 6-character limit.
        for (String key : new String[]{"2", ".", "3", ".", "4", "5", "6"}) {
            edit.append(key);
        }
        assertEquals("12.34", edit.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("12.34", confirmed.get(1));
    }
}
