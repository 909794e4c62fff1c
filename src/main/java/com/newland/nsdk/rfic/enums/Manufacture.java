/*
 * Names card makers by byte code and turns a byte back into a constant, falling back to UNKNOWN.
 */
package com.newland.nsdk.rfic.enums;

/**
 * @ classname：    Manufacture
 * @ desc：         卡片厂商
 */
public enum Manufacture {
    NXP((byte)1),
    FM((byte)2),
    UNKNOWN((byte)-1),
    ;

    public byte code;
    Manufacture(byte code) {
        this.code=code;
    }

    /**
     * Linear scan over values(); any code that matches no constant yields UNKNOWN rather than
     * null.
     */
    public static Manufacture get(byte code) {
        for (Manufacture e : Manufacture.values()) {
            if (e.getCode()==code) {
                return e;
            }
        }
        return UNKNOWN;
    }

    public byte getCode(){
        return this.code;
    }
}
