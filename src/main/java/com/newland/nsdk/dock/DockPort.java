/*
 * Wraps one dock port type and its config string, and sends open, close, read, write, flush and
 * buffered-length requests to the dock service. DockPortManager creates the instances, keeps one
 * per type and may overwrite config, which only open reads. Every method calls notifyUnbound
 * first, routes the int result through throwError so negatives throw with that code, and maps
 * RemoteException to ERR_CODE_CLIENT_EXCEPTION.
 */
package com.newland.nsdk.dock;

import android.os.RemoteException;

/**
 * represent one port
 */
public class DockPort {

    private final Dock dock;
    private final int portType;
    /**
     * Not final, so DockPortManager.getPort can replace it; the new value takes effect on the next
     * open.
     */
    protected String config;

    protected DockPort(Dock dock, int portType, String config) {
        this.dock = dock;
        this.portType = portType;
        this.config = config;

    }

    public void open() throws DockException {
        // Defaults to a non-exclusive open.
        open(false);
    }

    /**
     * open serial port
     *
     * @param exclusive
     *         open the port in exclusive mode
     */
    public void open(boolean exclusive) throws DockException {
        dock.notifyUnbound();
        try {
            int result;
            // The flag only chooses between portOpenExclusive and portOpen; both receive the same
            // type and config.
            if (exclusive) {
                result = dock.getService().portOpenExclusive(portType, config);
            } else {
                result = dock.getService().portOpen(portType, config);
            }
            Dock.throwError("failed to open port(type=" + portType + ")", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * close serial port
     */
    public void close() throws DockException {
        dock.notifyUnbound();
        try {
            int result = dock.getService().portClose(portType);
            Dock.throwError("failed to close port(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * read data from port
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
            // The service is given maxLen and this buffer, and returns how many bytes it filled;
            // for example, maxLen 64 gives a 128-byte buffer, and a result of 20 yields a 20-byte
            // array.
            byte[] buf = new byte[maxLen * 2];
            int result = dock.getService().portRead(portType, maxLen, timeout, buf);
            Dock.throwError("failed to read port(type=" + portType + ")", result);
            // A read that returns zero bytes, such as one that times out with no data, yields an
            // empty array instead of throwing.
            if (result == 0) {
                return new byte[0];
            }
            byte[] tmpBytes = new byte[result];
            System.arraycopy(buf, 0, tmpBytes, 0, result);
            return tmpBytes;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * write to port
     *
     * @param data
     *         data
     */
    public void write(byte[] data) throws DockException {
        dock.notifyUnbound();
        try {
            // The whole array is sent with its length; a null array throws NullPointerException
            // here, which the RemoteException catch does not convert.
            int result = dock.getService().portWrite(portType, data.length, data);
            Dock.throwError("failed to write port(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * flush port buffer
     */
    public void flush() throws DockException {
        dock.notifyUnbound();
        try {
            int result = dock.getService().portClrBuf(portType);
            Dock.throwError("failed to flush port(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * read data length from port buffer
     *
     * @return data length remain in port buffer
     */
    public int readLen() throws DockException {
        dock.notifyUnbound();
        try {
            int result = dock.getService().portReadLen(portType);
            Dock.throwError("failed to read port len(type=" + portType + ").", result);
            // A non-negative count is returned as is; a negative one has already thrown.
            return result;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

}
