/*
 * Maps card memory size constants to byte codes and back, returning SIZE_UNKNOWN for any code that
 * is not listed.
 */
package com.newland.nsdk.rfic.enums;

/**
 * @ classname：    RFICCardMemSize
 * @ desc：         存储空间
 */
public enum RFICCardMemSize {
    SIZE_180B((byte)0x0F),
    /**
     * 0xC4 does not fit a signed byte, so the cast stores -60.
     */
    SIZE_196B((byte)0XC4),
    SIZE_256B((byte)0x10),
    SIZE_540B((byte)0x11),
    SIZE_924B((byte)0x13),
    SIZE_512B((byte)0x12),
    SIZE_1K((byte)0x14),
    SIZE_2K((byte)0x16),
    SIZE_4K((byte)0x18),
    SIZE_8K((byte)0x1A),
    SIZE_16K((byte)0x1C),
    SIZE_32K((byte)0x1E),
    SIZE_UNKNOWN((byte)-1)
    ;

    public byte code;
    RFICCardMemSize(byte code) {
        this.code=code;
    }

    /**
     * Both sides of the comparison are sign-extended bytes, so a raw byte 0xC4 still matches
     * SIZE_196B.
     */
    public static RFICCardMemSize get(byte code) {
        for (RFICCardMemSize e : RFICCardMemSize.values()) {
            if (e.getCode()==code) {
                return e;
            }
        }
        return SIZE_UNKNOWN;
    }

    /**
     * Widening to int keeps the sign, so SIZE_196B returns -60 and SIZE_UNKNOWN returns -1.
     */
    public int getCode(){
        return this.code;
    }

}
