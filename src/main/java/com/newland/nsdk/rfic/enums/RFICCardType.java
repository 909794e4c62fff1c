/*
 * Lists card types by byte code and resolves a byte back to its constant, falling back to
 * RFIC_UNKNOWN. The high nibble of each code groups related names: 0x1_ DESFire, 0x2_ Plus, 0x3_
 * UltraLight, 0x4_ Classic, SmartMX and Mini, 0x5_ NTAG 21x, 0x6_ NTAG 424 and 0x7_ the last type.
 */
package com.newland.nsdk.rfic.enums;

/**
 * @ classname：    RFICCardType
 * @ desc：         支持卡种
 */
public enum RFICCardType {
    MIFARE_DESFire_EV1((byte)0x11),
    MIFARE_DESFire_EV2((byte)0x12),
    MIFARE_DESFire_EV3((byte)0x13),
    MIFARE_DESFire_Light((byte)0x14),
    MIFARE_Plus_S((byte)0x21),
    MIFARE_Plus_X((byte)0x22),
    MIFARE_Plus_EV1((byte)0x23),
    MIFARE_Plus_EV2((byte)0x24),
    MIFARE_Plus_SE((byte)0x25),
    MIFARE_UltraLight_C((byte)0x31),
    MIFARE_UltraLight_EV1((byte)0x32),
    MIFARE_UltraLight_Nano((byte)0x33),
    MIFARE_CLASSIC((byte)0x41),
    MIFARE_SMARTMX((byte)0x42),
    MF_Mini((byte)0x43),
    NTAG_213((byte)0x51),
    NTAG_215((byte)0x52),
    NTAG_216((byte)0x53),
    NTAG_424_DNA((byte)0x61),
    NTAG_424_DNA_TagTamper((byte)0x62),
    TAT_NPlay((byte)0x71),
    RFIC_UNKNOWN((byte)-1)
    ;

    public byte code;
    RFICCardType(byte code) {
        this.code=code;
    }

    /**
     * A linear scan in declaration order; codes in a family's range that are not listed, such as
     * 0x15, still return RFIC_UNKNOWN.
     */
    public static RFICCardType get(byte code) {
        for (RFICCardType e : RFICCardType.values()) {
            if (e.getCode()==code) {
                return e;
            }
        }
        return RFIC_UNKNOWN;
    }

    public byte getCode(){
        return this.code;
    }
}
