/*
 * Opens a TLS connection to a host and port, sends each request as one line of text and reads back
 * a single reply framed by "[" and "]", passing it to a listener. init must succeed before pedi,
 * pedk or pedv, because they use the socket and streams it sets up. One shared instance holds the
 * connection, so all three request methods use the same streams. Each request blocks the calling
 * thread for up to 60 seconds, and release closes the connection.
 */
package com.newland.rkl.communicator.futurex.tcp;

import android.text.TextUtils;
import android.util.Log;

import com.newland.rkl.communicator.futurex.FutureXCommunicatorListener;
import com.newland.rkl.communicator.futurex.IFutureXHostCommunicator;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.utils.ssl.SSLConfig;
import com.newland.rkl.utils.ssl.SSLParams;
import com.newland.rkl.utils.ssl.SSLUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import javax.net.ssl.SSLSocket;

/**
 * FutureX TCP communicator.
 *
 */
public class FutureXTcpCommunicator implements IFutureXHostCommunicator {

    public static final String TAG = "FutureXTcpCommunicator";
    // Default timeout(milliseconds)
    private static final int TIMEOUT = 60000;

    /**
     * Auto-flushing writer over the TLS output stream; it stays null until init succeeds, which
     * sendAndReceive checks before sending.
     */
    private PrintWriter out;
    private BufferedReader in;

    public SSLSocket socket = null;

    /**
     * Singleton holder.
     */
    private static class FutureXTcpCommunicatorHolder {
        /**
         * The holder class is loaded on the first getInstance call, and JVM class initialisation
         * creates the instance exactly once.
         */
        private static FutureXTcpCommunicator singletonHolder = new FutureXTcpCommunicator();
    }

    private FutureXTcpCommunicator() {}

    public static FutureXTcpCommunicator getInstance() {
        return FutureXTcpCommunicatorHolder.singletonHolder;
    }

    @Override
    public void init(String baseUrl, int port, SSLConfig sslConfig) throws RKLException {
        Socket plainSocket = null;
        try {
            Log.d(TAG, "******** Init SSL params...");
            SSLParams sslParams = SSLUtils.getTwoWaySslSocketFactory(sslConfig);
            plainSocket = new Socket(baseUrl, port);
            // Wraps the already connected plain socket; autoClose is true, so closing this TLS
            // socket also closes the plain one.
            socket = (SSLSocket) sslParams.sSLSocketFactory.createSocket(plainSocket, baseUrl, port, true);
            // Forcing the handshake here makes certificate or cipher failures come out of init as
            // RKLException 201, rather than on the first request.
            socket.startHandshake();
            out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream()));

            Log.d(TAG, "******** Finish communicator init.");
        } catch (Exception e) {
            e.printStackTrace();
            // Closes the TCP connection opened above, so a failed handshake or stream setup does
            // not leave it open.
            if (plainSocket != null) {
                try {
                    plainSocket.close();
                } catch (IOException ignored) {
                }
            }
            throw new RKLException(201, String.format("Failed to init RKL TCP socket(%s).", e.getMessage()));
        }
    }

    /**
     * pedi, pedk and pedv share the same transport and differ only in the data the caller passes.
     */
    @Override
    public void pedi(String data, FutureXCommunicatorListener listener) {
        sendAndReceive(data, listener);
    }

    /**
     * Send and receive message.
     */
    private void sendAndReceive(String data, FutureXCommunicatorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener shall not be null.");
        }

        if (TextUtils.isEmpty(data)) {
            listener.onError(203, "Request data is null or empty.");
            return;
        }

        // PrintWriter swallows IOExceptions, so checkError, which flushes and reports any earlier
        // write failure, is how a broken stream is found before sending.
        if (out != null && !out.checkError()) {
            out.println(data);
            out.flush();
            // All reads below share one 60-second budget that starts here, not a separate timeout
            // for each read.
            long startReadTime = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            int len;
            String startChar = "[";
            String endChar = "]";
            String temp;
            boolean isStart = false;
            boolean isEnd = false;
            char[] buf = new char[2048];
            // Read until a complete "[...]" frame has arrived or the timeout expires
            while (TIMEOUT - (System.currentTimeMillis() - startReadTime) > 0) {
                try {
                    // Sets the remaining budget as the socket timeout so a blocking read cannot
                    // run past the deadline; the floor of 1 is needed because a timeout of 0 means
                    // wait forever.
                    socket.setSoTimeout((int) Math.max(1, TIMEOUT - (System.currentTimeMillis() - startReadTime)));
                    // At end of stream read returns -1, which is skipped, so the loop keeps going
                    // until the deadline and then reports a timeout.
                    len = in.read(buf);
                    if (len > 0) {
                        temp = new String(Arrays.copyOf(buf, len));
                        if (!TextUtils.isEmpty(temp)) {
                            // Text before a "[" in the chunk is dropped, and chunks that arrive
                            // before any "[" are discarded.
                            if (temp.contains(startChar)) {
                                isStart = true;
                                temp = temp.substring(temp.indexOf(startChar));
                            }

                            // Cuts the chunk just after its first "]". For example, "ab[12"
                            // followed by "34]z" builds "[1234]".
                            if (temp.contains(endChar)) {
                                temp = temp.substring(0, temp.indexOf(endChar) + 1);
                                isEnd = true;
                            }

                            if (isStart) {
                                Log.d(TAG, "******** TCP receive temp str: " + temp);
                                sb.append(temp);
                            }

                            if (isEnd) {
                                break;
                            }
                        }
                    }

                } catch (SocketTimeoutException e) {
                    // A read timeout ends the loop, and the flags checked below decide the
                    // outcome.
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onError(204, String.format("Failed to receive TCP data(%s)", e.getMessage()));
                    return;
                }

                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // A reply counts only when both markers were seen. A "]" with no earlier "[" ends the
            // loop at once but still reports the timeout error.
            if (isStart && isEnd) {
                String json = sb.toString();
                Log.d(TAG, "******** TCP receive: " + json);
                listener.onReceive(json);
            } else {
                listener.onError(204, "Receive TCP data timeout.");
            }
        } else {
            listener.onError(203, "Socket out stream is null or check error.");
        }
    }

    @Override
    public void pedk(String data, FutureXCommunicatorListener listener) {
        sendAndReceive(data, listener);
    }

    @Override
    public void pedv(String data, FutureXCommunicatorListener listener) {
        sendAndReceive(data, listener);
    }

    @Override
    public void release() {
        // Closing the TLS socket also closes the underlying plain socket, because it was created
        // with autoClose.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
