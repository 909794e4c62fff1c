/*
 * Drives MainActivity under Robolectric with a paused main looper, so every wait, click and dialog
 * only takes effect when a test idles the looper itself. launch writes the broker and cashier
 * settings and builds the activity; start adds the wait for the splash. click and texts find and
 * read views by their visible text. The tests cover the new home menu and its sub menus, the paged
 * old layout, and screens that are recreated part way through.
 */
package acquire.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import acquire.base.utils.ParamsUtils;

/**
 * The launcher shows the splash, then the home menu (new layout, or the paged old one).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    /**
     * Three seconds of looper time is the wait the tests allow for the splash to give way to the
     * home menu before any text is read.
     */
    private MainActivity start() {
        MainActivity activity = launch().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * The settings are written before the activity is built, so they are in place when it first
     * runs; both links point at a closed port on this machine.
     */
    private static ActivityController<MainActivity> launch() {
        // no MQTT broker or cashier server here: a closed port on this machine
        ParamsUtils.setString("MQTT_BROKER_ADDRESS", "127.0.0.1");
        ParamsUtils.setInt("MQTT_BROKER_PORT", 9);
        ParamsUtils.setString("CASHIER_SERVER_URL", "ws://127.0.0.1:9");
        return Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
    }

    @Test
    public void homeShowsTheMenuAndMerchant() {
        MainActivity activity = start();
        List<String> texts = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        for (String button : new String[]{"Card sale", "QR pay", "Settle", "Settings", "Refund", "Void"}) {
            assertTrue(button + " in " + texts, texts.contains(button));
        }
        // The merchant line must equal the string resource formatted with these two values, so a
        // change to that format string breaks this check.
        assertTrue(texts.toString(), texts.contains(
                activity.getString(R.string.new_layout_mid_tid_format, "900890089008900", "90080005")));

        // a folder opens its sub menu; a transaction starts TransActivity
        click(activity, "QR pay");
        assertTrue(texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("Alipay"));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, "Settle");
        // Clicking Settle can also start intents with no component; the loop skips them, so the
        // assertion reads the first intent aimed at an activity class.
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started != null && started.getComponent() == null) {
            started = shadowOf(activity).getNextStartedActivity(); // the permission request
        }
        assertEquals("Settle", started.getStringExtra("transType"));

        // Back on the home menu does not leave the app; after idling, the latest dialog must show
        // the exit prompt.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(dialog.toString(), dialog.contains(activity.getString(R.string.app_exit_prompt)));
    }

    @Test
    public void oldLayoutShowsThePagedMenu() {
        ParamsUtils.setBoolean("OLD_LAYOUT", true);
        MainActivity activity = start();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, ((View) pager.getParent()).getVisibility());
        assertTrue(pager.getAdapter().getItemCount() >= 2);
        List<String> texts = texts(pager, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Refund"));
    }

    @Test
    public void recreatedScreensKeepWhatTheyShow() {
        ParamsUtils.setBoolean("OLD_LAYOUT", true);
        // Built without start's wait, so the first recreate happens while the splash is still
        // showing.
        ActivityController<MainActivity> controller = launch();
        // recreated while the splash shows, the app still goes on to the home menu
        controller.recreate().visible();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(texts(controller.get().getWindow().getDecorView(), new ArrayList<>()).contains("Refund"));
        // a restored menu page and sub menu keep their items and title
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(texts(controller.get().getWindow().getDecorView(), new ArrayList<>()).contains("Refund"));
        // With OLD_LAYOUT turned off before the next recreate, the new home menu is shown and its
        // QR pay folder can be clicked.
        ParamsUtils.setBoolean("OLD_LAYOUT", false);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        click(controller.get(), "QR pay");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        List<String> texts = texts(controller.get().getWindow().getDecorView(), new ArrayList<>());
        // Alipay is one of the sub menu's items and QR Pay its title; both must be back after the
        // sub menu is recreated.
        assertTrue(texts.toString(), texts.contains("Alipay") && texts.contains("QR Pay"));
    }

    /**
     * Uses the first view whose text contains the given string, then climbs to the nearest
     * ancestor with a click listener, since the matched TextView may not have one itself.
     */
    private static void click(MainActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /**
     * Depth-first walk that appends each TextView's text to out and skips every subtree whose root
     * is not VISIBLE, so hidden menus and layouts add nothing.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
