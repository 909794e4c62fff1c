/*
 * Forwards CCID state, open and enable/disable requests to the dock service held by Dock. Each
 * method first calls notifyUnbound, so it fails while no service is bound. It then passes the
 * service's int result through throwError, so a negative result raises DockException with that
 * code. RemoteException becomes ERR_CODE_CLIENT_EXCEPTION.
 */
package com.newland.nsdk.dock;

import android.os.RemoteException;

/**
 * ccid operation manager class
 */
public class DockCCID {

    private final Dock dock;

    public DockCCID(Dock dock) {
        this.dock = dock;
    }

    /**
     * get CCID state
     *
     * @return CCID state
     */
    public int getState() throws DockException {
        dock.notifyUnbound();
        try {
            // refreshCcidState's non-negative result is returned to the caller as the state; a
            // negative result throws instead.
            int result = dock.getService().refreshCcidState();
            Dock.throwError("failed to get CCID state.", result);
            return result;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * open CCID
     */
    public void open() throws DockException {
        // Only the open direction is exposed publicly; setCcidOpen is private.
        setCcidOpen(true);
    }

    /**
     * enable hardware CCID device
     */
    public void enable() throws DockException {
        setCcidEnable(true);
    }

    /**
     * disable hardware CCID
     */
    public void disable() throws DockException {
        setCcidEnable(false);
    }

    private void setCcidOpen(boolean open) throws DockException {
        dock.notifyUnbound();
        try {
            int result = dock.getService().setCcidOpen(open);
            // The exception message names the direction requested, open or close.
            Dock.throwError("failed to set CCID " + (open ? "open" : "close") + ".", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * enable or disable CCID
     */
    public void setCcidEnable(final boolean enable) throws DockException {
        // Public, so callers can pass the flag directly instead of going through enable or
        // disable.
        dock.notifyUnbound();
        try {
            int result = dock.getService().setCcidEnable(enable);
            Dock.throwError("failed to set ccid " + (enable ? "enable" : "disable") + ".", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

}
