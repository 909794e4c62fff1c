/*
 * Holds one PIN-entry result in plain mutable fields: an int length, a data byte array, a PinKey
 * and an aux byte array. Each setter stores the reference it is given, and each getter returns it
 * unchanged.
 */
package com.newland.nsdk.core.internal.pinentry;

public class PinEntryResult {
    private int length;

    private byte[] data;
    private PinKey key;

    private byte[] aux;

    public void setLength(int length) {
        this.length = length;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return length;
    }

    public PinKey getKey() {
        return key;
    }

    public byte[] getAux() {
        return aux;
    }

    public void setKey(PinKey key) {
        this.key = key;
    }

    public void discard(byte[] data) {

    }

    public void setAux(byte[] aux) {
        this.aux = aux;
    }
}
