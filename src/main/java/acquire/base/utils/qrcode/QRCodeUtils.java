/*
 * Turns text into a black-on-white Android bitmap: zxing encodes the text as a QR bit matrix of
 * the requested size, and each set module becomes a black pixel and each clear one a white pixel.
 */
package acquire.base.utils.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (zxing).
 */
public class QRCodeUtils {

    /**
     * @param content the text to encode
     * @param size    width and height in pixels
     * @return the QR code, black on white
     */
    public static Bitmap create2dCode(String content, int size) throws WriterException {
        // UTF-8 lets non-ASCII text be encoded, and a margin of 1 keeps a one-module quiet zone.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // The matrix can come out larger than size when the content needs more modules than fit,
        // so the bitmap takes the matrix's own dimensions.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
