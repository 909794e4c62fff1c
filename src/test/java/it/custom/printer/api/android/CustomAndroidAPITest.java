package it.custom.printer.api.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import it.custom.printer.api.android.connection.PrinterConnection;

/**
 * The USB printer path the app takes: enumerate, open the driver, print; bytes land in the
 * stand-in printer's output file.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomAndroidAPITest {
    private File out;

    @Before
    public void setUp() throws Exception {
        out = File.createTempFile("printer", ".prn");
        System.setProperty(PrinterConnection.OUTPUT_PROPERTY, out.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty(PrinterConnection.OUTPUT_PROPERTY);
        System.clearProperty(PrinterConnection.MODEL_PROPERTY);
        out.delete();
    }

    private CustomPrinter openUsbPrinter() throws CustomException {
        Context ctx = RuntimeEnvironment.getApplication();
        for (UsbDevice device : CustomAndroidAPI.EnumUsbDevices(ctx)) {
            if (device.getVendorId() == 0x0DD4) {
                return new CustomAndroidAPI().getPrinterDriverUSB(device, ctx);
            }
        }
        throw new AssertionError("no printer enumerated");
    }

    private String output() throws Exception {
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void printTextLfSendsFontThenTextThenRestoresDefault() throws Exception {
        CustomPrinter printer = openUsbPrinter();
        assertTrue(printer.isPrintAvailable());
        assertFalse(printer.getPrinterFullStatus().stsNOPAPER);
        PrinterFont font = new PrinterFont();
        font.setJustification(1);
        font.setCharHeight(1);
        font.setCharWidth(1);
        font.setEmphasized(true);
        printer.printTextLF("TOTAL 12.50", 1, -1, font);
        printer.feed(3);
        printer.cut(CustomPrinter.CUT_PARTIAL);
        printer.close();

        String bytes = output();
        String applied = "\u001Ba\u0001\u001D!\u0011\u001BE\u0001\u001B-\u0000\u001B4\u0000\u001BR\u0000";
        String restored = "\u001Ba\u0000\u001D!\u0000\u001BE\u0000\u001B-\u0000\u001B4\u0000\u001BR\u0000";
        assertTrue(bytes, bytes.contains(applied + "TOTAL 12.50\n" + restored));
        // K3 (the stand-in's default model 522): feed 3, then its partial cut
        assertTrue(bytes.contains("\u001Bd\u0003"));
        assertTrue(bytes.endsWith("\n\n\n\n\n\u001C\u00C02\u001C\u00C00"));
    }

    @Test
    public void imageIsCenteredRaster() throws Exception {
        CustomPrinter printer = openUsbPrinter();
        Bitmap black = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        assertTrue(printer.printImage(black, CustomPrinter.IMAGE_ALIGN_TO_CENTER, CustomPrinter.IMAGE_SCALE_TO_FIT, 200));

        String bytes = output();
        int at = bytes.indexOf("\u001Dv0\u0000");
        // 576 dots: 72 bytes a row, 2 rows; the 16 black dots from dot 280 fill bytes 35 and 36
        assertEquals("\u0048\u0000\u0002\u0000", bytes.substring(at + 4, at + 8));
        assertEquals("\u0000\u00FF\u00FF\u0000", bytes.substring(at + 8 + 34, at + 8 + 38));
        assertEquals("\u0000\u00FF\u00FF\u0000", bytes.substring(at + 8 + 72 + 34, at + 8 + 72 + 38));
    }

    @Test
    public void errorCodes() throws Exception {
        System.setProperty(PrinterConnection.MODEL_PROPERTY, "550");
        CustomPrinter printer = openUsbPrinter();
        assertEquals("Acme D-one", printer.getPrinterName());
        try {
            printer.cut(CustomPrinter.CUT_PARTIAL);
            fail();
        } catch (CustomException e) {
            assertEquals(9L, e.GetErrorCode());
        }
        try {
            new PrinterFont().setJustification(3);
            fail();
        } catch (CustomException e) {
            assertEquals(2L, e.GetErrorCode());
        }
        System.setProperty(PrinterConnection.MODEL_PROPERTY, "1");
        try {
            openUsbPrinter();
            fail();
        } catch (CustomException e) {
            assertEquals(9L, e.GetErrorCode());
        }
    }
}
