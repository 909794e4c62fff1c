/*
 * Stand-in for the terminal's contactless reader firmware behind the native library nativeImpl
 * (com.newland.nsdk.rfic.JavaToNativeJNI): a Robolectric shadow, named in
 * src/test/resources/robolectric.properties, of the native members the rfic library calls. The
 * reader finds no card in its field: activation and every card command answer the library's
 * error code RFICErrorCode.ERROR at once; cancel succeeds. The library is not loaded.
 */
package com.newland.nsdk.rfic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The contactless reader with no card presented.
 */
@Implements(value = JavaToNativeJNI.class, isInAndroidSdk = false)
public class JavaToNativeJNIStandIn {

    /** The answer of activation and of every card command: no card in the field. */
    public static final int NO_CARD = RFICErrorCode.ERROR;

    /** nativeImpl is not loaded: there is none here. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * The timeout is not waited out and result is never written, so its fields keep whatever they
     * held before the call.
     */
    @Implementation
    protected int active(int timeout, int cardType, RFICActiveResult result) {
        return NO_CARD;
    }

    /** Nothing is pending to cancel: activation has already answered. */
    @Implementation
    protected int cancel() {
        return RFICErrorCode.OK;
    }

    @Implementation
    protected int deactive() {
        // Deactivation also answers the no-card error, not OK, unlike cancel, even when no
        // activation came before it.
        return NO_CARD;
    }

    /**
     * Neither output nor outputCount is touched, here or in any method below that takes them.
     * outputCount[0] keeps its prior value rather than dropping to zero, so only the return code
     * tells a caller that nothing was read.
     */
    @Implementation
    protected int getCardInfo(int cardType, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int performRats(byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareClassicAuthenticate(int cardType, byte[] key, byte[] uid, byte keyType) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareClassicReadBlockData(byte blockAddress, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareClassicWriteBlockData(byte blockAddress, byte[] data) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareClassicIncrement(byte blockAddress, byte[] data) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareClassicDecrement(byte blockAddress, byte[] data) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareClassicRestore(byte blockAddress) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareClassicTransfer(byte blockAddress) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireAuthAES(byte[] key, int keyNo, int keyLength, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireAuth(byte[] key, int keyNo, int keyLength, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireCreateFile(int applicationID, byte fileNumber, byte[] data5, byte accessRights, byte[] data7, byte[] data8, int mode) {
        return NO_CARD;
    }

    /**
     * The data is dropped: a later MifareDESFireReadData of the same file does not return it,
     * because that call also answers the error without filling output.
     */
    @Implementation
    protected int MifareDESFireWriteData(byte fileNo, int offset, int length, byte[] data) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireReadData(byte fileNo, int offset, int length, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireReadRecords(byte fileNo, int recordNumber, int recordCount, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireWriteRecord(byte fileNo, int offset, int length, byte[] data) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireUpdateRecord(byte fileNo, int recordNumber, int length, int offset, byte[] data) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireDeleteFile(byte fileNo) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireDebit(byte fileNo, int data) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireCredit(byte fileNo, int data) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireGetValue(byte fileNo, byte[] output) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireSelectApp(byte[] key) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireFirstAuth(byte keyNo, byte[] data2) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireFollowAuth(byte keyNo, byte[] data2) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireCreateApp(byte[] data, byte[] data2, int appKeySettingsLength, byte[] data3, int mode) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireCommitTransaction(byte cardMediaOption) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireDeleteApp(byte[] key) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareDESFireFormat() {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusProximityCheck(byte[] data, byte[] output) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusFirstAuth(byte[] data, byte[] output) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusFollowAuth(byte[] data, byte[] output) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusResetAuth() {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusAuthenticateSectorSwitch(byte[] key, byte[] uid, int sector, byte[] output, int mode) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusWritePerso(byte[] data, byte[] output) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusGetVersion(byte[] uid, byte[] data, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusReadSign(byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusSetConfigSL1(byte securityLevel) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusCommitPerso(byte resetAuth) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusPersonalizeUIDUsage(byte keepUid) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusVCSupportLastISOL3(byte[] data, byte[] output, byte[] output2, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusModeWrite(int sector, byte[] data, byte[] output, int mode) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusModeRead(int sector, byte[] data, int mode, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusModeIncrement(int sector, byte[] data, byte[] output, int mode) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusModeDecrement(int sector, byte[] data, byte[] output, int mode) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusModeTransfer(int sector, byte[] output) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusModeRestore(int sector, byte[] output) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusModeIncrementTransfer(int sector, byte[] data, byte[] output, byte[] output2, int mode) {
        return NO_CARD;
    }

    @Implementation
    protected int MifarePlusModeDecrementTransfer(int sector, byte[] data, byte[] output, byte[] output2, int mode) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareUltraLightCAuth(byte[] key) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareUltraLightCRead(byte pageNumber, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int MifareUltraLightCWrite(byte pageNumber, byte[] data, int mode) {
        return NO_CARD;
    }

    /**
     * The key is not compared with any password, so a right and a wrong key get the same error
     * answer.
     */
    @Implementation
    protected int NTAGPWDAuth(byte[] key, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int NTAGRead(int pageNum, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int NTAGWrite(int pageNum, byte[] data) {
        return NO_CARD;
    }

    @Implementation
    protected int NTAGFastRead(int startAddress, int length, byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int NTAGReadCNT(byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int NTAGGetVersion(byte[] output, int[] outputCount) {
        return NO_CARD;
    }

    @Implementation
    protected int NTAGReadSign(byte[] output, int[] outputCount) {
        return NO_CARD;
    }
}
