package acquire.base.utils.iso8583;

import com.newland.rkl.utils.ByteUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import acquire.base.BaseApplication;
import acquire.core.constant.FileConst;

/**
 * An ISO 8583 message packed and unpacked by a field table, the asset {@link FileConst#CUPS8583}.
 * Field 0 is the message type, field 1 the bitmap (made by {@link #pack()}; a second one when a
 * field above 64 is set). Each field of the table has a type: n (digits, BCD, right-aligned),
 * z (track data, BCD, '=' as nibble D), an/ans (ASCII, fixed ones padded with spaces) or b
 * (binary, set and read as hex text); a length (digits, characters or bytes); and a length prefix
 * (var="LL" or "LLL", BCD) for variable fields.
 */
public class ISO8583 {
    private static final int MAX_FIELD = 128;
    private static Field[] sDefaultTable;

    private final Field[] table;
    private final Map<Integer, String> values = new TreeMap<>();

    private ISO8583(Field[] table) {
        this.table = table;
    }

    /**
     * @return an empty message on the table of the asset {@link FileConst#CUPS8583}
     */
    public static synchronized ISO8583 getDefault() throws Exception {
        if (sDefaultTable == null) {
            try (InputStream in = BaseApplication.getAppContext().getAssets().open(FileConst.CUPS8583)) {
                sDefaultTable = readTable(in);
            }
        }
        return new ISO8583(sDefaultTable);
    }

    private static Field[] readTable(InputStream in) throws Exception {
        Field[] table = new Field[MAX_FIELD + 1];
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName("field");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            String var = e.getAttribute("var");
            Field field = new Field(e.getAttribute("type"), Integer.parseInt(e.getAttribute("length")),
                    var.length());
            table[Integer.parseInt(e.getAttribute("id"))] = field;
        }
        return table;
    }

    /**
     * Clears the fields to start a new message.
     */
    public void initPack() {
        values.clear();
    }

    /**
     * @param value the field's text (hex for b fields); null removes the field
     */
    public void setField(int id, String value) {
        if (value == null) {
            values.remove(id);
        } else {
            values.put(id, value);
        }
    }

    /**
     * @return the field's text, or null if it is not set
     */
    public String getField(int id) {
        return values.get(id);
    }

    /**
     * @return message type, bitmap and the set fields in order
     * @throws IllegalArgumentException if a field is not in the table or does not fit it
     */
    public byte[] pack() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bitmap = new byte[values.keySet().stream().anyMatch(id -> id > 64) ? 16 : 8];
        if (bitmap.length == 16) {
            bitmap[0] |= (byte) 0x80;
        }
        for (int id : values.keySet()) {
            if (id > 1) {
                bitmap[(id - 1) / 8] |= (byte) (0x80 >> ((id - 1) % 8));
            }
        }
        for (Map.Entry<Integer, String> entry : values.entrySet()) {
            int id = entry.getKey();
            if (id == 1) {
                continue;
            }
            write(out, id, entry.getValue());
            if (id == 0) {
                out.write(bitmap, 0, bitmap.length);
            }
        }
        return out.toByteArray();
    }

    /**
     * Reads a packed message (starting at the message type) into the fields.
     *
     * @throws IllegalArgumentException if it holds a field that the table lacks or it is cut short
     */
    public void unpack(byte[] data) {
        initPack();
        int[] pos = {0};
        values.put(0, read(data, pos, 0));
        int bitmapLen = (data[pos[0]] & 0x80) != 0 ? 16 : 8;
        byte[] bitmap = Arrays.copyOfRange(data, pos[0], pos[0] + bitmapLen);
        pos[0] += bitmapLen;
        for (int id = 2; id <= bitmapLen * 8; id++) {
            if ((bitmap[(id - 1) / 8] & (0x80 >> ((id - 1) % 8))) != 0) {
                values.put(id, read(data, pos, id));
            }
        }
    }

    private Field field(int id) {
        Field field = id <= MAX_FIELD ? table[id] : null;
        if (field == null) {
            throw new IllegalArgumentException("field " + id + " is not in " + FileConst.CUPS8583);
        }
        return field;
    }

    private void write(ByteArrayOutputStream out, int id, String value) {
        Field f = field(id);
        if (!value.matches(f.pattern())) {
            throw new IllegalArgumentException("field " + id + " (" + f.type + "): bad value " + value);
        }
        boolean binary = f.type.equals("b");
        int len = binary ? value.length() / 2 : value.length();
        if (len > f.length) {
            throw new IllegalArgumentException("field " + id + ": " + len + " long, at most " + f.length);
        }
        if (f.prefix > 0) {
            write(out, ByteUtils.hex2byte(String.format(f.prefix == 3 ? "%04d" : "%02d", len)));
        } else if (len < f.length) {
            StringBuilder sb = new StringBuilder(value);
            for (int i = len; i < f.length; i++) {
                if (f.isBcd()) {
                    sb.insert(0, '0');
                } else {
                    sb.append(binary ? "00" : " ");
                }
            }
            value = sb.toString();
        }
        if (f.isBcd() || binary) {
            write(out, ByteUtils.hex2byte(value.replace('=', 'D')));
        } else {
            write(out, value.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        if (bytes != null) {
            out.write(bytes, 0, bytes.length);
        }
    }

    private String read(byte[] data, int[] pos, int id) {
        Field f = field(id);
        int len = f.length;
        if (f.prefix > 0) {
            len = Integer.parseInt(ByteUtils.bcd2str(data, pos[0], f.prefix == 3 ? 4 : 2, false));
            pos[0] += f.prefix == 3 ? 2 : 1;
        }
        int byteLen = f.isBcd() ? (len + 1) / 2 : len;
        if (pos[0] + byteLen > data.length) {
            throw new IllegalArgumentException("field " + id + ": message cut short");
        }
        String value;
        if (f.isBcd()) {
            value = ByteUtils.bcd2str(data, pos[0], len, true);
        } else if (f.type.equals("b")) {
            value = ByteUtils.hexString(Arrays.copyOfRange(data, pos[0], pos[0] + len));
        } else {
            value = new String(data, pos[0], len, StandardCharsets.ISO_8859_1);
        }
        pos[0] += byteLen;
        return value;
    }

    /**
     * One line of the field table.
     */
    private static class Field {
        final String type;
        final int length;
        /** 0: fixed length, 2: LL, 3: LLL */
        final int prefix;

        Field(String type, int length, int prefix) {
            this.type = type;
            this.length = length;
            this.prefix = prefix;
        }

        boolean isBcd() {
            return type.equals("n") || type.equals("z");
        }

        /** the text a value of this type may hold */
        String pattern() {
            switch (type) {
                case "n":
                    return "[0-9]*";
                case "z":
                    return "[0-9=D]*";
                case "b":
                    return "([0-9A-Fa-f]{2})*";
                default:
                    return "(?s).*";
            }
        }
    }
}
