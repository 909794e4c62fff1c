package com.newland.nsdk.core.api.external.communication;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

/**
 * @see ExternalCommunicatorState
 * @see BluetoothDevice
 */
public interface CommunicatorListener {
    /**
     * 返回蓝牙列表,可以点击返回选中的设备
     * @param bluetoothList
     * @return
     */
    BluetoothDevice onBluetoothList(ArrayList<BluetoothDevice> bluetoothList);

    /**
     * 当通讯状态改变的回调
     * @param state
     */
    void onConnectedStateChange(ExternalCommunicatorState state);
}
