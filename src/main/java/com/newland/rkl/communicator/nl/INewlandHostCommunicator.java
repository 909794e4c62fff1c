package com.newland.rkl.communicator.nl;

import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.KeyRequest;
import com.newland.rkl.processor.nl.message.VerificationRequest;

/**
 * Newland host communicator interface.
 *
 */
public interface INewlandHostCommunicator {

    /**
     * Init interface with base URL and SSL cert
     */
    void init(String baseUrl, String sslCert) throws RKLException;

    /**
     * Send RKL initiation.
     */
    void initRKL(InitiationRequest request, NewlandCommunicatorListener listener);

    /**
     * Request key from KAS
     */
    void requestKey(KeyRequest request, NewlandCommunicatorListener listener);

    /**
     * Verify result to KAS
     */
    void verifyResult(VerificationRequest request, NewlandCommunicatorListener listener);
}
