package com.newland.nsdk.core.api.internal.printer;

/**
 * The printing parameters for method {@link Printer#printRGBAImage(byte[], PrintingParameters, PrintingResultListener)}.
 *
 */
public class PrintingParameters {

    /**
     * All five fields start at 0, and the setters accept any int unchecked. The 768 width limit
     * noted on Printer is not enforced here.
     */
    private int expectedImageHeight;
    private int expectedImageWidth;
    private int imageHeight;
    private int imageWidth;
    private int startX;

    /**
     * Gets expected image height.
     *
     * @return the expected image height
     */
    public int getExpectedImageHeight() {
        return expectedImageHeight;
    }

    /**
     * Gets expected image width.
     *
     * @return the expected image width
     */
    public int getExpectedImageWidth() {
        return expectedImageWidth;
    }

    /**
     * Gets image height.
     *
     * @return the image height
     */
    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Gets image width.
     *
     * @return the image width
     */
    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * Gets start x.
     *
     * @return the start x
     */
    public int getStartX() {
        return startX;
    }

    /**
     * Sets expected image height.
     *
     * @param expectedImageHeight the expected image height
     */
    public void setExpectedImageHeight(int expectedImageHeight) {
        this.expectedImageHeight = expectedImageHeight;
    }

    /**
     * Sets expected image width.
     *
     * @param expectedImageWidth the expected image width
     */
    public void setExpectedImageWidth(int expectedImageWidth) {
        this.expectedImageWidth = expectedImageWidth;
    }

    /**
     * Sets image height.
     *
     * @param imageHeight the image height
     */
    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    /**
     * Sets image width.
     *
     * @param imageWidth the image width
     */
    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    /**
     * Sets start x.
     *
     * @param startX the start x
     */
    public void setStartX(int startX) {
        this.startX = startX;
    }
}
