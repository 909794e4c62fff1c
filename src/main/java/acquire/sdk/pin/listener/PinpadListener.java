package acquire.sdk.pin.listener;

/**
 * Keypad callbacks during PIN entry. onPinRslt carries the PIN block in encrypted form.
 */
public interface PinpadListener {

    /**
     * 键盘按键输入
     *
     * @param keyCode 按键对应的键值
     */
    void onKeyDown(int keyCode);

    /**
     * PIN取消
     */
    void onCancel();

    /**
     * 取PIN密文数据失败
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    void onError(int errorCode, String msg);

    /**
     * 验密结果
     *
     * @param pinBlock 密文pin
     */
    void onPinRslt(byte[] pinBlock);

}
