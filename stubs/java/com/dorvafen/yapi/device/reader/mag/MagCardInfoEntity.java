/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.reader.mag.MagCardInfoEntity,
 * a data type written from its callers in acquire.sdk.
 */
package com.dorvafen.yapi.device.reader.mag;

/**
 * A swiped card: card number, the three tracks, expiry (YYMM) and service code.
 */
public class MagCardInfoEntity {
    private final String cardNo;
    private final String tk1;
    private final String tk2;
    private final String tk3;
    private final String expDate;
    private final String serviceCode;

    public MagCardInfoEntity(String cardNo, String tk1, String tk2, String tk3, String expDate, String serviceCode) {
        this.cardNo = cardNo;
        this.tk1 = tk1;
        this.tk2 = tk2;
        this.tk3 = tk3;
        this.expDate = expDate;
        this.serviceCode = serviceCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getTk1() {
        return tk1;
    }

    public String getTk2() {
        return tk2;
    }

    public String getTk3() {
        return tk3;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getServiceCode() {
        return serviceCode;
    }
}
