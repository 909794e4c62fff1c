package acquire.core.trans.impl.qrcode;

/**
 * QR payment through Aani (provider code in the constructor).
 */
public class QrCodeAani extends QrCode {
    public QrCodeAani() {
        super("10");
    }
}
