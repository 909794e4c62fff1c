/*
 * Supplies a device service engine and starts binding to the service that provides it.
 */
package acquire.sdk;

import com.dorvafen.yapi.engine.DeviceServiceEngine;

public interface DeviceServiceProvider {
    DeviceServiceEngine getDeviceService();

    void bindDeviceService();
}
