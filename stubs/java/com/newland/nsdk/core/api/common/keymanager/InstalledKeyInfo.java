package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK description of a key installed on a device (absent from the tree),
 * written from its caller: slot index, type and usage codes, and check value (KCV).
 */
public class InstalledKeyInfo {

    private final int index;
    private final int type;
    private final int usage;
    private final byte[] kcv;

    public InstalledKeyInfo(int index, int type, int usage, byte[] kcv) {
        this.index = index;
        this.type = type;
        this.usage = usage;
        this.kcv = kcv;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public int getUsage() {
        return usage;
    }

    public byte[] getKCV() {
        return kcv;
    }
}
