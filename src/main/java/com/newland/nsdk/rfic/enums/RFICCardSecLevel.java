/*
 * Maps security levels 1 to 3 to byte codes. get turns any other byte into SECLEVEL_INI, whose
 * code is -1.
 */
package com.newland.nsdk.rfic.enums;

/**
 * @ classname：    RFICCardSecLevel
 * @ desc：         加密level
 */
public enum RFICCardSecLevel {
    SECLEVEL_1((byte)0x01),
    SECLEVEL_2((byte)0x02),
    SECLEVEL_3((byte)0x03),
    SECLEVEL_INI((byte)-1)
    ;

    public byte code;
    RFICCardSecLevel(byte code) {
        this.code=code;
    }

    /**
     * Unmatched codes, including 0 and any value above 3, return SECLEVEL_INI.
     */
    public static RFICCardSecLevel get(byte code) {
        for (RFICCardSecLevel e : RFICCardSecLevel.values()) {
            if (e.getCode()==code) {
                return e;
            }
        }
        return SECLEVEL_INI;
    }

    /**
     * Returned as an int widened from the byte, so SECLEVEL_INI gives -1.
     */
    public int getCode(){
        return this.code;
    }

}
