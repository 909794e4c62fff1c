package acquire.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import acquire.base.utils.ParamsUtils;

import com.dorvafen.ysdk.DeviceServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the launcher activity under Robolectric, the Android host
 * here, as the terminal hosts it (the application StandInHostApplication, named by
 * robolectric.properties, hands the device service stand-in to bindService), lets the main looper run
 * (start.seconds, default 5), launches the activities the app starts, prints the visible screen's
 * text and writes a PNG of it to target/screen.png. The terminal model is start.model (default
 * N950); the servers the code names are looked for on 127.0.0.1; start.params sets settings
 * (e.g. OLD_LAYOUT=true). Not a test: surefire does not pick it up; run its main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartApp {

    /** How long the start lets the app run, in seconds (system property start.seconds). */
    private static final long SECONDS = Long.getLong("start.seconds", 5);

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ShadowBuild.setModel(System.getProperty("start.model", "N950"));
        // the outside servers the code names are on this machine (settings, as the terminal's are)
        for (String key : new String[]{"MQTT_BROKER_ADDRESS", "COMM_SERVER_ADDRESS", "QR_SERVER_ADDRESS"}) {
            ParamsUtils.setString(key, "127.0.0.1");
        }
        // settings given to the start: -Dstart.params=KEY=VALUE,KEY=VALUE
        for (String param : System.getProperty("start.params", "").split(",")) {
            String[] keyValue = param.split("=", 2);
            if (keyValue.length == 2) {
                ParamsUtils.setString(keyValue[0].trim(), keyValue[1].trim());
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity activity = main;
        for (long i = 0; i < SECONDS * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                // the host launches what the app starts
                System.out.println("==== started " + started.getComponent().getShortClassName()
                        + " " + started.getExtras() + " ====");
                activity = Robolectric.buildActivity(
                        Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                        started).setup().get();
            }
            Thread.sleep(100);
        }
        if (activity.isFinishing()) {
            activity = main;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("==== screen of " + activity.getClass().getSimpleName() + " ====");
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("==== screen written to " + png.getAbsolutePath() + " ====");
        // what the terminal printed: the device printer's receipts and the USB printer's bytes
        File printed = new File("target/printed");
        File[] receipts = DeviceServiceStandIn.printerDir(app).listFiles();
        for (File file : receipts == null ? new File[0] : receipts) {
            copy(file, printed);
        }
        File usb = new File(app.getFilesDir(), "custom_printer_usb.prn");
        if (usb.exists()) {
            copy(usb, printed);
        }
    }

    private static void copy(File file, File dir) throws IOException {
        dir.mkdirs();
        File target = new File(dir, file.getName());
        Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.out.println("==== printed: " + target.getPath() + " ====");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
