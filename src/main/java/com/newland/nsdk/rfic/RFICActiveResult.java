/*
 * Mutable holder that the native active call fills in place. The UID and ATQA buffers are
 * preallocated at 50 bytes, and the length fields say how many of those bytes are valid.
 * RFICCardReader copies that prefix out.
 */
package com.newland.nsdk.rfic;

public class RFICActiveResult {

    private int atqaLen;
    private byte[] atqa;

    private int uidLen;
    private byte[] uid;

    private byte sak;
    private int cardType;

    public RFICActiveResult() {
        // The buffers must exist before the native side writes into them; both lengths stay 0
        // until the native call sets them.
        setUID(new byte[50]);
        setATQA(new byte[50]);
    }

    public int getATQALen() {
        return atqaLen;
    }

    public byte[] getATQA() {
        return atqa;
    }

    public int getUIDLen() {
        return uidLen;
    }

    public byte[] getUID() {
        return uid;
    }

    public byte getSAK() {
        return sak;
    }

    public int getCardType() {
        return cardType;
    }

    public void setATAQLen(int atqaLen) {
        this.atqaLen = atqaLen;
    }

    public void setATQA(byte[] atqa) {
        this.atqa = atqa;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setSAK(byte sak) {
        this.sak = sak;
    }

    public void setUID(byte[] uid) {
        this.uid = uid;
    }

    public void setUIDLen(int uidLen) {
        this.uidLen = uidLen;
    }
}
