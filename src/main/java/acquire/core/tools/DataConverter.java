/*
 * The methods copy fields one at a time between PubBean and the two database models, reading one
 * side and writing the other. Both reversal methods move the same eighteen fields, so a bean
 * filled from a kept reversal gets back every value that was taken from the bean. The record copy
 * moves a larger set that includes the host's answer and the original transaction's references. A
 * field added to one reversal method but not the other would be lost on the way back.
 */
package acquire.core.tools;

import acquire.core.bean.PubBean;
import acquire.database.model.Record;
import acquire.database.model.ReversalData;

/**
 * Copies a transaction's data between its working bean and what the database keeps of it.
 */
public class DataConverter {

    /**
     * The reversal of a request, kept until the host has answered it.
     */
    public static ReversalData pubBeanToReversal(PubBean bean) {
        // A new instance on every call; the bean is only read.
        ReversalData reversal = new ReversalData();
        reversal.setMid(bean.getMid());
        reversal.setTid(bean.getTid());
        reversal.setTransType(bean.getTransType());
        reversal.setCardNo(bean.getCardNo());
        reversal.setEntryMode(bean.getEntryMode());
        reversal.setProcessCode(bean.getProcessCode());
        reversal.setAmount(bean.getAmount());
        reversal.setTraceNo(bean.getTraceNo());
        reversal.setExpDate(bean.getExpDate());
        reversal.setField22(bean.getField22());
        reversal.setCardSerialNo(bean.getCardSerialNo());
        reversal.setServerCode(bean.getServerCode());
        reversal.setOrigAuthCode(bean.getOrigAuthCode());
        reversal.setCurrencyCode(bean.getCurrencyCode());
        reversal.setField55(bean.getField55());
        reversal.setNii(bean.getNii());
        reversal.setDate(bean.getDate());
        reversal.setTime(bean.getTime());
        return reversal;
    }

    /**
     * Fills the bean with a kept reversal, to send it.
     */
    public static void reversalToPubBean(ReversalData reversal, PubBean bean) {
        // Only these eighteen fields are overwritten; anything else the bean already holds, such
        // as its PIN block, track 2 or message type, keeps its current value.
        bean.setMid(reversal.getMid());
        bean.setTid(reversal.getTid());
        bean.setTransType(reversal.getTransType());
        bean.setCardNo(reversal.getCardNo());
        bean.setEntryMode(reversal.getEntryMode());
        bean.setProcessCode(reversal.getProcessCode());
        bean.setAmount(reversal.getAmount());
        bean.setTraceNo(reversal.getTraceNo());
        bean.setExpDate(reversal.getExpDate());
        bean.setField22(reversal.getField22());
        bean.setCardSerialNo(reversal.getCardSerialNo());
        bean.setServerCode(reversal.getServerCode());
        bean.setOrigAuthCode(reversal.getOrigAuthCode());
        bean.setCurrencyCode(reversal.getCurrencyCode());
        bean.setField55(reversal.getField55());
        bean.setNii(reversal.getNii());
        bean.setDate(reversal.getDate());
        bean.setTime(reversal.getTime());
    }

    /**
     * The record of an approved transaction.
     */
    public static Record pubBeanToRecord(PubBean bean) {
        // A new record on every call; the bean is only read.
        Record record = new Record();
        record.setMid(bean.getMid());
        record.setTid(bean.getTid());
        record.setTransType(bean.getTransType());
        record.setProcessCode(bean.getProcessCode());
        record.setCardNo(bean.getCardNo());
        record.setEntryMode(bean.getEntryMode());
        record.setAmount(bean.getAmount());
        record.setTipAmount(bean.getTipAmount());
        // The bill amount is derived rather than copied: the tip is taken out of the amount, so an
        // amount of 1500 with a tip of 200 stores a bill of 1300.
        record.setBillAmount(bean.getAmount() - bean.getTipAmount());
        record.setTraceNo(bean.getTraceNo());
        record.setTime(bean.getTime());
        record.setDate(bean.getDate());
        record.setExpDate(bean.getExpDate());
        record.setField22(bean.getField22());
        record.setCardSerialNo(bean.getCardSerialNo());
        record.setReferNo(bean.getReferNo());
        record.setAuthCode(bean.getAuthCode());
        // The bean's result code is stored as the record's response code.
        record.setResponseCode(bean.getResultCode());
        record.setBatchNo(bean.getBatchNo());
        record.setOrigBatch(bean.getOrigBatchNo());
        record.setOrigTraceNo(bean.getOrigTraceNo());
        record.setOrigAuthCode(bean.getOrigAuthCode());
        record.setOrigReferNo(bean.getOrigReferNo());
        record.setOrigDate(bean.getOrigDate());
        record.setCardOrg(bean.getCardOrg());
        record.setCurrencyCode(bean.getCurrencyCode());
        record.setQrPayCode(bean.getQrPayCode());
        record.setBizOrderNo(bean.getBizOrderNo());
        record.setOutOrderNo(bean.getOutOrderNo());
        record.setField55(bean.getField55());
        // A bean with no PIN block is marked PIN-free, for example a keyed-in card when
        // PIN_FOR_MANUAL is off.
        record.setFreePin(bean.getPinBlock() == null);
        record.setRemarks(bean.getRemarks());
        return record;
    }
}
