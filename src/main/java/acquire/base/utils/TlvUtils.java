package acquire.base.utils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import acquire.base.utils.emv.EmvTlv;

/**
 * BER-TLV as EMV uses it: tags of one or more bytes (e.g. 0x5A, 0x9F02, 0x9F8111), lengths of one
 * byte below 128, else 0x81 or 0x82 and one or two length bytes.
 */
public class TlvUtils {

    public static PackTlv newPackTlv() {
        return new PackTlv();
    }

    /**
     * Reads a run of TLVs one after another (constructed tags are not opened).
     *
     * @throws IllegalArgumentException if a length runs past the end of the data
     */
    public static EmvTlv[] getTlvList(byte[] data) {
        List<EmvTlv> list = new ArrayList<>();
        int i = 0;
        while (i < data.length) {
            int start = i;
            int tag = data[i] & 0xFF;
            if ((tag & 0x1F) == 0x1F) {
                do {
                    i++;
                    tag = (tag << 8) | (data[i] & 0xFF);
                } while ((data[i] & 0x80) != 0);
            }
            int tagLen = ++i - start;
            int len = data[i++] & 0xFF;
            if (len > 0x80) {
                int count = len & 0x7F;
                len = 0;
                for (int k = 0; k < count; k++) {
                    len = (len << 8) | (data[i++] & 0xFF);
                }
            }
            if (i + len > data.length) {
                throw new IllegalArgumentException("TLV " + Integer.toHexString(tag) + ": length " + len + " past the end");
            }
            list.add(new EmvTlv(tag, tagLen, Arrays.copyOfRange(data, i, i + len)));
            i += len;
        }
        return list.toArray(new EmvTlv[0]);
    }

    /**
     * Builds TLV data: each {@link #append} adds one item, {@link #pack()} gives all added so far.
     */
    public static class PackTlv {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public PackTlv append(int tag, byte[] value) {
            for (int shift = 24; shift > 0; shift -= 8) {
                if ((tag >>> shift) != 0) {
                    out.write(tag >>> shift);
                }
            }
            out.write(tag);
            int len = value.length;
            if (len > 0xFF) {
                out.write(0x82);
                out.write(len >> 8);
            } else if (len > 0x7F) {
                out.write(0x81);
            }
            out.write(len);
            out.write(value, 0, len);
            return this;
        }

        public byte[] pack() {
            return out.toByteArray();
        }
    }
}
