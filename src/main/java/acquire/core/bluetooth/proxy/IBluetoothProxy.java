/*
 * Declares a Bluetooth link: reconnect to the last paired device or connect to a given one, ask
 * which device is connected, disconnect, and exchange raw byte arrays.
 */
package acquire.core.bluetooth.proxy;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public interface IBluetoothProxy {
    /**
     * 本地连接上次已经配对的设备
     */
    void connectLast(Context context) throws Exception;

    /**
     * 连接蓝牙设备
     */
    void connect(Context context, BluetoothDevice device) throws Exception;

    /**
     * 查询是否已连接有设备
     */
    BluetoothDevice getConnectDevice();

    /**
     * 断开设备
     */
    boolean disconnect();

    /**
     * 发送数据
     */
    void write(byte[] data) throws Exception;

    /**
     * 读取数据
     */
    byte[] read() throws Exception;
}
