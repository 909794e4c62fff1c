/*
 * Shows one dialog per button, clicks it, and checks that the dialog closed. The string shows the
 * listeners ran in click order.
 */
package acquire.base.widget.dialog.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * MessageDialog runs the listener of the clicked button and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void buttonsRunTheirListeners() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        StringBuilder clicked = new StringBuilder();
        // Cancel first, then confirm, matching the expected string.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            MessageDialog dialog = new MessageDialog.Builder(activity)
                    .setMessage(android.R.string.dialog_alert_title)
                    .setBackEnable(true)
                    .setConfirmButton(dlg -> clicked.append("confirm;"))
                    .setCancelButton(dlg -> clicked.append("cancel;"))
                    .show();
            dialog.getButton(button).performClick();
            // Runs what the click posted to the main looper before the dialog's state is checked.
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
        }
        assertEquals("cancel;confirm;", clicked.toString());
    }
}
