package acquire.sdk.printer;

import static org.junit.Assert.assertEquals;


import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvafen.ysdk.DeviceServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A printed receipt lands in the printer's output folder.
 */
@RunWith(RobolectricTestRunner.class)
public class BPrinterTest {

    @Test
    public void printedBitmapLandsInThePrinterFile() throws Exception {
        StringBuilder outcome = new StringBuilder();
        new BPrinter().print(Bitmap.createBitmap(384, 200, Bitmap.Config.ARGB_8888), new IPrinter.PrintCallback() {
            @Override
            public void onOutOfPaper() {
                outcome.append("paper");
            }

            @Override
            public void onError(String msg) {
                outcome.append(msg);
            }

            @Override
            public void onFinish() {
                outcome.append("done");
            }
        });
        // Checked straight after print returns, so the callback must have run before print
        // returned.
        assertEquals("done", outcome.toString());
        File[] printed = DeviceServiceStandIn.printerDir(RuntimeEnvironment.getApplication()).listFiles();
        // The folder is expected to hold only this test's file.
        assertEquals(1, printed.length);
        assertEquals(384, BitmapFactory.decodeFile(printed[0].getPath()).getWidth());
    }
}
