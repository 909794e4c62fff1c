package org.jpos.iso.channel;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOPackager;

/**
 * Stand-in for jPOS's NACChannel (jPOS is not used here): a TCP client that frames each message
 * as a two-byte binary length, then the header (e.g. the TPDU), then the packed message.
 */
public class NACChannel {

    private final ISOPackager packager;
    private final byte[] header;
    private String host;
    private int port;
    private int timeout;
    private Socket socket;

    public NACChannel(ISOPackager packager, byte[] header) {
        this.packager = packager;
        this.header = header == null ? new byte[0] : header;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Milliseconds for the connection and for each read.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void connect() throws IOException {
        if (host == null) {
            throw new IOException("no host set");
        }
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), timeout);
        socket.setSoTimeout(timeout);
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public void send(ISOMsg msg) throws IOException, ISOException {
        if (!isConnected()) {
            throw new IOException("not connected");
        }
        byte[] body = packager.pack(msg);
        int length = header.length + body.length;
        OutputStream out = socket.getOutputStream();
        out.write(new byte[]{(byte) (length >> 8), (byte) length});
        out.write(header);
        out.write(body);
        out.flush();
    }

    public ISOMsg receive() throws IOException, ISOException {
        if (!isConnected()) {
            throw new IOException("not connected");
        }
        DataInputStream in = new DataInputStream(socket.getInputStream());
        int length = in.readUnsignedShort();
        byte[] frame = new byte[length];
        in.readFully(frame);
        if (length < header.length) {
            throw new ISOException("frame shorter than its header");
        }
        byte[] body = new byte[length - header.length];
        System.arraycopy(frame, header.length, body, 0, body.length);
        ISOMsg msg = new ISOMsg();
        msg.setPackager(packager);
        msg.unpack(body);
        return msg;
    }

    public void disconnect() throws IOException {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
