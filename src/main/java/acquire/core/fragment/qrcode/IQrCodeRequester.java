package acquire.core.fragment.qrcode;

/**
 * What {@link QrCodeFragment} asks of its transaction; both are called off the main thread.
 */
public interface IQrCodeRequester {
    /**
     * @return the content of the QR code to show, or null when it could not be had
     */
    String requestQrCode();

    /**
     * Waits for the payment of the code shown.
     *
     * @return true when it is paid, false when it failed or timed out
     */
    boolean queryResult();
}
