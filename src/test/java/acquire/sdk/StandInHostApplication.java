package acquire.sdk;

import acquire.base.BaseApplication;

import com.dorvafen.ysdk.DeviceServiceStandIn;

/**
 * The application as the terminal hosts it, under Robolectric: the device service stand-in is handed
 * to the host's bindService before BaseApplication binds it, and the start waits until it is
 * connected (robolectric.properties names this class).
 */
public class StandInHostApplication extends BaseApplication {

    @Override
    public void onCreate() {
        DeviceServiceStandIn.register(this);
        super.onCreate();
        try {
            for (int i = 0; i < 500 && YsdkDeviceServiceProvider.getInstance().getDeviceService() == null; i++) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
