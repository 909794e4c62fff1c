/*
 * Pairs each file type constant with a fixed integer code read back through getCode; no lookup
 * from a code back to a constant is offered.
 */
package com.newland.nsdk.rfic.enums;

/**
 * @ classname：    FileType
 * @ desc：         文件类型
 */
public enum FileType {
    STD_DATA_FILE(0xCD),
    BACKUP_DATA_FILE(0xCB),
    VALUE_FILE(0xCC),
    LINEAR_RECORD_FILE(0xC1),
    CYCLIC_RECORD_FILE(0xC0),

    ;

    private int code;
    FileType(int code) {
        this.code=code;
    }

    public int getCode(){
        return this.code;
    }
}
