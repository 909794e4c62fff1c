package acquire.sdk.nonbankcard.listener;

/**
 * Callbacks for a card search: one per card kind found, plus error, timeout and cancel. The three
 * track arrays are tracks one to three.
 */
public interface ReaderFindListener {

    /**
     * 搜索卡片出错
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    void onError(int errorCode, String msg);

    /**
     * 检测到磁条卡片 -- 可能有二磁，三磁
     *
     * @param trackData1 轨道1
     * @param trackData2 轨道2
     * @param trackData3 轨道3
     */
    void onFindMagCard(byte[] trackData1, byte[] trackData2, byte[] trackData3);

    /**
     * 检测到接触式芯片卡
     */
    void onFindContactCard();

    /**
     * 检测到非接触式芯片卡
     */
    void onFindContactlessCard();

    /**
     * 由于超时间，取消搜天线和磁条
     */
    void onTimeout();

    /**
     * 取消寻卡
     */
    void onCancel();
}
