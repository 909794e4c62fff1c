/*
 * Shrinks a 1000 by 100 bitmap with BitmapUtils.imageCompressL and checks that the result keeps
 * its 10:1 ratio.
 */
package com.newland.toms.client.mss.api.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void wideImageIsShrunkToTheMaximumSide() {
        // the longest side allowed is sqrt(64000), about 253
        Bitmap image = BitmapUtils.imageCompressL(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888));
        assertEquals(253, image.getWidth());
        // The height scales by the same factor: 100 × 253 / 1000 = 25.3, kept as 25.
        assertEquals(25, image.getHeight());
    }
}
