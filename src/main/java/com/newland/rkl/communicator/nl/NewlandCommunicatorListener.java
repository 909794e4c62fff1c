package com.newland.rkl.communicator.nl;

import com.newland.rkl.processor.nl.message.NLHostResponse;

/**
 * Listener of Newland communicator.
 *
 */
public interface NewlandCommunicatorListener {

    /**
     * Receive response from HOST.
     */
    void onReceive(NLHostResponse response);

    /**
     * Error occurred during interaction.
     */
    void onError(int error, String message);
}
