package com.newland.nsdk.dock;

import android.os.RemoteException;
import android.util.SparseArray;

public class DockUSBManager {

    /**
     * Cache keyed by port type. getUSB always uses interface 0, so there is one DockUSB per type.
     */
    private final SparseArray<DockUSB> usbs = new SparseArray<DockUSB>();
    private final Dock dock;

    public DockUSBManager(Dock dock) {
        this.dock = dock;
    }

    /**
     * obtain available usb device count
     *
     * @return usb device count
     */
    public int getUSBCount() throws DockException {
        dock.notifyUnbound();
        try {
            // The service's count of available devices. Negative values throw instead of being
            // returned.
            int result = dock.getService().usbGetAvailableInfo();
            Dock.throwError("failed to get USB count.", result);
            return result;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * get the usb device of a port type, interface 0
     *
     * @param portType port type
     * @return usb device
     */
    public DockUSB getUSB(int portType) {
        DockUSB usb = usbs.get(portType);
        if (usb == null) {
            // Interface 0 is fixed here. Other interfaces of the same type cannot be reached
            // through this manager.
            usb = new DockUSB(dock, portType, 0);
            usbs.put(portType, usb);
        }
        return usb;
    }

}
