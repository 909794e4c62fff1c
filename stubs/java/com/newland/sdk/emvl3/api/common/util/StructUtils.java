package com.newland.sdk.emvl3.api.common.util;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * Stand-in for the EMV L3 library's struct packer (absent from the tree), written from its
 * callers: lays the named fields of an object out as a C struct, in the order given. A byte field
 * takes one byte, an int four (little-endian when the last argument is true, else big-endian), a
 * byte[] exactly its Limit length (cut or zero-padded), preceded by its real length in
 * lengthBytes bytes when the Limit names them.
 */
public class StructUtils {

    /** One field of the struct: its name, the fixed size of an array field, its length prefix. */
    public static class Limit {
        final String name;
        final int size;
        final int lengthBytes;

        public Limit(String name) {
            this(name, 0, 0);
        }

        public Limit(String name, int size) {
            this(name, size, 0);
        }

        public Limit(String name, int size, int lengthBytes) {
            this.name = name;
            this.size = size;
            this.lengthBytes = lengthBytes;
        }
    }

    public static byte[] toByteArray(Class<?> type, Object obj, List<Limit> limits, boolean littleEndian) {
        ByteBuffer buf = ByteBuffer.allocate(4096);
        buf.order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        try {
            for (Limit limit : limits) {
                Field f = type.getDeclaredField(limit.name);
                f.setAccessible(true);
                Object v = f.get(obj);
                if (f.getType() == byte.class) {
                    buf.put((Byte) v);
                } else if (f.getType() == int.class) {
                    buf.putInt((Integer) v);
                } else {
                    byte[] b = v == null ? new byte[0] : (byte[]) v;
                    byte[] fixed = new byte[limit.size];
                    System.arraycopy(b, 0, fixed, 0, Math.min(b.length, fixed.length));
                    for (int i = limit.lengthBytes - 1; i >= 0; i--) {
                        buf.put((byte) (Math.min(b.length, limit.size) >> (8 * i)));
                    }
                    buf.put(fixed);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no field in " + type.getSimpleName(), e);
        }
        byte[] out = new byte[buf.position()];
        buf.flip();
        buf.get(out);
        return out;
    }
}
