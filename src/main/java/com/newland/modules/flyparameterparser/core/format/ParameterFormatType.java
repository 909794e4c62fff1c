/*
 * Lists the supported core parameter file formats, each with a fixed integer code. valueOf(int)
 * maps codes 0 to 3 back to a constant and throws IllegalArgumentException for any other code; it
 * sits alongside the enum's built-in valueOf(String).
 */
package com.newland.modules.flyparameterparser.core.format;

public enum ParameterFormatType {
    JSONV1(0),
    JSON(1),
    ASN1(2),
    XML(3)
    ;

    private int code;

    ParameterFormatType(int code) {
        this.code = code;
    }

    public static final ParameterFormatType valueOf(int code){
        switch (code){
            case 0:
                return JSONV1;
            case 1:
                return JSON;
            case 2:
                return ASN1;
            case 3:
                return XML;
            default:
                throw new IllegalArgumentException("not supported code:["+code+"]");
        }
    }

    public int getCode() {
        return code;
    }
}
