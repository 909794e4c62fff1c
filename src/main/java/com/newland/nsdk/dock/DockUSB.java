/*
 * Represents one USB port type plus an interface number on the dock, and forwards open, close,
 * read, write, flush, buffered-length, online and info queries to the dock service. DockUSBManager
 * builds the instances with interface 0 and caches one per port type. Every method calls
 * notifyUnbound first and converts RemoteException to ERR_CODE_CLIENT_EXCEPTION. All of them
 * except isOnline raise a DockException through throwError for any negative result.
 */
package com.newland.nsdk.dock;

import android.os.RemoteException;

import com.newland.nsdk.dock.model.USBInfo;

/**
 * represent one USB device
 */
public class DockUSB {

    private final Dock dock;

    private final int portType;
    /**
     * Passed with portType to the open, close, read, write, flush and length calls; isOnline and
     * getInfo send only portType.
     */
    private final int usbInterface;

    /**
     * Protected, so instances come from DockUSBManager, which supplies interface 0.
     */
    protected DockUSB(Dock dock, int portType, int usbInterface) {

        this.dock = dock;
        this.portType = portType;
        this.usbInterface = usbInterface;
    }

    public void open() throws DockException {
        // Defaults to a non-exclusive open.
        open(false);
    }

    /**
     * open USB port
     *
     * @param exclusive
     *         open the port in exclusive mode
     */
    public void open(boolean exclusive) throws DockException {
        dock.notifyUnbound();
        try {
            int result;
            if (exclusive) {
                // The exclusive flag only selects usbOpenPortExclusive over usbOpenPort; both
                // receive the same type and interface.
                result = dock.getService().usbOpenPortExclusive(portType, usbInterface);
            } else {
                result = dock.getService().usbOpenPort(portType, usbInterface);
            }
            Dock.throwError("failed to open port(type=" + portType + ")", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * close USB port
     */
    public void close() throws DockException {
        dock.notifyUnbound();
        try {
            int result = dock.getService().usbClosePort(portType, usbInterface);
            Dock.throwError("failed to close USB(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * read data length from buffer
     *
     * @return data length remain in buffer
     */
    public int readLen() throws DockException {
        dock.notifyUnbound();
        try {
            int result = dock.getService().usbPortReadLen(portType, usbInterface);
            Dock.throwError("failed to read len USB(type=" + portType + ").", result);
            return result;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * read data from identified port
     *
     * @param maxLen
     *         data max length
     * @param timeout
     *         read timeout
     * @throws DockException
     */
    public byte[] read(int maxLen, int timeout) throws DockException {
        dock.notifyUnbound();
        try {
            // The service gets maxLen and a buffer twice that size, and returns the byte count;
            // for example, maxLen 32 gives 64 bytes, and a result of 12 yields a 12-byte array.
            byte[] buf = new byte[maxLen * 2];
            int result = dock.getService().usbPortRead(portType, usbInterface, maxLen, timeout, buf);
            Dock.throwError("failed to read USB(type=" + portType + ").", result);
            // Unlike DockPort.read there is no zero check, but a result of 0 still yields an empty
            // array because the copy moves nothing.
            byte[] tmpBytes = new byte[result];
            System.arraycopy(buf, 0, tmpBytes, 0, result);
            return tmpBytes;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * write to identified port
     */
    public void write(byte[] data) throws DockException {
        dock.notifyUnbound();
        try {
            // A null array throws NullPointerException at data.length, before notifyUnbound's
            // service is used, and it is not converted.
            int result = dock.getService().usbPortWrite(portType, usbInterface, data.length, data);
            Dock.throwError("failed to write USB(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * flush identified port buffer
     */
    public void flush() throws DockException {
        dock.notifyUnbound();
        try {
            int result = dock.getService().usbPortClrBuf(portType, usbInterface);
            Dock.throwError("failed to flush USB(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }


    /**
     * check usb device availability
     *
     * @return true if the USB device is online
     */
    public boolean isOnline() throws DockException {
        dock.notifyUnbound();
        try {
            int result = dock.getService().usbIsOnline(portType);
            // Traced: 0 returns true; NDK_ERR (-1) returns false without throwing; any other
            // negative throws in throwError with that code; a positive result falls through to
            // false.
            if (result == DockException.NDK_ERR || result == 0) {
                return result == 0;
            }
            Dock.throwError("failed to get usb " + portType + " is online.", result);
            return false;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * get USB info
     *
     * @return USB info
     */
    public USBInfo getInfo() throws DockException {
        dock.notifyUnbound();
        try {
            // A fresh USBInfo is handed to usbGetInfo and returned after a non-negative result;
            // its contents are whatever that call leaves in it.
            USBInfo info = new USBInfo();
            int result = dock.getService().usbGetInfo(portType, info);
            Dock.throwError("failed to get USB" + portType + " information.", result);
            return info;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }
}
