package com.newland.nsdk.core.api.internal.pinentry;

/**
 * The PIN entry listener used for answering confirmation.
 */
public interface PINEntryListener {
    /**
     * It's called back when the keyboard detects the backspace event.
     */
    void onBackspace();
    /**
     * It's called back when cancel key is entered.
     */
    void onCancel();
    /**
     * It's called back when clear key is entered.
     */
    void onClear();
    /**
     * It's called back when there is an error.
     */
    void onError(int errorCode, String message);
    /**
     * It's called back when the PIN entry is finished.
     *
     * @param endReason
     *          Reason for ending PIN entry function.
     * @param pinBlock
     *          PIN Block.
     * @param ksn
     *          Key Serial Number. with non-null return value only for DUKPT key.
     *
     */
    void onFinish(int endReason, byte[] pinBlock, byte[] ksn);
    /**
     * It's called back when a key is pressed.
     */
    void onKeyPress();
    /**
     * It's called back when timeout.
     */
    void onTimeout();
}
