/*
 * Caches one DockPort per port type in a SparseArray, so repeated lookups return the same object
 * bound to the same Dock. A later getPort with a different parameter string overwrites the cached
 * port's config.
 */
package com.newland.nsdk.dock;

import android.util.SparseArray;

public class DockPortManager {

    private final SparseArray<DockPort> ports = new SparseArray<DockPort>();
    private final Dock dock;

    protected DockPortManager(Dock dock) {
        this.dock = dock;
    }

    /**
     * get port
     *
     * @param portType
     *         port type
     * @param portParam
     *         port params
     * @return port
     */
    public DockPort getPort(int portType, String portParam) {
        DockPort port = ports.get(portType);
        if (port == null) {
            port = new DockPort(dock, portType, portParam);
            ports.put(portType, port);
        } else {
            port.config = portParam;
        }
        return port;
    }
}
