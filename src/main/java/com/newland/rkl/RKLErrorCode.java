/*
 * Integer response codes, from 0 for success to 6 for a general error, used with RKLListener and
 * RKLException.
 */
package com.newland.rkl;

public class RKLErrorCode {

    public static final int SUCCESS = 0;

    public static final int BUSY = 1;

    public static final int CONFIG_ERROR = 2;

    public static final int HANDSHAKE_ERROR = 3;

    public static final int COMM_SEND_ERROR = 4;

    public static final int COMM_RECEIVE_ERROR = 5;

    public static final int ERROR = 6;
}
