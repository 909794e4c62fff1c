/*
 * Stand-in for the terminal's device service (YSDK, package com.dorvafen.ysdk, bound with action
 * com.dorvafen.ysdk.service): a plain in-process replacement for the card readers, EMV kernel, PIN
 * pad, printer and beeper, so that acquire.sdk runs without the terminal.
 * - The presented card and its PIN: <files dir>/ysdk_card.properties (written with a default chip
 *   card on first use; edit it to present another card, see CardFile).
 * - Printed receipts: one PNG per printed bitmap in <files dir>/printer/; while a file named
 *   no_paper is there, the printer reports no paper.
 * - Beeps, log-in and installs: logged (tag YSDK-StandIn).
 * Under Robolectric, register(Application) hands its binder to the host's bindService, for the
 * service's own intent only.
 */
package com.dorvafen.ysdk;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dorvafen.yapi.device.beeper.Beeper;
import com.dorvafen.yapi.device.pinpad.OnPinPadInputListener;
import com.dorvafen.yapi.device.pinpad.PinPad;
import com.dorvafen.yapi.device.printer.MulPrintStrEntity;
import com.dorvafen.yapi.device.printer.MultipleAppPrinter;
import com.dorvafen.yapi.device.printer.OnPrintListener;
import com.dorvafen.yapi.device.printer.Printer;
import com.dorvafen.yapi.device.reader.icc.IccCardReader;
import com.dorvafen.yapi.device.reader.icc.OnSearchIccCardListener;
import com.dorvafen.yapi.device.reader.mag.MagCardReader;
import com.dorvafen.yapi.device.reader.mag.OnSearchMagCardListener;
import com.dorvafen.yapi.emv.EmvHandler;
import com.dorvafen.yapi.engine.DeviceServiceEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The terminal's device service, standing in for the real one: one instance serves every module.
 */
public class DeviceServiceStandIn extends DeviceServiceEngine.Stub {
    static final String TAG = "YSDK-StandIn";
    /** Folder under the app's files dir that receives the printed receipts. */
    public static final String PRINTER_DIR = "printer";
    /** A file of this name in the printer folder makes the printer report no paper (-1005). */
    public static final String NO_PAPER = "no_paper";

    private final Context context;
    private final StandInEmvKernel kernel;
    private final Map<Integer, byte[]> keys = new HashMap<>();
    private long ksnCounter;
    private volatile boolean magSearching;
    private volatile boolean rfSearching;

    public DeviceServiceStandIn(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.kernel = new StandInEmvKernel(this.context);
    }

    /**
     * Hands this service's binder to the host's bindService, as the terminal does: under
     * Robolectric (the host here) through its ShadowApplication, connecting at once on the binding
     * thread. Call it before the application binds (before BaseApplication.onCreate runs).
     */
    public static DeviceServiceStandIn register(Application app) {
        DeviceServiceStandIn service = new DeviceServiceStandIn(app);
        try {
            Object shadow = Class.forName("org.robolectric.Shadows")
                    .getMethod("shadowOf", Application.class).invoke(null, app);
            // Only the intent YsdkDeviceServiceProvider binds finds this service. Any other (e.g. the
            // dock service's) gets the host's default answer, here a component declared unbindable:
            // bindService answers false, as on a terminal without that service.
            Intent intent = new Intent("com.dorvafen.ysdk.service").setPackage("com.dorvafen.ysdk");
            shadow.getClass().getMethod("setComponentNameAndServiceForBindServiceForIntent", Intent.class,
                    ComponentName.class, IBinder.class)
                    .invoke(shadow, intent, new ComponentName("com.dorvafen.ysdk", DeviceServiceStandIn.class.getName()), service);
            ComponentName none = new ComponentName("none", "none");
            shadow.getClass().getMethod("setComponentNameAndServiceForBindService", ComponentName.class, IBinder.class)
                    .invoke(shadow, none, null);
            shadow.getClass().getMethod("declareComponentUnbindable", ComponentName.class).invoke(shadow, none);
            shadow.getClass().getMethod("setBindServiceCallsOnServiceConnectedDirectly", boolean.class)
                    .invoke(shadow, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No Robolectric host to register the device service with", e);
        }
        return service;
    }

    /** The folder that receives printed receipts. */
    public static File printerDir(Context context) {
        return new File(context.getFilesDir(), PRINTER_DIR);
    }

    @Override
    public int login(Bundle data, String businessId) {
        Log.i(TAG, "login " + businessId);
        return 0;
    }

    @Override
    public int setProperties(Bundle param) {
        Log.i(TAG, "properties " + param.keySet());
        return 0;
    }

    @Override
    public EmvHandler getEmvHandler() {
        return kernel;
    }

    @Override
    public MagCardReader getMagCardReader() {
        return magReader;
    }

    @Override
    public IccCardReader getIccCardReader(int slot) {
        return slot == 7 ? rfReader : contactReader;
    }

    @Override
    public PinPad getPinPad() {
        return pinPad;
    }

    @Override
    public Printer getPrinter() {
        return printer;
    }

    @Override
    public MultipleAppPrinter getMultipleAppPrinter() {
        return multipleAppPrinter;
    }

    @Override
    public Beeper getBeeper() {
        return beeper;
    }

    @Override
    public void installApp(String apkPath, String callbackClass, String packageName) {
        // A package can't be installed into the host here: the request is only logged.
        Log.i(TAG, "install " + apkPath + " for " + packageName + ", then start " + callbackClass);
    }

    /**
     * Reports a swiped card (entry=swipe in the card file, or a chip card when the search asks
     * for no chip) once per search.
     */
    private final MagCardReader magReader = new MagCardReader.Stub() {
        @Override
        public void setIsCheckLrc(boolean check) {
        }

        @Override
        public void searchCard(OnSearchMagCardListener listener, int timeoutSec, Bundle param) {
            CardFile card = CardFile.load(context);
            magSearching = true;
            if (!CardFile.SWIPE.equals(card.entry)
                    && !(CardFile.CHIP.equals(card.entry) && !param.getBoolean("emv_trans_check_contact"))) {
                return;
            }
            new Thread(() -> {
                if (!magSearching) {
                    return;
                }
                magSearching = false;
                try {
                    listener.onSearchResult(0, card.toMagCard());
                } catch (RemoteException e) {
                    Log.w(TAG, "mag listener", e);
                }
            }, "ysdk-mag").start();
        }

        @Override
        public void stopSearch() {
            magSearching = false;
        }
    };

    /** Contact reader: the chip card is read by the EMV kernel, a plain search finds nothing more. */
    private final IccCardReader contactReader = new IccCardReader.Stub() {
        @Override
        public int searchCard(OnSearchIccCardListener listener, int timeoutSec, String[] cardTypes) {
            return 0;
        }

        @Override
        public void stopSearch() {
        }
    };

    /** Contactless reader: a search finds the card when the card file says entry=tap. */
    private final IccCardReader rfReader = new IccCardReader.Stub() {
        @Override
        public int searchCard(OnSearchIccCardListener listener, int timeoutSec, String[] cardTypes) {
            rfSearching = true;
            if (CardFile.TAP.equals(CardFile.load(context).entry)) {
                new Thread(() -> {
                    if (rfSearching) {
                        rfSearching = false;
                        Bundle data = new Bundle();
                        data.putInt("CardOther", 7);
                        try {
                            listener.onSearchResult(0, data);
                        } catch (RemoteException e) {
                            Log.w(TAG, "rf listener", e);
                        }
                    }
                }, "ysdk-rf").start();
            }
            return 0;
        }

        @Override
        public void stopSearch() {
            rfSearching = false;
        }
    };

    /** PIN pad: the cardholder's PIN is the card file's pin; blocks are ISO 9564 format 0. */
    private final PinPad pinPad = new PinPad.Stub() {
        @Override
        public void setTimeOut(int timeoutSec) {
        }

        @Override
        public void setSupportPinLen(int[] minMax) {
        }

        @Override
        public synchronized String increaseKSN(int keyIndex, boolean increase) {
            if (increase) {
                ksnCounter++;
            }
            return String.format(Locale.ROOT, "FFFF%016X", ksnCounter);
        }

        @Override
        public int loadKey(int keyIndex, byte[] key, byte[] kcv) {
            try {
                byte[] check = tdes(key, new byte[8]);
                if (kcv != null && kcv.length > 0 && !Arrays.equals(kcv, Arrays.copyOf(check, kcv.length))) {
                    return -1;
                }
            } catch (Exception e) {
                return -2;
            }
            keys.put(keyIndex, key.clone());
            return 0;
        }

        @Override
        public void inputOnlinePin(Bundle param, byte[] pan, int keyIndex, int mode, OnPinPadInputListener listener)
                throws RemoteException {
            byte[] block = pinBlock(CardFile.load(context).pin, new String(pan));
            byte[] key = keys.get(keyIndex);
            if (key != null) {
                try {
                    block = tdes(key, block);
                } catch (Exception e) {
                    listener.onInputResult(-1, null, null);
                    return;
                }
            }
            listener.onInputResult(0, block, increaseKSN(keyIndex, false));
        }

        @Override
        public void inputText(Bundle param, OnPinPadInputListener listener, int mode) throws RemoteException {
            listener.onInputResult(0, CardFile.load(context).pin.getBytes(), null);
        }
    };

    private final Printer printer = new Printer.Stub() {
        @Override
        public int getStatus() {
            return 0;
        }

        @Override
        public void cutPaper() {
            Log.i(TAG, "paper cut");
        }
    };

    /** Writes each bitmap entry of a job to a PNG file under the printer folder. */
    private final MultipleAppPrinter multipleAppPrinter = new MultipleAppPrinter.Stub() {
        @Override
        public void printStr(List<MulPrintStrEntity> entries, OnPrintListener listener, Bundle param)
                throws RemoteException {
            File dir = printerDir(context);
            if (new File(dir, NO_PAPER).exists()) {
                listener.onPrintResult(-1005);
                return;
            }
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ROOT).format(new Date());
            int ret = 0;
            for (int i = 0; i < entries.size(); i++) {
                Bitmap bitmap = entries.get(i).getBitmap();
                if (bitmap == null) {
                    continue;
                }
                File file = new File(dir, "receipt_" + stamp + "_" + i + ".png");
                try {
                    dir.mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    Log.i(TAG, "printed " + file);
                } catch (IOException e) {
                    Log.w(TAG, "print", e);
                    ret = -1001;
                }
            }
            listener.onPrintResult(ret);
        }
    };

    private final Beeper beeper = new Beeper.Stub() {
        @Override
        public void beep(int type) {
            Log.i(TAG, "beep " + type);
        }
    };

    /** ISO 9564 format 0: 0, length, PIN, F padding, XOR the 12 PAN digits before the check digit. */
    static byte[] pinBlock(String pin, String pan) {
        String pinField = String.format("0%X%s", pin.length(), pin) + "FFFFFFFFFFFFFFFF";
        String digits = pan.substring(0, pan.length() - 1);
        String panField = "0000" + "000000000000".concat(digits).substring(digits.length());
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            int p = Integer.parseInt(pinField.substring(2 * i, 2 * i + 2), 16);
            int a = Integer.parseInt(panField.substring(2 * i, 2 * i + 2), 16);
            block[i] = (byte) (p ^ a);
        }
        return block;
    }

    /** Triple DES (ECB, no padding) with a double- or triple-length key. */
    static byte[] tdes(byte[] key, byte[] data) throws Exception {
        byte[] k = key.length == 16 ? Arrays.copyOf(key, 24) : key;
        if (key.length == 16) {
            System.arraycopy(key, 0, k, 16, 8);
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"));
        return cipher.doFinal(data);
    }
}
