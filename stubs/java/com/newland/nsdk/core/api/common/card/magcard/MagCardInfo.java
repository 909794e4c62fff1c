package com.newland.nsdk.core.api.common.card.magcard;

/**
 * Stand-in for the vendor SDK type MagCardInfo (absent from the tree): the tracks of a swiped
 * card, as the reader listener receives them.
 */
public class MagCardInfo {

    private byte[] panData;
    private String serviceCode;
    private byte[] track1Data;
    private byte[] track2Data;
    private byte[] track3Data;

    public byte[] getPanData() {
        return panData;
    }

    public void setPanData(byte[] panData) {
        this.panData = panData;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public byte[] getTrack1Data() {
        return track1Data;
    }

    public void setTrack1Data(byte[] track1Data) {
        this.track1Data = track1Data;
    }

    public byte[] getTrack2Data() {
        return track2Data;
    }

    public void setTrack2Data(byte[] track2Data) {
        this.track2Data = track2Data;
    }

    public byte[] getTrack3Data() {
        return track3Data;
    }

    public void setTrack3Data(byte[] track3Data) {
        this.track3Data = track3Data;
    }
}
