/*
 * Callback receiving either an error code and message, or host response text.
 */
package com.newland.rkl.communicator.futurex;

public interface FutureXCommunicatorListener {

    void onError(int err, String msg);

    void onReceive(String base64Msg);

}
