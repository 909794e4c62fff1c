package com.newland.nsdk.dock;

import android.os.RemoteException;

/**
 * cash box control operation class
 */
public class DockCashBox {

    private final Dock dock;

    protected DockCashBox(Dock dock) {
        this.dock = dock;
    }

    /**
     * activate cash box.
     * (power type 0, delay 500 ms)
     */
    public void open() throws DockException {
        open(0, 500);
    }

    /**
     * activate cash box
     *
     * @param powerType power type
     * @param millis    duration, unit: ms
     */
    public void open(int powerType, int millis) throws DockException {
        dock.notifyUnbound();
        try {
            // powerType and millis pass to the service unchecked. Both appear in the error message
            // so a failure shows what was asked.
            int result = dock.getService().openCashBox(powerType, millis);
            Dock.throwError("failed to open cash box(type=" + powerType + ",delay=" + millis + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }


}
