/*
 * Names the fields of card information by a byte index from 0 to 4, with UNKNOWN at -1 for indexes
 * that are not supported.
 */
package com.newland.nsdk.rfic.enums;

/**
 * @ classname：    RFICCardInfoKey
 * @ desc：         卡片信息映射
 */
public enum RFICCardInfoKey {
    MANUFACTURE((byte)0), //厂名
    CARD_TYPE ((byte)1), //卡片类型
    SEC_LEVEL ((byte)2), //安全等级
    MEM_SIZE ((byte)3), //存储空间大小
    CARD_VERSION ((byte)4), //卡版本号
    UNKNOWN ((byte)-1), //no support

    ;
    public byte code;
    RFICCardInfoKey(byte code) {
        this.code=code;
    }

    /**
     * Scans values() in order; an index outside 0 to 4 returns UNKNOWN, and so does -1 itself.
     */
    public static RFICCardInfoKey get(byte code) {
        for (RFICCardInfoKey e : RFICCardInfoKey.values()) {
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
