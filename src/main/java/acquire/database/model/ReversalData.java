/*
 * Maps one row of T_REVERSAL_DATA, which is kept apart from the transaction records. It reuses
 * many Record column names: MID, TID, type, processing code, card number, entry mode, amount,
 * trace number, expiry date, field 22, card serial number, original authorisation code, currency
 * code and field 55. It adds a sent marker, a server code and an NII. It has no tip, bill,
 * reference, authorisation or response code columns, so only the request side of a transaction is
 * stored here.
 */
package acquire.database.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The data of a pending reversal (table T_REVERSAL_DATA).
 */
@Entity(tableName = "T_REVERSAL_DATA")
public class ReversalData {
    /**
     * Left at 0 on a new object so that Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private int id;
    /**
     * Stored as an int, not a boolean like Record's flags; this class itself defines no values for
     * it.
     */
    @ColumnInfo(name = "HAS_SEND")
    private int hasSend;
    @ColumnInfo(name = "MID")
    private String mid;
    @ColumnInfo(name = "TID")
    private String tid;
    @ColumnInfo(name = "TRANS_TYPE")
    private String transType;
    @ColumnInfo(name = "CARD_NO")
    private String cardNo;
    @ColumnInfo(name = "ENTRY_MODE")
    private int entryMode;
    @ColumnInfo(name = "PROCESS_CODE")
    private String processCode;
    /**
     * A single amount column. Unlike Record, there is no separate tip or bill amount, so a
     * reversal row carries one total.
     */
    @ColumnInfo(name = "AMOUNT")
    private long amount;
    @ColumnInfo(name = "TRACE_NO")
    private String traceNo;
    @ColumnInfo(name = "EXP_DATE")
    private String expDate;
    @ColumnInfo(name = "FIELD_22")
    private String field22;
    @ColumnInfo(name = "CARD_SERIAL_NO")
    private String cardSerialNo;
    @ColumnInfo(name = "SERVER_CODE")
    private String serverCode;
    @ColumnInfo(name = "ORIGINAL_AUTH_CODE")
    private String origAuthCode;
    @ColumnInfo(name = "CURRENCY_CODE")
    private String currencyCode;
    @ColumnInfo(name = "FIELD_55")
    private String field55;
    /**
     * NII and SERVER_CODE exist only in this table and not in T_RECORD, so they cannot be read
     * back from the matching transaction record.
     */
    @ColumnInfo(name = "NII")
    private String nii;
    /**
     * These two column names are lower case, while the others are upper case. SQLite compares
     * column names without regard to case, so a query may spell them either way.
     */
    @ColumnInfo(name = "date")
    private String date;
    @ColumnInfo(name = "time")
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHasSend() {
        return hasSend;
    }

    public void setHasSend(int hasSend) {
        this.hasSend = hasSend;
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

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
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

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getOrigAuthCode() {
        return origAuthCode;
    }

    public void setOrigAuthCode(String origAuthCode) {
        this.origAuthCode = origAuthCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getField55() {
        return field55;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public String getNii() {
        return nii;
    }

    public void setNii(String nii) {
        this.nii = nii;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
