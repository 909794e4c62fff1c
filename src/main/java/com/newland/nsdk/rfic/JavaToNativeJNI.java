/*
 * Single Java entry point to the native RF card library named nativeImpl. Apart from getInstance,
 * every method is a native call returning an int status. Commands for Mifare Classic, DESFire,
 * Plus, UltraLight and NTAG cards are flat methods on one shared instance. Results come back in
 * caller-allocated arrays. The int[] parameters let native code hand back a count, since Java
 * passes ints by value. RFICCardReader drives active, cancel and deactive, treating 0 as success.
 */
package com.newland.nsdk.rfic;

public class JavaToNativeJNI {

    static {
        // Runs when the class is first initialised, so the first getInstance call loads the
        // library. If the library cannot be loaded, that call fails with an Error.
        System.loadLibrary("nativeImpl");
    }

    public static JavaToNativeJNI instance;


    /**
     * Double-checked lazy creation under the class lock, so threads racing on the first call still
     * end up with one instance.
     */
    public static JavaToNativeJNI getInstance() {
        if (instance == null) {
            synchronized (JavaToNativeJNI.class) {
                if (instance == null) {
                    instance = new JavaToNativeJNI();
                }
            }
        }
        return instance;
    }



    /**
     * RFICCardReader calls this only while an activation is in flight and treats a non-zero result
     * as a failed cancel.
     */
    public native int cancel();

    /**
     * Fills result in place with ATQA, UID, SAK and card type. RFICCardReader passes cardType as a
     * code in 0..255 and reads -3 as timeout, -2 as cancelled and any other non-zero value as
     * failure.
     */
    public native int active(int timeout, int cardType, RFICActiveResult result);

    /**
     * A non-zero return is turned into an RFICCardException carrying that code by
     * RFICCardReader.deactive.
     */
    public native int deactive();

    public native int getCardInfo(int cardType, byte[] output, int[] outputCount);

    public native int performRats(byte[] output, int[] outputCount);

    // Mifare Classic
    public native int MifareClassicAuthenticate(int cardType, byte[] key, byte[] uid, byte keyType);

    /**
     * blockAddress is a Java byte, so addresses above 127 are passed as their negative cast. For
     * example, (byte) 200 arrives as -56.
     */
    public native int MifareClassicReadBlockData(byte blockAddress, byte[] output, int[] outputCount);

    public native int MifareClassicWriteBlockData(byte blockAddress, byte[] data);

    public native int MifareClassicIncrement(byte blockAddress, byte[] data);

    public native int MifareClassicDecrement(byte blockAddress, byte[] data);

    /**
     * Restore and transfer take only an address; the value operand is exchanged through the card's
     * internal buffer.
     */
    public native int MifareClassicRestore(byte blockAddress);

    public native int MifareClassicTransfer(byte blockAddress);

    // Mifare DESFire
    public native int MifareDESFireAuthAES(byte[] key, int keyNo, int keyLength, byte[] output, int[] outputCount);

    public native int MifareDESFireAuth(byte[] key, int keyNo, int keyLength, byte[] output, int[] outputCount);

    public native int MifareDESFireCreateFile(int applicationID, byte fileNumber, byte[] data5, byte accessRights, byte[] data7, byte[] data8, int mode);

    public native int MifareDESFireWriteData(byte fileNo, int offset, int length, byte[] data);

    public native int MifareDESFireReadData(byte fileNo, int offset, int length, byte[] output, int[] outputCount);

    public native int MifareDESFireReadRecords(byte fileNo, int recordNumber, int recordCount, byte[] output, int[] outputCount);

    public native int MifareDESFireWriteRecord(byte fileNo, int offset, int length, byte[] data);

    public native int MifareDESFireUpdateRecord(byte fileNo, int recordNumber, int length, int offset, byte[] data);

    public native int MifareDESFireDeleteFile(byte fileNo);

    /**
     * Debit and credit take the amount as a plain int rather than a byte array.
     */
    public native int MifareDESFireDebit(byte fileNo, int data);

    public native int MifareDESFireCredit(byte fileNo, int data);

    /**
     * Unlike most readers here, GetValue has no count array, so output must be sized by the
     * caller.
     */
    public native int MifareDESFireGetValue(byte fileNo, byte[] output);

    public native int MifareDESFireSelectApp(byte[] key);

    /**
     * FirstAuth and FollowAuth take the key number as a byte, unlike MifareDESFireAuth, which
     * takes an int.
     */
    public native int MifareDESFireFirstAuth(byte keyNo, byte[] data2);

    public native int MifareDESFireFollowAuth(byte keyNo, byte[] data2);

    public native int MifareDESFireCreateApp(byte[] data, byte[] data2, int appKeySettingsLength, byte[] data3, int mode);

    public native int MifareDESFireCommitTransaction(byte cardMediaOption);

    public native int MifareDESFireDeleteApp(byte[] key);

    public native int MifareDESFireFormat();

    // Mifare Plus
    public native int MifarePlusProximityCheck(byte[] data, byte[] output);

    public native int MifarePlusFirstAuth(byte[] data, byte[] output);

    public native int MifarePlusFollowAuth(byte[] data, byte[] output);

    public native int MifarePlusResetAuth();

    /**
     * Authenticates to a sector given as an int, unlike the byte addresses used for Classic
     * blocks.
     */
    public native int MifarePlusAuthenticateSectorSwitch(byte[] key, byte[] uid, int sector, byte[] output, int mode);

    public native int MifarePlusWritePerso(byte[] data, byte[] output);

    public native int MifarePlusGetVersion(byte[] uid, byte[] data, byte[] output, int[] outputCount);

    public native int MifarePlusReadSign(byte[] output, int[] outputCount);

    public native int MifarePlusSetConfigSL1(byte securityLevel);

    public native int MifarePlusCommitPerso(byte resetAuth);

    public native int MifarePlusPersonalizeUIDUsage(byte keepUid);

    public native int MifarePlusVCSupportLastISOL3(byte[] data, byte[] output, byte[] output2, int[] outputCount);

    public native int MifarePlusModeWrite(int sector, byte[] data, byte[] output, int mode);

    public native int MifarePlusModeRead(int sector, byte[] data, int mode, byte[] output, int[] outputCount);

    public native int MifarePlusModeIncrement(int sector, byte[] data, byte[] output, int mode);

    public native int MifarePlusModeDecrement(int sector, byte[] data, byte[] output, int mode);

    public native int MifarePlusModeTransfer(int sector, byte[] output);

    public native int MifarePlusModeRestore(int sector, byte[] output);

    public native int MifarePlusModeIncrementTransfer(int sector, byte[] data, byte[] output, byte[] output2, int mode);

    public native int MifarePlusModeDecrementTransfer(int sector, byte[] data, byte[] output, byte[] output2, int mode);

    // Mifare UltraLight
    public native int MifareUltraLightCAuth(byte[] key);

    public native int MifareUltraLightCRead(byte pageNumber, byte[] output, int[] outputCount);

    public native int MifareUltraLightCWrite(byte pageNumber, byte[] data, int mode);

    // NTAG
    public native int NTAGPWDAuth(byte[] key, byte[] output, int[] outputCount);

    /**
     * NTAG page numbers and fast-read ranges are ints, so no byte cast is needed for high pages.
     */
    public native int NTAGRead(int pageNum, byte[] output, int[] outputCount);

    public native int NTAGWrite(int pageNum, byte[] data);

    public native int NTAGFastRead(int startAddress, int length, byte[] output, int[] outputCount);

    public native int NTAGReadCNT(byte[] output, int[] outputCount);

    public native int NTAGGetVersion(byte[] output, int[] outputCount);

    public native int NTAGReadSign(byte[] output, int[] outputCount);

}
