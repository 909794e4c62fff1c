/*
 * Sounds the terminal beeper through a device-service handle that is cached in a shared static
 * field.
 */
package acquire.sdk.sound;

import acquire.sdk.YsdkDeviceServiceProvider;

import com.dorvafen.yapi.device.beeper.Beeper;

/**
 * 蜂鸣器实现
 */
public class BBeeper {
    public static Beeper beeper = null;

    public static final int NORMAL = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;
    public static final int INTERVAL = 3;
    public static final int ERROR = 4;

    public static void beep(int type, int times) {
        try {
            // A failed lookup or beep is printed and swallowed; the field stays null after a
            // failed lookup, so the next call tries again.
            if (beeper == null) {
                beeper = YsdkDeviceServiceProvider.getInstance().getDeviceService().getBeeper();
            }
            beeper.beep(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
