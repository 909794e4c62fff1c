package acquire.core.trans.impl.qrcode;

/**
 * QR payment through Alipay (provider code in the constructor).
 */
public class QrCodeAlipay extends QrCode {
    public QrCodeAlipay() {
        super("11");
    }
}
