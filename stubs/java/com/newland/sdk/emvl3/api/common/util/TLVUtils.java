package com.newland.sdk.emvl3.api.common.util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EMV L3 library's BER-TLV helpers (absent from the tree), written from its
 * callers: parse a buffer into {@link EmvTLV}s, find a tag's value, and pack tags back.
 */
public class TLVUtils {

    public static EmvTLV[] getTLVList(byte[] data) {
        return getTLVList(data, 0, data == null ? 0 : data.length);
    }

    /** Parses len bytes from offset; parsing stops at the first malformed or truncated item. */
    public static EmvTLV[] getTLVList(byte[] data, int offset, int len) {
        List<EmvTLV> list = new ArrayList<>();
        int end = data == null ? 0 : Math.min(data.length, offset + len);
        int p = offset;
        while (p < end) {
            if (data[p] == 0x00 || data[p] == (byte) 0xFF) {
                p++; // padding between items
                continue;
            }
            int start = p;
            int tag = data[p++] & 0xFF;
            if ((tag & 0x1F) == 0x1F) {
                do {
                    if (p >= end) {
                        return list.toArray(new EmvTLV[0]);
                    }
                    tag = (tag << 8) | (data[p] & 0xFF);
                } while ((data[p++] & 0x80) != 0);
            }
            int tagLen = p - start;
            if (p >= end) {
                break;
            }
            int l = data[p++] & 0xFF;
            if (l > 0x80) {
                int n = l & 0x7F;
                if (n > 3 || p + n > end) {
                    break;
                }
                l = 0;
                for (int i = 0; i < n; i++) {
                    l = (l << 8) | (data[p++] & 0xFF);
                }
            }
            if (p + l > end) {
                break;
            }
            EmvTLV tlv = new EmvTLV();
            tlv.setTag(tag);
            tlv.setTagLen(tagLen);
            tlv.setLen(l);
            byte[] value = new byte[l];
            System.arraycopy(data, p, value, 0, l);
            tlv.setValue(value);
            list.add(tlv);
            p += l;
        }
        return list.toArray(new EmvTLV[0]);
    }

    /** The value of the first item with this tag, or null. */
    public static byte[] getValueFromTLVlist(int tag, EmvTLV[] list) {
        if (list != null) {
            for (EmvTLV tlv : list) {
                if (tlv.getTag() == tag) {
                    return tlv.getValue();
                }
            }
        }
        return null;
    }

    /** Packs the items in order. */
    public static byte[] getTLV(ArrayList<EmvTLV> list) {
        PackTLV pack = new TLVUtils().newPackTLV();
        for (EmvTLV tlv : list) {
            pack.append(tlv.getTag(), tlv.getValue());
        }
        return pack.pack();
    }

    public PackTLV newPackTLV() {
        return new PackTLV();
    }

    /** Accumulates tag/value pairs into one BER-TLV buffer. */
    public class PackTLV {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public void append(int tag, byte[] value) {
            byte[] v = value == null ? new byte[0] : value;
            boolean started = false;
            for (int shift = 24; shift >= 0; shift -= 8) {
                int b = (tag >>> shift) & 0xFF;
                if (b != 0 || started || shift == 0) {
                    out.write(b);
                    started = true;
                }
            }
            if (v.length < 0x80) {
                out.write(v.length);
            } else if (v.length < 0x100) {
                out.write(0x81);
                out.write(v.length);
            } else {
                out.write(0x82);
                out.write(v.length >> 8);
                out.write(v.length);
            }
            out.write(v, 0, v.length);
        }

        public byte[] pack() {
            return out.toByteArray();
        }
    }
}
