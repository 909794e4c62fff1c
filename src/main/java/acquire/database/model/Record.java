/*
 * Maps one row of T_RECORD, the stored copy of a transaction. It holds who ran the transaction
 * (MID, TID, batch), what it was (type, processing code, status, amounts), the card data, the
 * host's reply (reference, authorisation and response codes), and the links to an earlier
 * transaction, along with order numbers, signature and receipt data. RecordDao searches these rows
 * by trace, reference, authorisation and order numbers and pages them by ID. The void flow loads a
 * record as its original, copies the amounts, card number and expiry date into the new request
 * and, on approval, changes the record's status and writes it back.
 */
package acquire.database.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One transaction record (table T_RECORD); fields in the column order of RecordDao_Impl's insert.
 */
@Entity(tableName = "T_RECORD")
public class Record {
    /**
     * Left at 0 on a new object so that Room assigns the next key on insert. RecordDao pages and
     * sorts by this column, and update and deleteById locate the row through it, so a record read
     * from the table must keep its ID to be changed later.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private int id;
    /**
     * MID and TID together select one terminal's rows in RecordDao's scoped findAll, findByRange,
     * getCount and deleteAll.
     */
    @ColumnInfo(name = "MID")
    private String mid;
    @ColumnInfo(name = "TID")
    private String tid;
    /**
     * RecordDao.findByTransType matches on this column, which the void classes name by the
     * original's type, such as Sale or PreAuth.
     */
    @ColumnInfo(name = "TRANS_TYPE")
    private String transType;
    @ColumnInfo(name = "PROCESS_CODE")
    private String processCode;
    /**
     * RecordDao.findByTransType returns only rows where this is 0. After a void is approved, the
     * original's status is changed to STATUS_VOIDED and the row is updated, so later reads see the
     * new value.
     */
    @ColumnInfo(name = "STATUS")
    private int status;
    /**
     * When OTHER_VOID_CARD is off, a void sends this stored card number and the stored expiry date
     * instead of reading the card again.
     */
    @ColumnInfo(name = "CARD_NO")
    private String cardNo;
    @ColumnInfo(name = "ENTRY_MODE")
    private int entryMode;
    /**
     * The amount, tip amount and bill amount are kept in separate long columns. A void copies the
     * amount and tip amount of its original as they are and does not copy the bill amount.
     */
    @ColumnInfo(name = "AMOUNT")
    private long amount;
    @ColumnInfo(name = "TIP_AMOUNT")
    private long tipAmount;
    @ColumnInfo(name = "BILL_AMOUNT")
    private long billAmount;
    /**
     * RecordDao.findByTraceNo returns every row with this value as a list, so callers must handle
     * zero or several matches.
     */
    @ColumnInfo(name = "TRACE_NO")
    private String traceNo;
    @ColumnInfo(name = "TIME")
    private String time;
    @ColumnInfo(name = "DATE")
    private String date;
    @ColumnInfo(name = "EXP_DATE")
    private String expDate;
    @ColumnInfo(name = "FIELD_22")
    private String field22;
    @ColumnInfo(name = "CARD_SERIAL_NO")
    private String cardSerialNo;
    @ColumnInfo(name = "TRACK2")
    private String track2;
    @ColumnInfo(name = "TRACK3")
    private String track3;
    /**
     * Reference number and authorisation code each have their own RecordDao lookup, which returns
     * a list in the same way as the trace number lookup.
     */
    @ColumnInfo(name = "REFER_NO")
    private String referNo;
    @ColumnInfo(name = "AUTH_CODE")
    private String authCode;
    @ColumnInfo(name = "RESPONSE_CODE")
    private String responseCode;
    @ColumnInfo(name = "BATCH_NO")
    private String batchNo;
    /**
     * The ORIGINAL_ columns for batch, trace number, authorisation code, reference number and date
     * describe another transaction that this one refers to. They sit beside this record's own
     * batch, trace and code columns, so one row carries both sets.
     */
    @ColumnInfo(name = "ORIGINAL_BATCH")
    private String origBatch;
    @ColumnInfo(name = "ORIGINAL_TRACE_NO")
    private String origTraceNo;
    @ColumnInfo(name = "ORIGINAL_AUTH_CODE")
    private String origAuthCode;
    @ColumnInfo(name = "ORIGINAL_REFER_NO")
    private String origReferNo;
    @ColumnInfo(name = "CARD_ORGANIZATION")
    private String cardOrg;
    /**
     * A boolean column that reads as false on any record where it was never set.
     */
    @ColumnInfo(name = "BATCH_UP_FLAG")
    private boolean batchUpFlag;
    @ColumnInfo(name = "ORIGINAL_DATE")
    private String origDate;
    @ColumnInfo(name = "CURRENCY_CODE")
    private String currencyCode;
    @ColumnInfo(name = "QR_PAY_CODE")
    private String qrPayCode;
    /**
     * RecordDao.findByQrOrder searches this column.
     */
    @ColumnInfo(name = "BIZ_ORDER_NO")
    private String bizOrderNo;
    @ColumnInfo(name = "FIELD_55")
    private String field55;
    @ColumnInfo(name = "SIGN_PATH")
    private String signPath;
    @ColumnInfo(name = "FREE_SIGN")
    private boolean freeSign;
    @ColumnInfo(name = "FREE_PIN")
    private boolean freePin;
    /**
     * RecordDao.findByOutOrderNo searches this column.
     */
    @ColumnInfo(name = "OUT_ORDER_NO")
    private String outOrderNo;
    @ColumnInfo(name = "CARD_SN")
    private String cardSn;
    @ColumnInfo(name = "EMV_PRINT_DATA")
    private String emvPrintData;
    @ColumnInfo(name = "REMARKS")
    private String remarks;
    @ColumnInfo(name = "CLOUD_RECEIPT_DATA")
    private String cloudReceiptData;
    @ColumnInfo(name = "RESPONSE_DATA_CLOUD")
    private String responseDataCloud;
    @ColumnInfo(name = "CLOUD_LOGO_PATH")
    private String cloudLogoPath;
    @ColumnInfo(name = "CLOUD_FOOTER_LOGO_PATH")
    private String cloudFooterLogoPath;
    /**
     * The field name differs from its column: queries must use MW_REFERENCE, not the Java name.
     */
    @ColumnInfo(name = "MW_REFERENCE")
    private String middlewareReference;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The void flow calls this on its original before passing the record to RecordDao.update. The
     * change reaches the table only through that update, which runs on a pool thread.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(long tipAmount) {
        this.tipAmount = tipAmount;
    }

    public long getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(long billAmount) {
        this.billAmount = billAmount;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getField22() {
        return field22;
    }

    public void setField22(String field22) {
        this.field22 = field22;
    }

    public String getCardSerialNo() {
        return cardSerialNo;
    }

    public void setCardSerialNo(String cardSerialNo) {
        this.cardSerialNo = cardSerialNo;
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

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getOrigBatch() {
        return origBatch;
    }

    public void setOrigBatch(String origBatch) {
        this.origBatch = origBatch;
    }

    public String getOrigTraceNo() {
        return origTraceNo;
    }

    public void setOrigTraceNo(String origTraceNo) {
        this.origTraceNo = origTraceNo;
    }

    public String getOrigAuthCode() {
        return origAuthCode;
    }

    public void setOrigAuthCode(String origAuthCode) {
        this.origAuthCode = origAuthCode;
    }

    public String getOrigReferNo() {
        return origReferNo;
    }

    public void setOrigReferNo(String origReferNo) {
        this.origReferNo = origReferNo;
    }

    public String getCardOrg() {
        return cardOrg;
    }

    public void setCardOrg(String cardOrg) {
        this.cardOrg = cardOrg;
    }

    public boolean isBatchUpFlag() {
        return batchUpFlag;
    }

    public void setBatchUpFlag(boolean batchUpFlag) {
        this.batchUpFlag = batchUpFlag;
    }

    public String getOrigDate() {
        return origDate;
    }

    public void setOrigDate(String origDate) {
        this.origDate = origDate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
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

    public String getField55() {
        return field55;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public String getSignPath() {
        return signPath;
    }

    public void setSignPath(String signPath) {
        this.signPath = signPath;
    }

    public boolean isFreeSign() {
        return freeSign;
    }

    public void setFreeSign(boolean freeSign) {
        this.freeSign = freeSign;
    }

    public boolean isFreePin() {
        return freePin;
    }

    public void setFreePin(boolean freePin) {
        this.freePin = freePin;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public String getCardSn() {
        return cardSn;
    }

    public void setCardSn(String cardSn) {
        this.cardSn = cardSn;
    }

    public String getEmvPrintData() {
        return emvPrintData;
    }

    public void setEmvPrintData(String emvPrintData) {
        this.emvPrintData = emvPrintData;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCloudReceiptData() {
        return cloudReceiptData;
    }

    public void setCloudReceiptData(String cloudReceiptData) {
        this.cloudReceiptData = cloudReceiptData;
    }

    public String getResponseDataCloud() {
        return responseDataCloud;
    }

    public void setResponseDataCloud(String responseDataCloud) {
        this.responseDataCloud = responseDataCloud;
    }

    public String getCloudLogoPath() {
        return cloudLogoPath;
    }

    public void setCloudLogoPath(String cloudLogoPath) {
        this.cloudLogoPath = cloudLogoPath;
    }

    public String getCloudFooterLogoPath() {
        return cloudFooterLogoPath;
    }

    public void setCloudFooterLogoPath(String cloudFooterLogoPath) {
        this.cloudFooterLogoPath = cloudFooterLogoPath;
    }

    public String getMiddlewareReference() {
        return middlewareReference;
    }

    public void setMiddlewareReference(String middlewareReference) {
        this.middlewareReference = middlewareReference;
    }
}
