package org.jpos.iso;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for jPOS's ISOMsg (jPOS is not used here): an ISO 8583 message as field number to
 * string value, field 0 being the MTI, packed by its {@link ISOPackager}.
 */
public class ISOMsg {

    private final TreeMap<Integer, String> fields = new TreeMap<>();
    private ISOPackager packager;

    public void setPackager(ISOPackager packager) {
        this.packager = packager;
    }

    public ISOPackager getPackager() {
        return packager;
    }

    public void setMTI(String mti) {
        set(0, mti);
    }

    public String getMTI() {
        return getString(0);
    }

    /**
     * Sets a field; a null value removes it.
     */
    public void set(int field, String value) {
        if (value == null) {
            fields.remove(field);
        } else {
            fields.put(field, value);
        }
    }

    public String getString(int field) {
        return fields.get(field);
    }

    public boolean hasField(int field) {
        return fields.containsKey(field);
    }

    /**
     * The numbers of the fields set, MTI (0) included, in order.
     */
    public Map<Integer, String> getFields() {
        return fields;
    }

    public byte[] pack() throws ISOException {
        return packager.pack(this);
    }

    public int unpack(byte[] data) throws ISOException {
        return packager.unpack(this, data);
    }

    @Override
    public String toString() {
        return "ISOMsg" + fields;
    }
}
