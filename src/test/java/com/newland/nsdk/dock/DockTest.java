package com.newland.nsdk.dock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The terminal has the device service but no dock service: the dock's init finds nothing to bind.
 */
@RunWith(RobolectricTestRunner.class)
public class DockTest {

    @Test
    public void initFindsNoDockService() {
        DockException e = assertThrows(DockException.class,
                () -> DockManager.getDock(RuntimeEnvironment.getApplication()).init(null));
        assertEquals("failed to bind service", e.getMessage());
    }
}
