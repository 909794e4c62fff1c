package acquire.sdk.emv.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What starts an EMV card read ({@link acquire.sdk.emv.IEmvProcessor#readCard}).
 */
public class EmvLaunchParam {
    /**
     * Amount in minor units
     */
    private long amount;
    /**
     * Seconds to wait for a card
     */
    private int timeoutSec;
    /**
     * Transaction type (9C): 0x00 goods and services, 0x20 refund, ...
     */
    private byte emvTransType;
    /**
     * Terminal TLVs in hex handed to the kernel
     */
    private List<String> terminalTlvs = new ArrayList<>();
    /**
     * Readers to open, bits: 1 magnetic stripe, 2 chip, 4 contactless
     */
    private int entryMode;
    /**
     * Transaction data handed to the kernel
     */
    private byte[] transData;
    /**
     * Terminal transaction qualifiers (9F66) for contactless
     */
    private byte[] ttq;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getTimeoutSec() {
        return timeoutSec;
    }

    public void setTimeoutSec(int timeoutSec) {
        this.timeoutSec = timeoutSec;
    }

    public byte getEmvTransType() {
        return emvTransType;
    }

    public void setEmvTransType(byte emvTransType) {
        this.emvTransType = emvTransType;
    }

    public List<String> getTerminalTlvs() {
        return terminalTlvs;
    }

    public void setTerminalTlvs(List<String> terminalTlvs) {
        this.terminalTlvs = terminalTlvs;
    }

    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public byte[] getTransData() {
        return transData;
    }

    public void setTransData(byte[] transData) {
        this.transData = transData;
    }

    public byte[] getTtq() {
        return ttq;
    }

    public void setTtq(byte[] ttq) {
        this.ttq = ttq;
    }
}
