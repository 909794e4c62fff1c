package com.newland.sdk.emvl3.api.common;

/**
 * Stand-in for the EMV L3 library's message table (absent from the tree), written from the codes
 * its callers return: the card-detection results; null for any other code.
 */
public class ErrorMessage {

    public static String getMessageByKeyId(int code) {
        switch (code) {
            case -501:
                return "Card read failed";
            case -502:
                return "Card detection cancelled";
            case -503:
                return "Card detection timed out";
            case -506:
                return "Invalid parameter";
            case -513:
                return "Card reader error";
            default:
                return null;
        }
    }
}
