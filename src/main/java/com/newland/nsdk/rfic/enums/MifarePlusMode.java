/*
 * Maps each operation and option combination to one integer code, grouped by operation: reads sit
 * in 0x30 to 0x37, writes in 0xA0 to 0xA3, and increment, decrement, transfer and restore in 0xB0
 * to 0xC3. Within every pair the even code is the NOMAC variant and the next odd code the MAC
 * variant, so 0x30 and 0x31 differ only in that suffix.
 */
package com.newland.nsdk.rfic.enums;

/**
 * @ classname：    MifarePlusMode
 * @ desc：         mifare模式
 */
public enum MifarePlusMode {
    READ_MAC_ENCRYPT_NOMAC(0x30),
    READ_MAC_ENCRYPT_MAC(0x31),
    READ_MAC_PLAIN_NOMAC(0x32),
    READ_MAC_PLAIN_MAC(0x33),

    READ_NOMAC_ENCRYPT_NOMAC(0x34),
    READ_NOMAC_ENCRYPT_MAC(0x35),
    READ_NOMAC_PLAIN_NOMAC(0x36),
    READ_NOMAC_PLAIN_MAC(0x37),

    /**
     * Write codes start a new range at 0xA0, apart from the read codes.
     */
    WRITE_MAC_ENCRYPT_NOMAC(0xA0),
    WRITE_MAC_ENCRYPT_MAC(0xA1),
    WRITE_MAC_PLAIN_NOMAC(0xA2),
    WRITE_MAC_PLAIN_MAC(0xA3),

    INCREMENT_MAC_ENCRYPT_NOMAC(0xB0),
    INCREMENT_MAC_ENCRYPT_MAC(0xB1),

    DECREMENT_MAC_ENCRYPT_NOMAC(0xB2),
    DECREMENT_MAC_ENCRYPT_MAC(0xB3),

    TRANSFER_MAC_NOMAC(0xB4),
    TRANSFER_MAC_MAC(0xB5),

    INCREMENT_TRANSFER_MAC_ENCRYPT_NOMAC(0xB6),
    INCREMENT_TRANSFER_MAC_ENCRYPT_MAC(0xB7),

    DECREMENT_TRANSFER_MAC_ENCRYPT_NOMAC(0xB8),
    DECREMENT_TRANSFER_MAC_ENCRYPT_MAC(0xB9),

    RESTORE_MAC_ENCRYPT_NOMAC(0xC2),
    RESTORE_MAC_ENCRYPT_MAC(0xC3),
    ;

    public int code;
    MifarePlusMode(int code) {
        this.code=code;
    }

    public int getCode(){
        return this.code;
    }
}
