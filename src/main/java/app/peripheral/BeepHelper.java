/*
 * Sounds a double beep by fetching the beeper module from the SDK module manager and calling beep
 * twice with a 200 ms pause between.
 */
package app.peripheral;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.beeper.Beeper;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;

public class BeepHelper {

    private static Beeper beeper;
    private static NSDKModuleManagerImpl moduleManager = NSDKModuleManagerImpl.getInstance();

    public static void beepDouble() {
        // The module is looked up again on every call and kept in the static field.
        beeper = (Beeper) moduleManager.getModule("BEEPER");
        try{
            // An NSDKException from the first beep skips the pause and the second beep; it is
            // printed and logged, not rethrown.
            beeper.beep(750,200);
            try {
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
            beeper.beep(750,200);
        } catch (NSDKException e) {
            e.printStackTrace();
            LoggerUtils.d("Led excetion, code:" + e.getMessage());
        }
    }
}
