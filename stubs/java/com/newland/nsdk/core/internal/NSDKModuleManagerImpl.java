/*
 * getModule makes each named module on its first request and caches it, so later calls get the
 * same instance until destroy empties the cache. Unknown names are never cached and give null on
 * every call. The card reader hands its listener out at most once: take clears it and stops the
 * timer under the reader's lock, so a timeout and a cancel cannot both reach the same listener.
 */
package com.newland.nsdk.core.internal;

import android.content.Context;
import android.util.Log;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.cardreader.CardReaderListener;
import com.newland.nsdk.core.api.common.cardreader.CardReaderParameters;
import com.newland.nsdk.core.api.common.cardreader.CardType;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.led.LEDColor;
import com.newland.nsdk.core.api.common.led.LEDState;
import com.newland.nsdk.core.api.common.utils.LogLevel;
import com.newland.nsdk.core.api.common.utils.NativeDebugLevel;
import com.newland.nsdk.core.api.internal.NSDKModuleManager;
import com.newland.nsdk.core.api.internal.beeper.Beeper;
import com.newland.nsdk.core.api.internal.cardreader.CardReader;
import com.newland.nsdk.core.api.internal.crypto.Crypto;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.api.internal.led.LED;
import com.newland.nsdk.core.api.internal.led.LEDLight;
import com.newland.nsdk.core.internal.emvl2.EMVL2ServiceImpl;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Stand-in for the vendor NSDK module manager and the terminal's hardware modules (no device
 * here). BEEPER and LED log what they would play or light; CARD_READER is a reader with no card
 * present (it reports a timeout, or a cancel); EMV_L2_SERVICE is {@link EMVL2ServiceImpl};
 * CRYPTO and KEY_MANAGER answer every call with an NSDKException (no secure module). Other names
 * give null, as the interface documents for an unknown module.
 */
public class NSDKModuleManagerImpl implements NSDKModuleManager {

    private static final String TAG = "NSDKStandIn";
    private static final NSDKModuleManagerImpl INSTANCE = new NSDKModuleManagerImpl();

    private final Map<String, Module> modules = new HashMap<>();

    public static NSDKModuleManagerImpl getInstance() {
        return INSTANCE;
    }

    /** Nothing to load: the stand-in modules need no native library. */
    public void init() throws NSDKException {
        Log.d(TAG, "init");
    }

    @Override
    public void init(Context context) throws NSDKException {
        init();
    }

    @Override
    public void setDebugMode(LogLevel level) {
    }

    @Override
    public void destroy() {
        modules.clear();
    }

    @Override
    public String getErrMsg(int nErrorCode) {
        return "NSDK error " + nErrorCode;
    }

    @Override
    public synchronized Module getModule(String moduleName) {
        Module module = modules.get(moduleName);
        if (module == null) {
            module = create(moduleName);
            if (module != null) {
                modules.put(moduleName, module);
            }
        }
        return module;
    }

    @Override
    public void enableNativeLog(boolean enable) {
    }

    @Override
    public void setNativeDebugMode(NativeDebugLevel level) throws NSDKException {
    }

    private static Module create(String moduleName) {
        switch (moduleName) {
            case "BEEPER":
                return new StandInBeeper();
            case "LED":
                return new StandInLED();
            case "CARD_READER":
                return new StandInCardReader();
            case "EMV_L2_SERVICE":
                return new EMVL2ServiceImpl();
            case "CRYPTO":
                return absent(Crypto.class);
            case "KEY_MANAGER":
                return absent(KeyManager.class);
            default:
                return null;
        }
    }

    /** A module whose every call fails as a terminal without a secure module would. */
    private static Module absent(Class<? extends Module> type) {
        return (Module) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(type.getName(), args);
                    }
                    Log.d(TAG, type.getSimpleName() + "." + method.getName() + ": no device");
                    throw new NSDKException(-1, "no " + type.getSimpleName() + " on this device");
                });
    }

    /** Beeper that logs each beep instead of sounding it. */
    static class StandInBeeper implements Beeper {
        @Override
        public void beep(int time, int delay) {
            Log.i(TAG, "beep " + time + " ms, delay " + delay);
        }
    }

    /** LEDs that log their state changes. */
    static class StandInLED implements LED {
        @Override
        public void blink(LEDColor[] colors, int onTime, int offTime) {
            Log.i(TAG, "LED blink " + Arrays.toString(colors) + " " + onTime + "/" + offTime);
        }

        @Override
        public void setState(LEDColor[] colors, LEDState state) {
            Log.i(TAG, "LED " + state + " " + Arrays.toString(colors));
        }

        @Override
        public void setState(LEDLight[] leds) {
            for (LEDLight led : leds) {
                setState(new LEDColor[]{led.getColor()}, led.getState());
            }
        }
    }

    /** A reader in which no card is ever presented: it times out or is cancelled. */
    static class StandInCardReader implements CardReader {
        private Timer timer;
        private CardReaderListener listener;

        @Override
        public synchronized void openCardReader(CardType[] supportCardTypes, int timeout,
                CardReaderParameters parameters, CardReaderListener listener) {
            Log.i(TAG, "card reader open " + Arrays.toString(supportCardTypes) + ", no card present");
            this.listener = listener;
            timer = new Timer("card-reader", true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    CardReaderListener l = take();
                    if (l != null) {
                        l.onTimeout();
                    }
                }
            }, Math.max(0, timeout) * 1000L);
        }

        private synchronized CardReaderListener take() {
            CardReaderListener l = listener;
            listener = null;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            return l;
        }

        @Override
        public void cancelCardReader() {
            CardReaderListener l = take();
            if (l != null) {
                l.onCancel();
            }
        }

        @Override
        public CardType getLastReaderType() {
            return null;
        }

        @Override
        public boolean isCardInserted() {
            return false;
        }

        @Override
        public boolean isCardPresent() {
            return false;
        }
    }
}
