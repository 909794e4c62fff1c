package com.newland.nsdk.core.api.internal.pinentry;

import com.newland.nsdk.core.api.common.pinentry.PINBlockMode;

/**
 * The PIN entry parameters.
 */
public class PINEntryParameters {
    /**
     * The PIN Block format.
     */
    private PINBlockMode pinBlockMode;
    /**
     * The length information of the set of available PIN lengths, (MinLen, MaxLen, Len1, Len2, Len3, Len4...).
     */
    private byte[] pinLengthRange;
    /**
     * The maximum length of PIN including padding.
     */
    private int maxPINLen = 12;
    /**
     * The minimum length of PIN including padding.
     */
    private int minPINLen = 4;
    /**
     * Whether auto finish the PIN entry when the PIN entered is the max PIN length.
     */
    private boolean autoComplete = false;

    /**
     * Gets max pin len.
     *
     * @return
     *          The maximum length of PIN including padding.
     */
    public int getMaxPINLen() {
        // Defaults to 12 when setMaxPINLen is never called.
        return maxPINLen;
    }

    /**
     * Gets min pin len.
     *
     * @return
     *          The minimum length of PIN including padding
     */
    public int getMinPINLen() {
        // Defaults to 4 when setMinPINLen is never called.
        return minPINLen;
    }

    /**
     * Gets pin block mode.
     *
     * @return the pin block mode
     */
    public PINBlockMode getPINBlockMode() {
        // Null until setPINBlockMode is called, since the field has no initializer.
        return pinBlockMode;
    }

    /**
     * Gets the pin length range.
     * <p>
     * This value indicates the set of available PIN lengths, the format is (MinLen, MaxLen,
     * Len1, Len2, Len3, Len4,...). There is no difference between different lengths.
     * For example: 4,12,7,8 represents that the PIN length is 4~12, 7 and 8.
     * If every 1~12 bit is needed to be used, the value 00 will be put into first byte.
     * The rest bytes are used to indicate the MinLen (4) and MaxLen (12).
     * The following bytes are for other parameters, such as 7 and 8.
     *
     * @return the pin length range
     */
    public byte[] getPINLengthRange() {
        // Returns the same array instance that was set, not a copy, so changes made through it
        // reach this object. Null until set.
        return pinLengthRange;
    }

    /**
     * Is auto complete boolean.
     *
     * @return
     *          Whether auto finish the PIN entry when the PIN entered is the max PIN
     *          length.
     */
    public boolean isAutoComplete() {
        // Defaults to false, so entry does not end automatically at the maximum length unless
        // enabled.
        return autoComplete;
    }

    /**
     * Sets auto complete.
     *
     * @param autoComplete
     *          Whether auto finish the PIN entry when the PIN entered is the max PIN
     *          length.
     */
    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    /**
     * Sets max pin len.
     *
     * @param maxPINLen
     *          The maximum length of PIN including padding.
     */

    public void setMaxPINLen(int maxPINLen) {
        // Any int is accepted. Nothing here keeps it at or above minPINLen or consistent with
        // pinLengthRange.
        this.maxPINLen = maxPINLen;
    }

    /**
     * Sets min pin len.
     *
     * @param minPINLen
     *          The minimum length of PIN including padding.
     */
    public void setMinPINLen(int minPINLen) {
        // Set independently of maxPINLen, so the order in which the two setters are called does
        // not matter.
        this.minPINLen = minPINLen;
    }

    /**
     * Sets pin block mode.
     *
     * @param pinBlockMode
     *          The PIN Block format.
     */
    public void setPINBlockMode(PINBlockMode pinBlockMode) {
        this.pinBlockMode = pinBlockMode;
    }

    /**
     * Sets pin length range.
     *
     * @param pinLengthRange
     *          The length information.
     */
    public void setPINLengthRange(byte[] pinLengthRange) {
        // Keeps the caller's array reference, so later edits to that array change these
        // parameters.
        this.pinLengthRange = pinLengthRange;
    }
}
