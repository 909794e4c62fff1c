package acquire.sdk.emv.constant;

/**
 * EMV交易类型
 */
public class EmvTransType {

    /**
     * 普通消费
     */
    public static final int SALE = 0;
    /**
     * 普通消费带返现
     */
    public static final int CASH_BACK = 9;
    /**
     * 余额查询
     */
    public static final int BALANCE = 13;
    /**
     * 预授权
     */
    public static final int PREAUTH = 12;
    /**
     * 退货
     */
    public static final int REFUND = 32;
}
