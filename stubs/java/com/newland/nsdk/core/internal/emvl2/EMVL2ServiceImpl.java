/*
 * Two separate tag stores back the contact kernel (emvData) and the contactless entry point
 * (entryPointData), so a tag set through one is never visible through the other. Initialize,
 * InitTagData and FreeGlobalVariable each empty emvData, and EntryPointInitialize empties
 * entryPointData. lastError is shared by both GetErrorCode methods and only noCard sets it;
 * nothing here resets it afterwards.
 */
package com.newland.nsdk.core.internal.emvl2;

import android.util.Log;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.internal.emvl2.listener.EmvJNIListener;
import com.newland.nsdk.core.api.internal.emvl2.type.aidlist_clss;
import com.newland.nsdk.core.api.internal.emvl2.type.aidlist_emv;
import com.newland.nsdk.core.api.internal.emvl2.type.candidate_emv;
import com.newland.nsdk.core.api.internal.emvl2.type.config_clss;
import com.newland.nsdk.core.api.internal.emvl2.type.ep_opt;
import com.newland.nsdk.core.api.internal.emvl2.type.publickey;
import com.newland.nsdk.core.api.internal.emvl2.type.rf_transdata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native EMV L2 kernel service (contact and contactless kernels; no kernel or
 * card here). Initialisation, configuration and suspends succeed; data set with SetData is kept
 * and read back by GetData; every step that would talk to a card fails with {@link #NO_CARD}, as
 * on a terminal with no card presented. Versions read "stand-in"; checksums are empty.
 */
public class EMVL2ServiceImpl implements Module {

    /** Result of every card step: no card answered. */
    public static final int NO_CARD = -1;
    private static final String TAG = "EMVL2StandIn";
    private static final String VERSION = "stand-in";

    private final Map<Integer, byte[]> emvData = new HashMap<>();
    private final Map<Integer, byte[]> entryPointData = new HashMap<>();
    private int lastError;

    private int noCard(String step) {
        Log.d(TAG, step + ": no card");
        lastError = NO_CARD;
        return NO_CARD;
    }

    /**
     * Null data removes the tag. Otherwise len caps the copy: 5 bytes of data with len 3 store the
     * first 3, and a negative len stores an empty value.
     */
    private static int put(Map<Integer, byte[]> store, int tag, byte[] data, int len) {
        if (data == null) {
            store.remove(tag);
        } else {
            byte[] v = new byte[Math.max(0, Math.min(len, data.length))];
            System.arraycopy(data, 0, v, 0, v.length);
            store.put(tag, v);
        }
        return 0;
    }

    /** Copies the stored value into out; returns its length, or 0 when the tag is unset or out is short. */
    private static int get(Map<Integer, byte[]> store, int tag, byte[] out, int outLen) {
        byte[] v = store.get(tag);
        // An empty stored value also returns 0, so the caller cannot tell it apart from an unset
        // tag.
        if (v == null || out == null || v.length > Math.min(outLen, out.length)) {
            return 0;
        }
        System.arraycopy(v, 0, out, 0, v.length);
        return v.length;
    }

    // contact kernel

    public int NAPIEMVL2Initialize() {
        emvData.clear();
        return 0;
    }

    public String NAPIEMVL2GetVersion() {
        return VERSION;
    }

    public int NAPIEMVL2SetDebugMode(int mode) {
        return 0;
    }

    public int NAPIEMVL2SetCallbackFunction(EmvJNIListener listener) {
        return 0;
    }

    public int NAPIEMVL2SetConfig(int item, int value) {
        return 0;
    }

    public int NAPIEMVL2InitTagData() {
        emvData.clear();
        return 0;
    }

    public int NAPIEMVL2FreeGlobalVariable() {
        emvData.clear();
        return 0;
    }

    public int NAPIEMVL2SetData(int tag, byte[] data, int len) {
        return put(emvData, tag, data, len);
    }

    public int NAPIEMVL2GetData(int tag, byte[] out, int outLen) {
        return get(emvData, tag, out, outLen);
    }

    public int NAPIEMVL2GetErrorCode() {
        return lastError;
    }

    public int NAPIEMVL2GetKernelChecksum(byte[] checksum, int len) {
        return 0;
    }

    public int NAPIEMVL2GetPinpk(publickey key) {
        return noCard("GetPinpk");
    }

    public int NAPIEMVL2BuildCandidateList(ArrayList<candidate_emv> candidates, ArrayList<aidlist_emv> aids) {
        return noCard("BuildCandidateList");
    }

    public int NAPIEMVL2SelectApplication(int index, ArrayList<candidate_emv> candidates) {
        return noCard("SelectApplication");
    }

    public int NAPIEMVL2InitiateApplication(ArrayList<candidate_emv> candidates) {
        return noCard("InitiateApplication");
    }

    public int NAPIEMVL2ReadApplicationData() {
        return noCard("ReadApplicationData");
    }

    public int NAPIEMVL2OfflineDataAuthentication(byte[] data, int len) {
        return noCard("OfflineDataAuthentication");
    }

    public int NAPIEMVL2ProcessingRestrictions() {
        return noCard("ProcessingRestrictions");
    }

    public int NAPIEMVL2CardholderVerification(byte[] in, byte[] out) {
        return noCard("CardholderVerification");
    }

    public int NAPIEMVL2RiskManagement(int a, byte b, byte[] c, int d, int e, byte[] f) {
        return noCard("RiskManagement");
    }

    public int NAPIEMVL2TerminalActionAnalysis(int[] a, byte[] b, byte[] c, byte[] d, int e, byte[] f, int g) {
        return noCard("TerminalActionAnalysis");
    }

    public int NAPIEMVL2GenerateAC1st(int[] acType, int requested) {
        return noCard("GenerateAC1st");
    }

    public int NAPIEMVL2GenerateAC2nd(int[] acType, int requested, byte[] script71, int len71,
            byte[] script72, int len72, byte[] acData, int[] acDataLen) {
        return noCard("GenerateAC2nd");
    }

    /**
     * Returns success with outLen[0] set to 0 and the tags unread, so callers get empty TLV even
     * for tags set with SetData.
     */
    public int NAPIEMVL2PackTagDataToTLV(byte[] out, int[] outLen, int[] tags, int tagCount, int flag) {
        outLen[0] = 0;
        return 0;
    }

    public int GetExceptionRemove() {
        return 0;
    }

    // contactless entry point and kernels

    public int NAPICLL2SetCallbackFunction(EmvJNIListener listener) {
        return 0;
    }

    public int NAPICLL2EntryPointInitialize(String profilePath) {
        entryPointData.clear();
        return 0;
    }

    public String NAPICLL2EntryPointGetVersion() {
        return VERSION;
    }

    public int NAPICLL2EntryPointSetEmvConfig(config_clss config) {
        return 0;
    }

    public int NAPICLL2EntryPointSetTerminalAid(ArrayList<aidlist_clss> aids) {
        return 0;
    }

    public int NAPICLL2EntryPointSetRunToFinalSel(int flag) {
        return 0;
    }

    public int NAPICLL2EntryPointSetData(int tag, byte[] data, int len) {
        return put(entryPointData, tag, data, len);
    }

    public int NAPICLL2EntryPointGetData(int tag, byte[] out, int outLen) {
        return get(entryPointData, tag, out, outLen);
    }

    /**
     * Returns the same empty answer as PackTagDataToTLV, even for tags set through
     * EntryPointSetData.
     */
    public int NAPICLL2EntryPointFetchData(byte[] out, int[] outLen, int[] tags, int tagCount, int flag) {
        outLen[0] = 0;
        return 0;
    }

    public int NAPICLL2EntryPointProcess(ep_opt options, rf_transdata data) {
        return noCard("EntryPointProcess");
    }

    public int NAPICLL2PerformTransaction(ep_opt options, rf_transdata data, byte[] processData, byte[] ledControl, int len) {
        return noCard("PerformTransaction");
    }

    public int NAPICLL2EntryPointSuspend(int k) {
        return 0;
    }

    public int NAPICLL2GetErrorCode() {
        return lastError;
    }

    public int NAPICLL2PayPassProcess(ep_opt o, rf_transdata d) {
        return noCard("PayPass");
    }

    public int NAPICLL2PayWaveProcess(ep_opt o, rf_transdata d) {
        return noCard("PayWave");
    }

    public int NAPICLL2ExpressPayProcess(ep_opt o, rf_transdata d) {
        return noCard("ExpressPay");
    }

    public int NAPICLL2JCBProcess(ep_opt o, rf_transdata d) {
        return noCard("JCB");
    }

    public int NAPICLL2DiscoverPayProcess(ep_opt o, rf_transdata d) {
        return noCard("DiscoverPay");
    }

    public int NAPICLL2QpbocProcess(ep_opt o, rf_transdata d) {
        return noCard("Qpboc");
    }

    public int NAPICLL2PureProcess(ep_opt o, rf_transdata d) {
        return noCard("Pure");
    }

    public int NAPICLL2InteracProcess(ep_opt o, rf_transdata d) {
        return noCard("Interac");
    }

    public int NAPICLL2RupayProcess(ep_opt o, rf_transdata d) {
        return noCard("Rupay");
    }

    public int NAPICLL2PayPassSuspend(int k) {
        return 0;
    }

    public int NAPICLL2PayWaveSuspend(int k) {
        return 0;
    }

    public int NAPICLL2ExpressPaySuspend(int k) {
        return 0;
    }

    public int NAPICLL2JCBSuspend(int k) {
        return 0;
    }

    public int NAPICLL2DiscoverPaySuspend(int k) {
        return 0;
    }

    public int NAPICLL2QpbocSuspend(int k) {
        return 0;
    }

    public int NAPICLL2PureSuspend(int k) {
        return 0;
    }

    public int NAPICLL2InteracSuspend(int k) {
        return 0;
    }

    public int NAPICLL2RupaySuspend(int k) {
        return 0;
    }

    public int NAPICLL2CpaceSuspend(int k) {
        return 0;
    }

    public String NAPICLL2QpbocGetVersion() {
        return VERSION;
    }

    public String NAPICLL2PaypassGetVersion() {
        return VERSION;
    }

    public String NAPICLL2PaywaveGetVersion() {
        return VERSION;
    }

    public String NAPICLL2ExpresspayGetVersion() {
        return VERSION;
    }

    public String NAPICLL2DiscoverpayGetVersion() {
        return VERSION;
    }

    public String NAPICLL2JCBGetVersion() {
        return VERSION;
    }

    public String NAPICLL2PureGetVersion() {
        return VERSION;
    }

    public String NAPICLL2RupayGetVersion() {
        return VERSION;
    }

    public String NAPICLL2InteracGetVersion() {
        return VERSION;
    }

    public String NAPICLL2MIRGetVersion() {
        return VERSION;
    }

    public String NAPICLL2MultibancoGetVersion() {
        return VERSION;
    }

    public String NAPICLL2CpaceGetVersion() {
        return VERSION;
    }

    /**
     * Like every checksum call here, returns 0 and leaves the checksum buffer as it was.
     */
    public int NAPIEntryPointGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIQpbocGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIPaypassGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIPaywaveGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIExpresspayGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIDiscoverpayGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIJCBGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIPureGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIRupayGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIInteracGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIMIRGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPIMultibancoGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }

    public int NAPICpaceGetKernelChecksum(byte[] checksum, int checksumLen) {
        return 0;
    }
}
