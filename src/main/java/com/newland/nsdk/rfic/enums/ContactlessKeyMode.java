/*
 * Pairs each key mode constant with the integer code it carries; getCode returns that code
 * unchanged.
 */
package com.newland.nsdk.rfic.enums;

/**
 * @ classname：    ContactlessKeyMode
 * @ desc：         密钥模式
 */
public enum ContactlessKeyMode {
    KEYA_0X60(0x60),
    KEYA_0X00(0x00),
    KEYB_0X61(0x61),
    KEYB_0X01(0x01),

    ;

    private int code;
    ContactlessKeyMode(int code) {
        this.code=code;
    }

    public int getCode(){
        return this.code;
    }
}
