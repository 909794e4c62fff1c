package acquire.sdk;

import acquire.base.BaseApplication;

import com.dorvafen.ysdk.DeviceServiceStandIn;

/**
 * The application as the terminal hosts it, under Robolectric: the device service stand-in is handed
 * to the host's bindService before BaseApplication binds it (robolectric.properties names this class).
 */
public class StandInHostApplication extends BaseApplication {

    @Override
    public void onCreate() {
        DeviceServiceStandIn.register(this);
        super.onCreate();
        // The stand-in connects on the binding thread: wait for it, so that no binding of this
        // application is left running into the next test's host.
        try {
            awaitDeviceService();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Waits until YsdkDeviceServiceProvider is connected to the device service.
     */
    public static void awaitDeviceService() throws InterruptedException {
        for (int i = 0; i < 500 && (YsdkDeviceServiceProvider.getInstance() == null
                || YsdkDeviceServiceProvider.getInstance().getDeviceService() == null); i++) {
            Thread.sleep(10);
        }
    }
}
