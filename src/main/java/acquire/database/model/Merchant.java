/*
 * Maps one row of T_MERCHANT: the merchant and terminal IDs, the card organization they serve, the
 * current batch number and the settlement fields. Rows are first created from the merchants asset,
 * which fills only card organization, MID, TID and batch number, so the settlement fields and the
 * last receipt start at Java defaults (false, 0, null).
 */
package acquire.database.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One merchant/terminal pair with its batch and settlement state (table T_MERCHANT).
 */
@Entity(tableName = "T_MERCHANT")
public class Merchant {
    /**
     * Left at 0 on a new object so that Room generates the key on insert.
     * MerchantServiceImpl.delete removes rows by this ID.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private int id;
    /**
     * MerchantServiceImpl.find(mid) returns the first row in table order whose MID matches.
     * Several rows sharing a MID under different TIDs therefore resolve to whichever of them comes
     * first.
     */
    @ColumnInfo(name = "MID")
    private String mid;
    @ColumnInfo(name = "TID")
    private String tid;
    @ColumnInfo(name = "CARD_ORGANIZATION")
    private String cardOrg;
    @ColumnInfo(name = "BATCH_NO")
    private String batchNo;
    @ColumnInfo(name = "SETTLE_EQUAL")
    private boolean settleEqual;
    /**
     * MerchantServiceImpl.clearHalt sets this back to 0 for every merchant it is given and writes
     * each row back.
     */
    @ColumnInfo(name = "SETTLE_STEP")
    private int settleStep;
    @ColumnInfo(name = "SETTLE_DATE")
    private String settleDate;
    @ColumnInfo(name = "SETTLE_TIME")
    private String settleTime;
    @ColumnInfo(name = "LAST_RECEIPT")
    private String lastReceipt;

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

    public String getCardOrg() {
        return cardOrg;
    }

    public void setCardOrg(String cardOrg) {
        this.cardOrg = cardOrg;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public boolean isSettleEqual() {
        return settleEqual;
    }

    public void setSettleEqual(boolean settleEqual) {
        this.settleEqual = settleEqual;
    }

    public int getSettleStep() {
        return settleStep;
    }

    public void setSettleStep(int settleStep) {
        this.settleStep = settleStep;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public String getLastReceipt() {
        return lastReceipt;
    }

    public void setLastReceipt(String lastReceipt) {
        this.lastReceipt = lastReceipt;
    }
}
