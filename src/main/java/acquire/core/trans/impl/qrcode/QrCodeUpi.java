/*
 * Specializes QrCode by passing the fixed code "13" to its constructor.
 */
package acquire.core.trans.impl.qrcode;

public class QrCodeUpi extends QrCode {
    public QrCodeUpi() {
        super("13");
    }
}
