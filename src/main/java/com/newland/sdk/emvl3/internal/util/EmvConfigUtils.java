/*
 * Static bridge to the native EMV configuration library, loaded when the class is first used.
 * Loaders take one entry object and a card type. Queries fill caller-supplied arrays, where a
 * byte[] receives data and a one-element int[] receives its length. The integer each call returns
 * is its status code. The file path and debug level are set through the same bridge.
 */
package com.newland.sdk.emvl3.internal.util;

import com.newland.sdk.emvl3.api.common.configuration.AIDEntry;
import com.newland.sdk.emvl3.api.common.configuration.CAPKEntry;
import com.newland.sdk.emvl3.api.common.configuration.CRLEntry;
import com.newland.sdk.emvl3.api.common.configuration.ExceptionFileEntry;

/**
 * EmvConfig  Native method
 */
public class EmvConfigUtils {
    static {
        // Runs once, at class initialization, so the library is in place before any native method
        // below can be called; if it cannot be loaded, the class fails to initialize.
        System.loadLibrary("emvl3jni");
    }

    /**
     * The buffer must be large enough for the config data; the length written back is in the
     * one-element int array.
     */
    public static native int jniLoadTerminalConfig(int cardCode, byte[] oEmvTermInfoConfig,
            int[] oEmvTermInfoConfigLen, final int nCardType);

    /**
     * Callers pair this with jniGetAidCount, iterating index over the count for the same card
     * type.
     */
    public static native int jniLoadAIDConfig(int index, AIDEntry oneAid, byte[] aid, int[] aidlen,
            final int nCardType);

    public static native int jniLoadCAPK(CAPKEntry oneCapk, final int nCardType);

    public static native int jniLoadExceptionFile(ExceptionFileEntry eFInfo, final int nCardType);

    /**
     * @param capkIndexList capkIndexList
     */
    public static native int jniGetCapkList(byte[] capkIndexList, int[] capkIndexListLen);

    public static native int jniGetCapkCount();

    public static native int jniLoadCRL(CRLEntry oneCrl, final int nCardType);

    public static native int jniGetAidCount(final int nCardType);

    public static native int jniGetAidFromFile(int index, byte[] aid, int[] aidlen,
            int[] selflag, final int nCardType);

    public static native int jniSetDebug(final int nDebug);

    public static native String jniGetEMVSpVersion();

    public static native void jniSetFilePath(final String sdcardPath);

    /**
     * Reads one tag from the card in the given slot into outDataBuffer, limited by outDataSize,
     * with the actual size returned in oSize[0].
     */
    public static native int jniGetICCardData(final int slotNOIn,
            final int tag,
            final int outDataSize,
            byte[] outDataBuffer,
            int[] oSize,
            final byte[] inData);
}
