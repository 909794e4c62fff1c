package com.newland.sdk.emvl3.internal.transaction;

/**
 * The EMV L3 library's card-detection result (absent from the tree), written from its caller
 * TransactionController: {@link CardData} under the names the controller reads it by, plus
 * whether the handler should cancel the reader.
 */
class CardReadResult extends CardData {

    private boolean cancelReader;

    boolean isCancelReader() {
        return cancelReader;
    }

    void setCancelReader(boolean cancelReader) {
        this.cancelReader = cancelReader;
    }

    byte[] getPanData() {
        return getPan();
    }

    void setPanData(byte[] pan) {
        setPan(pan);
    }

    byte[] getTrack1Data() {
        return getTrack1();
    }

    void setTrack1Data(byte[] track) {
        setTrack1(track);
    }

    byte[] getTrack2Data() {
        return getTrack2();
    }

    void setTrack2Data(byte[] track) {
        setTrack2(track);
    }

    byte[] getTrack3Data() {
        return getTrack3();
    }

    void setTrack3Data(byte[] track) {
        setTrack3(track);
    }

    String getExpiryDate() {
        return getExpireDate();
    }

    void setExpiryDate(String date) {
        setExpireDate(date);
    }

    /** Ends the result's use: the card data it holds is wiped. */
    void finish() {
        wipeSensitiveData();
    }
}
