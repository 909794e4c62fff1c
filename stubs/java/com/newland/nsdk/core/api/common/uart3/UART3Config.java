package com.newland.nsdk.core.api.common.uart3;

import com.newland.nsdk.core.api.common.serialport.BaudRate;

/**
 * Stand-in for the vendor SDK type UART3Config (absent from the tree), written from its caller
 * Uart3Controller: line settings, any of which may be left null for the default.
 */
public class UART3Config {

    /** Data bits per character. */
    public enum DataBits { DATA_BIT_5, DATA_BIT_6, DATA_BIT_7, DATA_BIT_8 }

    /** Parity check. */
    public enum ParityBit { NO_CHECK, ODD_CHECK, EVEN_CHECK }

    /** Stop bits. */
    public enum StopBits { STOP_BIT_ONE, STOP_BIT_TWO }

    private BaudRate baudRate;
    private DataBits dataBits;
    private ParityBit parityBit;
    private StopBits stopBits;
    private boolean isBlocked;

    public BaudRate getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(BaudRate baudRate) {
        this.baudRate = baudRate;
    }

    public DataBits getDataBits() {
        return dataBits;
    }

    public void setDataBits(DataBits dataBits) {
        this.dataBits = dataBits;
    }

    public ParityBit getParityBit() {
        return parityBit;
    }

    public void setParityBit(ParityBit parityBit) {
        this.parityBit = parityBit;
    }

    public StopBits getStopBits() {
        return stopBits;
    }

    public void setStopBits(StopBits stopBits) {
        this.stopBits = stopBits;
    }

    public boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }
}
