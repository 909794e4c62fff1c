/*
 * Drives TransActivity under Robolectric through the login flow and the master-key injection flow.
 * It types into the activity's views and dialogs, then reads either the result screen or the
 * activity's result code. Each test launches a fresh activity through start with only a transType
 * extra. SettleTest.runUntil lets each flow run on until the awaited screen or state appears.
 */
package acquire.core.trans.impl;

import static acquire.core.trans.impl.settle.SettleTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import acquire.base.utils.ParamsUtils;
import acquire.base.widget.dialog.edit.EditDialog;
import acquire.core.R;
import acquire.core.TransActivity;
import acquire.sdk.StandInHostApplication;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Login refuses a wrong password and lets the admin password in; key injection refuses a key
 * whose check value differs and loads one whose check value matches.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAndKeyTest {

    /**
     * setup creates, starts and resumes the activity, so its first screen is on display when this
     * returns. The transType extra picks which flow TransActivity runs.
     */
    private static Activity start(String transType) {
        return Robolectric.buildActivity(TransActivity.class, new Intent().putExtra("transType", transType)).setup().get();
    }

    @Test
    public void loginNeedsTheAdminPassword() throws Exception {
        // Fixes the admin password so that 123456 below is wrong and 000000 is right, whatever an
        // earlier test stored.
        ParamsUtils.setString("PASSWORD_ADMIN", "000000");
        Activity activity = start("Login");
        activity.<TextView>findViewById(R.id.et_user).setText("cashier");
        activity.<TextView>findViewById(R.id.et_password).setText("123456");
        activity.findViewById(R.id.btn_done).performClick();
        // A wrong password leaves the activity open and puts an error on the password field
        // instead of finishing.
        assertFalse(activity.isFinishing());
        assertNotNull(activity.<TextInputLayout>findViewById(R.id.til_password).getError());
        activity.<TextView>findViewById(R.id.et_password).setText("000000");
        activity.findViewById(R.id.btn_done).performClick();
        // The right password ends the flow asynchronously, so the test waits for finishing before
        // it reads the result code.
        runUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Fills the most recently shown EditDialog and presses its positive button. Calls must follow
     * the order in which the flow opens its dialogs: key first, then check value.
     */
    private static void enter(String text) {
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        dialog.getContentEdit().setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void keyIsInjectedOnlyWithItsCheckValue() throws Exception {
        // Key injection goes through the device service, so it must be ready before the flow
        // starts.
        StandInHostApplication.awaitDeviceService();
        Activity activity = start("InjectMasterKey");
        enter("0123456789ABCDEFFEDCBA9876543210");
        enter("08D7B5");
        // The result view exists only once the injection outcome screen is shown.
        runUntil(() -> activity.findViewById(R.id.tv_result) != null);
        assertEquals(activity.getString(R.string.core_inject_kcv_wrong),
                activity.<TextView>findViewById(R.id.tv_result).getText().toString());

        // A new activity repeats the flow with the same key and a check value that differs only in
        // its last character, and this one must be accepted.
        Activity second = start("InjectMasterKey");
        enter("0123456789ABCDEFFEDCBA9876543210");
        enter("08D7B4");
        runUntil(() -> second.findViewById(R.id.tv_result) != null);
        assertEquals(second.getString(R.string.core_result_success),
                second.<TextView>findViewById(R.id.tv_result).getText().toString());
    }
}
