package it.custom.printer.api.android;

/**
 * Stand-in for the printer SDK's font settings (outside code, written from its callers): the
 * character size, style, justification and character set a driver applies to printed text.
 * Out-of-range values are rejected with error code 2.
 */
public class PrinterFont {
    private int charHeight;
    private int charWidth;
    private int justification;
    private int internationalCharSet;
    private boolean emphasized;
    private boolean italic;
    private boolean underline;

    /**
     * @param height magnification minus one, 0 (normal) to 7 (8 times)
     */
    public void setCharHeight(int height) throws CustomException {
        charHeight = checkRange(height, 7);
    }

    /**
     * @param width magnification minus one, 0 (normal) to 7 (8 times)
     */
    public void setCharWidth(int width) throws CustomException {
        charWidth = checkRange(width, 7);
    }

    /**
     * @param justification 0 left, 1 center, 2 right
     */
    public void setJustification(int justification) throws CustomException {
        this.justification = checkRange(justification, 2);
    }

    /**
     * @param charSet international character set number, 0 to 15
     */
    public void setInternationalCharSet(int charSet) throws CustomException {
        internationalCharSet = checkRange(charSet, 15);
    }

    public void setEmphasized(boolean emphasized) {
        this.emphasized = emphasized;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public int getCharHeight() {
        return charHeight;
    }

    public int getCharWidth() {
        return charWidth;
    }

    public int getJustification() {
        return justification;
    }

    public int getInternationalCharSet() {
        return internationalCharSet;
    }

    public boolean isEmphasized() {
        return emphasized;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    private static int checkRange(int value, int max) throws CustomException {
        if (value < 0 || value > max) {
            throw new CustomException(2L);
        }
        return value;
    }
}
