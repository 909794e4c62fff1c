/*
 * Converts images between Bitmap and Base64 text and shrinks oversized bitmaps. imageCompressL
 * scales down by one uniform factor, bitmapToBase64 encodes a bitmap as full-quality JPEG in
 * Base64, and base64ToBitmap reverses that while tolerating a data-URI style prefix; the methods
 * share no state.
 */
package com.newland.toms.client.mss.api.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 转码工具类
 */
public class BitmapUtils {
    /**
     * 压缩图片
     *
     * @param image
     * @return
     */
    public static Bitmap imageCompressL(Bitmap image) {
        // The limit is about 253 pixels per side; an image is resized only when a side exceeds it,
        // otherwise the same Bitmap object is returned.
        double maxSize = Math.sqrt(64000);
        //宽或高超过允许的最大边长时缩放
        if (image.getWidth() > maxSize || image.getHeight() > maxSize) {
            //设置缩放比例
            Matrix matrix = new Matrix();
            double v1 = maxSize / image.getWidth();
            double v2 = maxSize / image.getHeight();
            // Taking the smaller ratio keeps both sides within the limit and preserves the aspect
            // ratio: 1000x500 gives 0.253 and 0.506, so scale 0.253 and a result of about 253x126.
            double scale = Math.min(v1, v2);
            matrix.postScale((float) scale, (float) scale);
            //新生成规定大小的图片
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
                    image.getHeight(), matrix, true);
        }
        return image;
    }

    /**
     * Bitmap转换为base64
     * 注意base64格式，需添加“data:image/png(或jpeg);base64,”作为前缀
     * 如："data:image/jpeg;base64,"+BitmapUtils.bitmapToBase64(bitmap)
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Output is JPEG at quality 100 regardless of the source bitmap's format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output; a null bitmap or any
                // exception leaves the result null.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 将base64转换为bitmap
     *
     * @param base64String
     * @return
     */
    public static Bitmap base64ToBitmap(String base64String) {
        if (TextUtils.isEmpty(base64String)) {
            return null;
        }
        // Only a string with exactly one comma, such as a header followed by the payload, has the
        // part before the comma dropped; any other comma count is decoded as is.
        if (base64String.contains(",")) {
            String[] base64Array = base64String.split(",");
            if (base64Array.length == 2) {
                base64String = base64Array[1];
            }
        }
        Bitmap result = null;
        try {
            // Invalid Base64 throws and is caught, returning null; bytes that do not form a
            // decodable image also give null.
            byte[] data = Base64.decode(base64String, Base64.DEFAULT);
            result = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
