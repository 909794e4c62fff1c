package acquire.sdk.emv.listener;

/**
 * Callbacks for the second authorisation step of an EMV transaction.
 */
public interface EmvSecondGacListener {

    /**
     * 接着走二次授权
     */
    void recard();

    /**
     * 二次授权结果
     *
     * @param isSuccess true 表示成功，false表示失败
     */
    void completeResult(boolean isSuccess);

}
