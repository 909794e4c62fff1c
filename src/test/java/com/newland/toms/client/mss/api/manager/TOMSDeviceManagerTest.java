/*
 * Installs the client package and makes the device manager service's action unbindable, then
 * checks that getMssUrl reports the failure through onFailed.
 */
package com.newland.toms.client.mss.api.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TOMSDeviceManagerTest {

    @Test
    public void mssUrlFailsWhenTheServiceCannotBeBound() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo client = new PackageInfo();
        client.packageName = "com.newland.pospp.mtms.client.n900";
        shadowOf(app.getPackageManager()).installPackage(client);
        // Binding for this action fails, which is the failure path under test.
        shadowOf(app).declareActionUnbindable("com.newland.pospp.toms.services.IDeviceManagerService");

        // UrlManager waits without a timeout until one of the two callbacks comes
        boolean[] failed = new boolean[1];
        TOMSDeviceManager.getInstance().getMssUrl(app, new TOMSDeviceManager.OnTomsDeviceListener() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed() {
                failed[0] = true;
            }
        });
        // Because the call returns only after a callback, the flag can be checked at once with no
        // wait.
        assertTrue(failed[0]);
    }
}
