package org.jpos.tlv;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for jPOS's TLVList (jPOS is not used here): BER-TLV elements appended in order and
 * packed as tag, length, value. A String value is taken as hex when it is hex, else as ASCII.
 */
public class TLVList {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void append(int tag, byte[] value) {
        byte[] v = value == null ? new byte[0] : value;
        for (int shift = 24; shift > 0; shift -= 8) {
            if ((tag >>> shift) != 0) {
                out.write((tag >>> shift) & 0xFF);
            }
        }
        out.write(tag & 0xFF);
        if (v.length > 0xFF) {
            out.write(0x82);
            out.write(v.length >> 8);
            out.write(v.length & 0xFF);
        } else if (v.length > 0x7F) {
            out.write(0x81);
            out.write(v.length);
        } else {
            out.write(v.length);
        }
        out.write(v, 0, v.length);
    }

    public void append(int tag, String value) {
        String v = value == null ? "" : value;
        if (v.length() % 2 == 0 && v.matches("[0-9A-Fa-f]*")) {
            byte[] b = new byte[v.length() / 2];
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) Integer.parseInt(v.substring(2 * i, 2 * i + 2), 16);
            }
            append(tag, b);
        } else {
            append(tag, v.getBytes(StandardCharsets.US_ASCII));
        }
    }

    public byte[] pack() {
        return out.toByteArray();
    }
}
