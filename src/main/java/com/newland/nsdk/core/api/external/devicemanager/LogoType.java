package com.newland.nsdk.core.api.external.devicemanager;

/**
 * Codes start at 0x03, so send getCode() rather than ordinal().
 */
public enum  LogoType {
    /**
     * Power-off fully charged logo upload
     */
    POWER_OFF_FULLY_CHARGED((byte) 0x03),
    /**
     * Power-off logo upload
     */
    POWER_OFF((byte) 0x04),
    /**
     * Power-off charging logo upload
     */
    POWER_OFF_CHARGING((byte) 0x05);

    private byte code;

    LogoType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
