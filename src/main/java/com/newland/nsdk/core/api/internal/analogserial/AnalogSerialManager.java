package com.newland.nsdk.core.api.internal.analogserial;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.serialport.SerialPortSettings;

/**
 * mPOS口虚拟串口模块抽象接口.
 * <p>
 * 主要用于通过mPOS口透传串口指令。如电子秤、电子收据打印机、扩展键盘等外设的通信场景。
 */
public interface AnalogSerialManager extends Module {
    /**
     * 打开mPOS口虚拟串口，打开串行端口。需要和close()配套使用。
     * <p>
     * 使用默认ttyA1串口驱动。
     *
     * @throws NSDKException 打开失败异常时抛出
     */
    void open() throws NSDKException;

    /**
     * 打开mPOS口虚拟串口，打开串行端口。需要和close()配套使用。
     * <p>
     * 使用ttyA2/ttyA3/ttyA4/ttyA5串口驱动。
     *
     * @param device 串口设备名称.
     * @throws NSDKException 打开失败异常时抛出
     */
    void open(final String device) throws NSDKException;

    /**
     * 写指定的数据到串行端口。
     *
     * @param buffer 带写入的数据.
     * @param offset 带写入数据的开始位置偏移.
     * @param count  写入数据的长度.
     * @throws NSDKException 写入失败抛出的异常.
     */
    void write(final byte[] buffer, final int offset, final int count) throws NSDKException;

    /**
     * 从串行端口读取指定长度的数据，或读完指定的超时时间.
     *
     * @param count   读的数据的字节数.
     * @param timeOut 读数据的超时时间.
     * @return 返回指定长度的数据，若读超时或读取错误返回字节数小于等于0.
     * @throws NSDKException 读取失败抛出的异常.
     */
    byte[] read(final int count, final int timeOut) throws NSDKException;

    /**
     * 在串口上执行控制操作.
     *
     * @param command 执行命令
     * @param param   执行参数
     * @return 执行结果.
     * @throws NSDKException ioctl执行失败异常时抛出
     */
    int ioctl(final int command, final byte[] param) throws NSDKException;

    /**
     * 关闭串行端口.
     * <p>
     * 如果打开串行端口有非正常错误，则必须调用此方法.
     *
     * @throws NSDKException 关闭失败异常时抛出
     */
    void close() throws NSDKException;

    /**
     * 设置串行端口配置.
     *
     * @param serialPortSettings 串行端口配置信息.
     * @see SerialPortSettings SerialPortSettings
     */
    void setConfig(final SerialPortSettings serialPortSettings) throws NSDKException;

    /**
     * MAC是否使用交换模式（异或 0x20）.
     *
     * @param isMacMode 是否使用交换模式.
     */
    void setMacMode(final boolean isMacMode) throws NSDKException;

    /**
     * 获取MAC是否使用交换模式（异或 0x20）.
     *
     * @return true:交换模式, false:直通模式
     */
    boolean isMacMode() throws NSDKException;

    /**
     * 获取mPos口虚拟串口的操作串口.
     *
     * @return 返回mPos口虚拟串口的操作串口
     */
    String getPortName() throws NSDKException;
}
