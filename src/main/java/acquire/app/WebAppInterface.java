/*
 * Lets JavaScript in a WebView show toasts, print text on a USB printer and request a scan whose
 * result is sent back into the page. BillPrint runs in a fixed order: it requests storage
 * permission, lists the USB devices and picks the first one with the matching vendor id. It then
 * closes any driver opened earlier, opens a new one, prints a title line and sets up two fonts.
 * Last, it prints the supplied content three times inside a lock. The device list and printer
 * driver are static, so every instance shares them, and the last driver opened stays open between
 * calls. getScan passes control to the owning fragment, which later calls the page's
 * handleScanResult function with the scanned value.
 */
package acquire.app;

import acquire.app.fragment.StorescreenFragment;
import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ToastUtils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import it.custom.printer.api.android.CustomAndroidAPI;
import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.CustomPrinter;
import it.custom.printer.api.android.PrinterFont;

import org.json.JSONObject;

import java.util.ArrayList;

public abstract class WebAppInterface  extends BaseFragment {

    /**
     * Result of the latest USB enumeration. It is set to null when enumeration throws, and the
     * printer search then finds nothing.
     */
    static UsbDevice[] usbDeviceList = null;
    /**
     * Driver opened by the latest successful BillPrint. Because it is static, whichever instance
     * prints next closes it and replaces it.
     */
    static CustomPrinter prnDevice = null;
    static String prnFwRel = "";


    StorescreenFragment mContext;


    private String scanData = "";
    /**
     * Monitor for the block that prints content. A string literal is interned, so all instances
     * lock the same object.
     */
    private String lock = "lockAccess";


    /**
     * Owning fragment. BillPrint takes its activity, context and WebView from it, and getScan
     * hands scanning to it.
     */
    private final StorescreenFragment fragment;

    /**
     * BillPrint needs the fragment to be attached, because verifyPermissions calls a method on the
     * result of getActivity().
     */
    public WebAppInterface(StorescreenFragment fragment) {
        this.fragment = fragment;
    }
    @JavascriptInterface
    public void showWebToast(String message) {
        ToastUtils.showToast(message);
    }

    @JavascriptInterface
    public void BillPrint(String content) {

        ToastUtils.showToast("inside print");
        String strTextToPrint = content;
        // The returned flag is not checked. When permission is missing, the request is started and
        // printing carries on without waiting.
        verifyPermissions(fragment.getActivity());
        PrinterFont fntPrinterNormal = new PrinterFont();
        PrinterFont fntPrinterBold2X = new PrinterFont();

        try {
            LoggerUtils.d("before list : ");
            // Lists the USB devices visible through the fragment's context. A CustomException is
            // shown to the user and leaves the list null.
            usbDeviceList = CustomAndroidAPI.EnumUsbDevices(fragment.getContext());
        } catch (CustomException e) {
            usbDeviceList = null;
            LoggerUtils.d("Usb Device list- catch"+e.getMessage());
            ToastUtils.showToast("Error..." + e.getMessage());
        }
        LoggerUtils.d("Usb device list : ");

        LoggerUtils.d("Prinitng device:"+usbDeviceList);

        String strAPIVersion = CustomAndroidAPI.getAPIVersion();
            LoggerUtils.d("API Version-1 -1 : " +strAPIVersion);
            ToastUtils.showToast("strAPIVersion -1:"+strAPIVersion);
        UsbDevice udPrinter = null;

        // A null or empty list leaves udPrinter null, so the method shows "No Device detected" and
        // returns.
        if (usbDeviceList != null && usbDeviceList.length>0)
        {
            LoggerUtils.d("Looking for device inside for loop : " );
            for (UsbDevice ud : usbDeviceList) {
                LoggerUtils.d(String.valueOf(ud));
                LoggerUtils.d("Looking for device loop : " + ud.getVendorId());
                // Pick the first device with the printer's USB vendor id
                if(ud.getVendorId() == 3540)
                {
                    udPrinter = ud;
                    break;
                }
            }
        }
         if(udPrinter == null)
         {
         ToastUtils.showToast("No Device detected ");
         return;
         }
        LoggerUtils.d("Looking for device out : " +udPrinter.getVendorId());

        LoggerUtils.d("Looking for device Mfg Name : " +udPrinter.getManufacturerName());

        LoggerUtils.d(String.valueOf(udPrinter));
        // Closes the driver opened earlier before opening a new one. A failure to close is only
        // logged, and the field is cleared anyway.
        if (prnDevice != null) {
            try {
                prnDevice.close();
            } catch (Exception e) {
                LoggerUtils.d("Close device "+e.getMessage());
            }
            prnDevice = null;
        }
        // On a CustomException, prnDevice stays null and the null check below returns. Any other
        // exception returns at once.
        try {
            CustomAndroidAPI api = new CustomAndroidAPI();
            prnDevice = api.getPrinterDriverUSB(udPrinter,fragment.getContext());
        } catch (CustomException e) {
            LoggerUtils.d("Initialize device "+e.getMessage());
            ToastUtils.showToast("Error..." + e.getMessage());
        }catch (Exception e) {
            LoggerUtils.d("Error...Open Print Error..." +e.getMessage());
            return;
        }
        if(prnDevice==null)
        {
           LoggerUtils.d("Looking for Printer Name : ");
            return;
        }

        // A failure while printing the title or setting fonts is reported but does not stop the
        // method. Content printing below still runs, possibly with fonts only partly set.
        try {

            LoggerUtils.d("Looking for Printer Name : " +prnDevice.getPrinterName());

            LoggerUtils.d("Print-2-0");


            LoggerUtils.d("Print-2-0-2");

            PrinterFont fntPrinterTitle = new PrinterFont();

            LoggerUtils.d("Print-2-1");

            fntPrinterTitle.setEmphasized(true);

            LoggerUtils.d("Print-2-1");

            fntPrinterTitle.setJustification(1);

            LoggerUtils.d("Print-2-3");


            String text ="Hello World !!!";
            LoggerUtils.d("Print-2-4");

            // Prints the fixed title with the four-argument printText overload before the content
            // fonts are set.
            prnDevice.printText( text, 104 , 510 , fntPrinterTitle);


            fntPrinterNormal.setCharHeight(0);
            LoggerUtils.d("Print-2");

            fntPrinterNormal.setCharWidth(0);
            LoggerUtils.d("Print-3");

            fntPrinterNormal.setEmphasized(false);
            fntPrinterNormal.setItalic(false);
            fntPrinterNormal.setUnderline(false);
            LoggerUtils.d("Print-4");

            fntPrinterNormal.setJustification(1);
            fntPrinterNormal.setInternationalCharSet(0);
            LoggerUtils.d("Print-5");



            // The bold font differs from the normal one only in character height, character width
            // and emphasis.
            fntPrinterBold2X.setCharHeight(1);
            fntPrinterBold2X.setCharWidth(1);
            fntPrinterBold2X.setEmphasized(true);
            fntPrinterBold2X.setItalic(false);
            fntPrinterBold2X.setUnderline(false);
            fntPrinterBold2X.setJustification(1);
            fntPrinterBold2X.setInternationalCharSet(0);

        } catch (CustomException e) {
            LoggerUtils.d("Print-Inside Error" +e.getMessage());
            ToastUtils.showToast("Error..." + e.getMessage());
        }

        catch (Exception e) {
            LoggerUtils.d("Set font properties error"+e.getMessage());
            ToastUtils.showToast("Error...Set font properties error..." );

        }

        // Serializes the three content prints across all instances and threads. Both earlier null
        // checks have returned if prnDevice is null, so it is set here.
        synchronized (lock) {

            try {
                // Prints the same content three times: plain with the normal font, then with a
                // line feed in the normal font, then with a line feed in the bold font.
                prnDevice.printText(strTextToPrint, fntPrinterNormal);

                prnDevice.printTextLF(strTextToPrint, fntPrinterNormal);

                prnDevice.printTextLF(strTextToPrint, fntPrinterBold2X);
            } catch (CustomException e) {
                LoggerUtils.d("Print-4-1"+e.getMessage());
                ToastUtils.showToast("Error..." + e.getMessage());
            } catch (Exception e) {
                ToastUtils.showToast("Error...Print Text Error..." );
                LoggerUtils.d(" Print Text Error : " + e.getMessage());
            }
        }
    }




    @JavascriptInterface
    public void getScan(String req, ValueCallback<String> webViewCallback) {

        ToastUtils.showToast("Message from req"+req) ;
        fragment.switchToScanFragment("Message from JavaScript", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                // Runs once the fragment delivers a scan result.
                ToastUtils.showToast("Return from scan: " + result);
                // Pass the scanned value as a quoted JS string literal
                String javascript = "handleScanResult(" + JSONObject.quote(result) + ")";
                // JSONObject.quote escapes quotes and backslashes. A result of ab"c becomes the
                // script handleScanResult("ab\"c").
                WebView webView = fragment.getWebView();
                // Passing null as the callback means the script's return value is dropped.
                webView.evaluateJavascript(javascript, null);
            }
        });

    }

    /**
     * Subclasses must supply the callback. The class is abstract, so it is created only through a
     * subclass.
     */
    @Override
    public abstract FragmentCallback getCallback();

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it asks for both
     * the read and the write storage permissions with request code 1 and returns false right away.
     * Activity.requestPermissions is asynchronous, so the user's answer is delivered to the
     * activity later.
     */
    public static Boolean verifyPermissions(Activity mesactivity) {
        Boolean bSomethingFound = false;
        final int REQUEST_EXTERNAL_STORAGE = 1;
        ArrayList<String> permissons = new ArrayList<String>();

        // Only the write permission is checked, but when it is missing both permissions are
        // requested.
        if (mesactivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissons.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissons.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            bSomethingFound = true;
        }

        if (bSomethingFound) {
            String[] PERMISSIONS_STORAGE = permissons.toArray(new String[permissons.size()]);
            mesactivity.requestPermissions(
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );

            return (false);
        }

        return (true);
    }

}
