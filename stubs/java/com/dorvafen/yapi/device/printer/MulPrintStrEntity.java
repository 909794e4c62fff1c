/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.printer.MulPrintStrEntity,
 * a data type written from its callers in acquire.sdk.
 */
package com.dorvafen.yapi.device.printer;

import android.graphics.Bitmap;

/**
 * One entry of a print job: a bitmap with its layout (font size, left margin, gravity, underline,
 * line spacing).
 */
public class MulPrintStrEntity {
    private Bitmap bitmap;
    private int fontsize;
    private int marginX;
    private int gravity;
    private boolean underline;
    private int yspace;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFontsize(int fontsize) {
        this.fontsize = fontsize;
    }

    public void setMarginX(int marginX) {
        this.marginX = marginX;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setYspace(int yspace) {
        this.yspace = yspace;
    }
}
