/*
 * Drives SettingsActivity under Robolectric. It covers entry from the Settings transaction,
 * password checks for the operator and vendor menus, the grid of setting pages, and the editors on
 * the network, system and version pages. The helpers share one activity controller. open switches
 * a page in and returns its row container, type presses on-screen digit keys, current returns the
 * fragment in fl_fragment, and idle advances the main looper. Rows are addressed by child index,
 * so reordering the rows on a page changes what these tests touch.
 */
package acquire.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import acquire.base.utils.ParamsUtils;
import acquire.base.widget.dialog.edit.EditDialog;
import acquire.core.TransActivity;
import acquire.core.config.ConfigFileManager;
import acquire.core.fragment.password.PasswordFragment;
import acquire.settings.fragment.SettingFragment;
import acquire.settings.fragment.SettingQrFragment;
import acquire.settings.fragment.VendorFragment;
import acquire.settings.fragment.net.SettingNetFragment;
import acquire.settings.fragment.system.SettingSystemFragment;
import acquire.settings.fragment.version.SettingVersionFragment;

/**
 * Settings as the menu enters it: password, grid, pages; the rows store what the readers get back,
 * within the editors' rules; the version reset asks the safe password.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Set by start or by the menu test, and destroyed after each test.
     */
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity activity;

    @After
    public void destroy() {
        controller.destroy();
    }

    private void start() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void menuEntersSettingsThroughPasswordAndGridOpensEachPage() {
        // The Settings transaction starts SettingsActivity; that intent is captured and the
        // launching activity destroyed before the settings screen is built from it.
        ActivityController<TransActivity> trans = Robolectric.buildActivity(TransActivity.class,
                new Intent().putExtra("transType", "Settings")).setup();
        Intent started = shadowOf(trans.get()).getNextStartedActivity();
        trans.destroy();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(SettingsActivity.class, started).setup();
        activity = controller.get();

        // A wrong password keeps the password page and fills the error text; 123456 then opens the
        // settings grid.
        type("111111");
        assertTrue(current() instanceof PasswordFragment);
        assertFalse(((TextView) activity.findViewById(R.id.tv_error)).getText().toString().isEmpty());
        type("123456");
        assertTrue(current() instanceof SettingFragment);

        Class<?>[] pages = {SettingNetFragment.class, SettingQrFragment.class, SettingSystemFragment.class, SettingVersionFragment.class};
        RecyclerView grid = activity.findViewById(R.id.rv_menu);
        // Grid positions 0 to 3 open the pages in the order listed, and back returns to the grid
        // before the next click.
        for (int i = 0; i < pages.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
            assertEquals(pages[i], current().getClass());
            activity.onBackPressed();
            idle();
        }
        // Back from the grid finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vendorPasswordOpensVendorMenu() {
        start();
        type("201003");
        assertEquals(VendorFragment.class, current().getClass());
    }

    @Test
    public void vendorPasswordSetOnTheTerminalReplacesTheBuiltInOne() {
        // Once PASSWORD_VENDOR holds a value, 201003 no longer opens the vendor menu, but the
        // stored value does.
        ParamsUtils.setString("PASSWORD_VENDOR", "654321");
        start();
        type("201003");
        assertTrue(current() instanceof PasswordFragment);
        type("654321");
        assertEquals(VendorFragment.class, current().getClass());
    }

    @Test
    public void rowsStoreWhatReadersGetWithinEditorRules() {
        ViewGroup rows = open(new SettingNetFragment());
        // Row 3 on the network page opens the port editor.
        rows.getChildAt(3).performClick();
        EditDialog port = (EditDialog) ShadowDialog.getLatestDialog();
        port.getContentEdit().setText("12a345678");
        // The editor drops the letter and keeps six digits: 12a345678 becomes 123456.
        assertEquals("123456", port.getContentEdit().getText().toString());
        port.getContentEdit().setText("");
        port.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty port is refused with an error on the field, and the stored port keeps 8583.
        assertNotNull(port.getContentEdit().getError());
        assertEquals(8583, ParamsUtils.getInt("COMM_PORT"));
        port.getContentEdit().setText("9001");
        port.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(port.isShowing());
        assertEquals(9001, ParamsUtils.getInt("COMM_PORT"));

        // Clicking row 1's switch turns COMM_USE_SSL on.
        rows.getChildAt(1).findViewById(R.id.rl_switch).performClick();
        assertTrue(ParamsUtils.getBoolean("COMM_USE_SSL"));

        rows = open(new SettingSystemFragment());
        rows.getChildAt(3).performClick();
        EditDialog amount = (EditDialog) ShadowDialog.getLatestDialog();
        // 0.5 and 99999999999 are both refused, so the dialog stays open after OK.
        for (String tooFar : new String[]{"0.5", "99999999999"}) {
            amount.getContentEdit().setText(tooFar);
            amount.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(amount.isShowing());
        }
        amount.getContentEdit().setText("12.34");
        amount.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 12.34 is stored as 1234, the amount in hundredths with no decimal point.
        assertEquals("1234", ParamsUtils.getString("BASE_MAX_REFUND_AMOUNT"));
    }

    @Test
    public void systemSwitchesKeepTheirStatesAfterASubPage() {
        ViewGroup rows = open(new SettingSystemFragment());
        // Row 1 opens a sub-page. After returning, OTHER_VOID_CARD reads true, OLD_LAYOUT reads
        // false, and row 6's switch shows checked.
        rows.getChildAt(1).performClick();
        idle();
        activity.onBackPressed();
        idle();
        assertTrue(ParamsUtils.getBoolean("OTHER_VOID_CARD"));
        assertFalse(ParamsUtils.getBoolean("OLD_LAYOUT"));
        rows = activity.findViewById(R.id.ll_container);
        assertTrue(((android.widget.Checkable) rows.getChildAt(6).findViewById(R.id.switch_button)).isChecked());
    }

    @Test
    public void versionResetAsksSafePasswordAndResetsConfig() {
        // A known version is stored first, so the reset has something to clear.
        ConfigFileManager.setVersion("application", "1.2.3");
        ViewGroup rows = open(new SettingVersionFragment());
        // Row 5 starts the reset: 123456 is refused and the dialog stays, while 888888 closes it
        // and brings up a confirmation.
        rows.getChildAt(5).performClick();
        EditDialog password = (EditDialog) ShadowDialog.getLatestDialog();
        password.getContentEdit().setText("123456");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(password.isShowing());
        password.getContentEdit().setText("888888");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(password.isShowing());

        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming clears the stored application version, and row 3 of the page then shows an
        // empty message.
        assertEquals("", ConfigFileManager.getVersion("application"));
        rows = activity.findViewById(R.id.ll_container);
        assertEquals("", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_message)).getText().toString());
    }

    private ViewGroup open(BaseSettingFragment page) {
        // Tests that begin on a page start the activity here and skip password entry.
        if (activity == null) {
            start();
        }
        // switchContent puts the page straight into the fragment container; idle lets the switch
        // complete before its view is read.
        activity.mSupportDelegate.switchContent(page);
        idle();
        return page.requireView().findViewById(R.id.ll_container);
    }

    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            // Keys are found by resource name key0 to key9, so each character must be a digit with
            // such an id.
            View key = activity.findViewById(activity.getResources().getIdentifier("key" + c, "id", activity.getPackageName()));
            key.performClick();
        }
        idle();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    /**
     * Runs the main looper a second on, past the delayed switches and AmountItem's double-click guard.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
