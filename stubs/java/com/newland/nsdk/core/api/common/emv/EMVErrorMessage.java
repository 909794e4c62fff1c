package com.newland.nsdk.core.api.common.emv;

/**
 * Stand-in for the NSDK EMV L2 message table (absent from the tree): the kernel that owns the
 * texts is not here, so each code reads as a generic kernel error.
 */
public class EMVErrorMessage {

    public static String getMessageByKeyId(int code) {
        return "EMV kernel error " + code;
    }
}
