/*
 * Holds one transaction's state as plain fields with a getter and setter each; nothing checks or
 * derives values except getAmountField, which renders the amount for the request. TransActivity
 * creates it, sets the transaction type and hands it to the transaction's init, after which the
 * steps fill it and read it back. Fields not yet set hold Java defaults: null for strings and
 * arrays, zero for the amounts and entry mode, and false for the fallback flag.
 */
package acquire.core.bean;

/**
 * The working data of one transaction: what its steps collect, what goes into the ISO 8583
 * request and what the answer brings back. Amounts are in minor units.
 */
public class PubBean {
    /** transaction type, the transType extra of TransActivity */
    private String transType;
    /** ISO 8583 message type, e.g. 0200 */
    private String messageId;
    /** field 3 */
    private String processCode;
    /** field 25, POS condition code */
    private String serverCode;
    /** amount in minor units, field 4 */
    private long amount;
    /** tip in minor units, included in amount */
    private long tipAmount;
    /** field 49 */
    private String currencyCode;
    /** field 2 */
    private String cardNo;
    /** field 35 */
    private String track2;
    /** field 36 */
    private String track3;
    /** field 14, YYMM */
    private String expDate;
    /** 1 swipe, 2 chip, 4 contactless, 8 manual */
    private int entryMode;
    /** swiped after a chip read failed */
    private boolean chipToMsrFallback;
    /** field 23 */
    private String cardSerialNo;
    /** card organisation */
    private String cardOrg;
    /** field 22 */
    private String field22;
    /** field 55, hex */
    private String field55;
    /** field 52 */
    private byte[] pinBlock;
    /** field 42 */
    private String mid;
    /** field 41 */
    private String tid;
    /** field 24 */
    private String nii;
    /** field 62 */
    private String batchNo;
    /** field 11 */
    private String traceNo;
    /** yyyyMMdd */
    private String date;
    /** HHmmss */
    private String time;
    /** field 37 */
    private String referNo;
    /** field 38 */
    private String authCode;
    /** field 39 */
    private String resultCode;
    /** original auth code */
    private String origAuthCode;
    /** original trace number */
    private String origTraceNo;
    /** original reference number */
    private String origReferNo;
    /** original batch number */
    private String origBatchNo;
    /** original date */
    private String origDate;
    /** QR payment code */
    private String qrPayCode;
    /** QR order number */
    private String bizOrderNo;
    /** merchant order number */
    private String outOrderNo;
    /** free text */
    private String remarks;
    /** field 48: installment term, top-up phone */
    private String additionalData;

    /** @return field 4: the amount as twelve digits */
    public String getAmountField() {
        // Pads with leading zeros to twelve characters, e.g. an amount of 1250 gives
        // "000000001250". Locale.US keeps the digits ASCII whatever the device locale. Nothing
        // cuts a longer value, so an amount of thirteen digits yields thirteen characters.
        return String.format(java.util.Locale.US, "%012d", amount);
    }

    public String getTransType() {
        return transType;
    }

    /**
     * When TransActivity sets this, the value is a key its TRANSACTIONS table has already
     * resolved, so it names the transaction class running.
     */
    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Minor units: 1250 stands for 12.50 in a currency with two decimal places. getAmountField
     * reads this same value for field 4.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTipAmount() {
        return tipAmount;
    }

    /**
     * Only stores the tip; amount is not touched here, so any tip must already be counted in the
     * value given to setAmount.
     */
    public void setTipAmount(long tipAmount) {
        this.tipAmount = tipAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    /**
     * Returns 0 until a setter runs, which is none of the entry codes listed on the field.
     */
    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public boolean isChipToMsrFallback() {
        return chipToMsrFallback;
    }

    /**
     * Defaults to false, so a bean reads as no fallback unless a step sets it.
     */
    public void setChipToMsrFallback(boolean chipToMsrFallback) {
        this.chipToMsrFallback = chipToMsrFallback;
    }

    public String getCardSerialNo() {
        return cardSerialNo;
    }

    public void setCardSerialNo(String cardSerialNo) {
        this.cardSerialNo = cardSerialNo;
    }

    public String getCardOrg() {
        return cardOrg;
    }

    public void setCardOrg(String cardOrg) {
        this.cardOrg = cardOrg;
    }

    public String getField22() {
        return field22;
    }

    public void setField22(String field22) {
        this.field22 = field22;
    }

    public String getField55() {
        return field55;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public byte[] getPinBlock() {
        return pinBlock;
    }

    /**
     * Keeps the array passed in rather than a copy, so later changes the caller makes to that
     * array show through getPinBlock.
     */
    public void setPinBlock(byte[] pinBlock) {
        this.pinBlock = pinBlock;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getNii() {
        return nii;
    }

    public void setNii(String nii) {
        this.nii = nii;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public String getDate() {
        return date;
    }

    /**
     * Stored as given without any check, so the caller keeps to the yyyyMMdd form noted on the
     * field.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    /**
     * Likewise unchecked; the caller supplies HHmmss.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getReferNo() {
        return referNo;
    }

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getOrigAuthCode() {
        return origAuthCode;
    }

    /**
     * Kept apart from authCode, so one bean can carry both an original auth code and the one from
     * its own answer.
     */
    public void setOrigAuthCode(String origAuthCode) {
        this.origAuthCode = origAuthCode;
    }

    public String getOrigTraceNo() {
        return origTraceNo;
    }

    public void setOrigTraceNo(String origTraceNo) {
        this.origTraceNo = origTraceNo;
    }

    public String getOrigReferNo() {
        return origReferNo;
    }

    public void setOrigReferNo(String origReferNo) {
        this.origReferNo = origReferNo;
    }

    public String getOrigBatchNo() {
        return origBatchNo;
    }

    /**
     * Separate from batchNo for the same reason: setting one never changes the other.
     */
    public void setOrigBatchNo(String origBatchNo) {
        this.origBatchNo = origBatchNo;
    }

    public String getOrigDate() {
        return origDate;
    }

    public void setOrigDate(String origDate) {
        this.origDate = origDate;
    }

    public String getQrPayCode() {
        return qrPayCode;
    }

    public void setQrPayCode(String qrPayCode) {
        this.qrPayCode = qrPayCode;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    /**
     * Its meaning depends on getTransType, since the same slot carries an installment term for one
     * type and a phone number for another; nothing here records which.
     */
    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }
}
