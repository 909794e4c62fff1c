/*
 * Specializes QrCode by passing the fixed code "12" to its constructor.
 */
package acquire.core.trans.impl.qrcode;

public class QrCodeWechat extends QrCode {

    public QrCodeWechat() {
        super("12");
    }
}
