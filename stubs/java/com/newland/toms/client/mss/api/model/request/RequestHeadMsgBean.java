package com.newland.toms.client.mss.api.model.request;

/**
 * Stand-in for the MSS client library's request head (headMsg) of vouchUp, settle and their acks.
 * The field names are the wire names, and they feed the signature: CalSignatureUtils.objectToMap
 * reflects over every field, so this class holds no other field (no static ones either).
 */
public class RequestHeadMsgBean {
    private String oid;
    private String appIdentifier;
    private String firmCode;
    private String iqIdentifier;
    private String locale;
    private String merchantName;
    private String merchantNo;
    private String nonce;
    private String productType;
    private String terminalNo;
    private String signature;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public String getFirmCode() {
        return firmCode;
    }

    public void setFirmCode(String firmCode) {
        this.firmCode = firmCode;
    }

    public String getIqIdentifier() {
        return iqIdentifier;
    }

    public void setIqIdentifier(String iqIdentifier) {
        this.iqIdentifier = iqIdentifier;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "RequestHeadMsgBean{" + "oid='" + oid + "'"
                + ", appIdentifier='" + appIdentifier + "'"
                + ", firmCode='" + firmCode + "'"
                + ", iqIdentifier='" + iqIdentifier + "'"
                + ", locale='" + locale + "'"
                + ", merchantName='" + merchantName + "'"
                + ", merchantNo='" + merchantNo + "'"
                + ", nonce='" + nonce + "'"
                + ", productType='" + productType + "'"
                + ", terminalNo='" + terminalNo + "'"
                + ", signature='" + signature + "'"
                + "}";
    }
}
