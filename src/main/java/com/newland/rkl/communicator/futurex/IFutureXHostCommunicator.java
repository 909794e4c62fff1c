/*
 * Host link set up once with address, port and SSL settings, then carrying three asynchronous
 * request rounds that each answer through a listener.
 */
package com.newland.rkl.communicator.futurex;

import com.newland.rkl.exception.RKLException;
import com.newland.rkl.utils.ssl.SSLConfig;

public interface IFutureXHostCommunicator {

    void init(String ip, int port, SSLConfig ssl) throws RKLException;

    void pedi(String pedi, FutureXCommunicatorListener listener);

    void pedk(String pedk, FutureXCommunicatorListener listener);

    void pedv(String pedv, FutureXCommunicatorListener listener);

    void release();

}
