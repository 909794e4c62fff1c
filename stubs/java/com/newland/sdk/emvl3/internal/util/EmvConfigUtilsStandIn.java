/*
 * Stand-in for the terminal's EMV kernel configuration behind the native library emvl3jni
 * (com.newland.sdk.emvl3.internal.util.EmvConfigUtils): a Robolectric shadow, named in
 * src/test/resources/robolectric.properties, of the native members the EMV L3 library calls.
 * Configuration loads are kept in memory and read back (terminal configuration and AIDs per
 * handle, keyed by their 9F06, in load order; CAPKs; CRL; exception file), with the modes the
 * library passes: 0 update, 1 get, 2 remove, 3 flush. No card is presented: card data reads answer
 * -501 (card read failed). The library is not loaded; nothing is written to the profile path.
 */
package com.newland.sdk.emvl3.internal.util;

import com.newland.sdk.emvl3.api.common.configuration.AIDEntry;
import com.newland.sdk.emvl3.api.common.configuration.CAPKEntry;
import com.newland.sdk.emvl3.api.common.configuration.CRLEntry;
import com.newland.sdk.emvl3.api.common.configuration.ExceptionFileEntry;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The EMV kernel's configuration store, with no card presented.
 */
@Implements(value = EmvConfigUtils.class, isInAndroidSdk = false)
public class EmvConfigUtilsStandIn {

    /** The answer of a card data read: card read failed (no card). */
    public static final int NO_CARD = -501;
    /** The answer for an entry that is not loaded. */
    public static final int NOT_FOUND = -1;
    /** The end of a handle's AID file. */
    private static final int END_OF_FILE = -5005;
    private static final int UPDATE = 0;
    private static final int GET = 1;
    private static final int REMOVE = 2;
    private static final int FLUSH = 3;
    /** The terminal configuration's 9F06: 16 zero bytes. */
    private static final String TERMINAL = BytesUtils.bytesToHex(new byte[16]);

    private static final Map<Integer, Map<String, byte[]>> aids = new HashMap<>();
    private static final Map<String, CAPKEntry> capks = new LinkedHashMap<>();
    private static final Set<String> crl = new HashSet<>();
    private static final Set<String> exceptionFile = new HashSet<>();

    /** Each test starts with an empty kernel configuration. */
    @Resetter
    public static synchronized void reset() {
        aids.clear();
        capks.clear();
        crl.clear();
        exceptionFile.clear();
    }

    /** emvl3jni is not loaded: there is none here. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void jniSetFilePath(String sdcardPath) {
    }

    @Implementation
    protected static int jniSetDebug(int nDebug) {
        return 0;
    }

    @Implementation
    protected static String jniGetEMVSpVersion() {
        return "stand-in";
    }

    @Implementation
    protected static int jniGetICCardData(int slotNOIn, int tag, int outDataSize, byte[] outDataBuffer, int[] oSize,
            byte[] inData) {
        return NO_CARD;
    }

    @Implementation
    protected static synchronized int jniLoadTerminalConfig(int handle, byte[] config, int[] configLen, int mode) {
        if (mode == FLUSH) {
            aids(handle).remove(TERMINAL);
            return 0;
        }
        return loadAid(handle, TERMINAL, config, configLen, mode);
    }

    @Implementation
    protected static synchronized int jniLoadAIDConfig(int handle, AIDEntry entry, byte[] config, int[] configLen,
            int mode) {
        if (mode == FLUSH) {
            aids(handle).keySet().retainAll(Set.of(TERMINAL));
            return 0;
        }
        String aid = entry == null ? null : BytesUtils.bytesToHex(entry.getAid(), 0,
                entry.getAidLen() > 0 ? entry.getAidLen() : entry.getAid().length);
        return loadAid(handle, aid, config, configLen, mode);
    }

    @Implementation
    protected static synchronized int jniGetAidCount(int handle) {
        return aids(handle).size();
    }

    /** Records lie from offset 8 on, each its TLV data and 3 bytes more, as the library walks them. */
    @Implementation
    protected static synchronized int jniGetAidFromFile(int handle, byte[] config, int[] configLen, int[] nextPosition,
            int position) {
        int offset = 8;
        for (byte[] record : aids(handle).values()) {
            if (offset == position) {
                System.arraycopy(record, 0, config, 0, record.length);
                configLen[0] = record.length;
                if (nextPosition != null) {
                    nextPosition[0] = record.length;
                }
                return 0;
            }
            offset += record.length + 3;
        }
        return END_OF_FILE;
    }

    @Implementation
    protected static synchronized int jniLoadCAPK(CAPKEntry entry, int mode) {
        String key = entry == null ? null : BytesUtils.bytesToHex(entry.getRID()) + "/" + entry.getIndex();
        switch (mode) {
            case UPDATE:
                CAPKEntry kept = new CAPKEntry();
                fill(entry, kept);
                capks.put(key, kept);
                return 0;
            case GET:
                if (!capks.containsKey(key)) {
                    return NOT_FOUND;
                }
                fill(capks.get(key), entry);
                return 0;
            case REMOVE:
                return capks.remove(key) != null ? 0 : NOT_FOUND;
            default:
                capks.clear();
                return 0;
        }
    }

    /** RIDs packed 5 bytes each, key indexes alongside; answers the count. */
    @Implementation
    protected static synchronized int jniGetCapkList(byte[] capkIndexList, int[] capkIndexListLen) {
        int i = 0;
        for (CAPKEntry capk : capks.values()) {
            if (i >= capkIndexListLen.length || 5 * i + 5 > capkIndexList.length) {
                break;
            }
            System.arraycopy(capk.getRID(), 0, capkIndexList, 5 * i, 5);
            capkIndexListLen[i++] = capk.getIndex();
        }
        return i;
    }

    @Implementation
    protected static synchronized int jniGetCapkCount() {
        return capks.size();
    }

    @Implementation
    protected static synchronized int jniLoadCRL(CRLEntry entry, int mode) {
        return load(crl, entry == null ? null : BytesUtils.bytesToHex(entry.getRid()) + "/" + entry.getIndex()
                + "/" + BytesUtils.bytesToHex(entry.getCsn()), mode);
    }

    @Implementation
    protected static synchronized int jniLoadExceptionFile(ExceptionFileEntry entry, int mode) {
        return load(exceptionFile, entry == null ? null : BytesUtils.bytesToHex(entry.getPan(), 0, entry.getPanLen())
                + "/" + entry.getPanSN(), mode);
    }

    private static Map<String, byte[]> aids(int handle) {
        return aids.computeIfAbsent(handle, h -> new LinkedHashMap<>());
    }

    /** An update is keyed by the data's own 9F06; a get copies the kept data into config. */
    private static int loadAid(int handle, String aid, byte[] config, int[] configLen, int mode) {
        Map<String, byte[]> store = aids(handle);
        switch (mode) {
            case UPDATE:
                byte[] data = Arrays.copyOf(config, configLen[0]);
                byte[] tag9F06 = TLVUtils.getValueFromTLVlist(0x9F06, TLVUtils.getTLVList(data));
                if (tag9F06 == null) {
                    return NOT_FOUND;
                }
                store.put(BytesUtils.bytesToHex(tag9F06), data);
                return 0;
            case GET:
                byte[] kept = store.get(aid);
                if (kept == null || kept.length > config.length) {
                    return NOT_FOUND;
                }
                System.arraycopy(kept, 0, config, 0, kept.length);
                configLen[0] = kept.length;
                return 0;
            default:
                return store.remove(aid) != null ? 0 : NOT_FOUND;
        }
    }

    private static int load(Set<String> store, String key, int mode) {
        switch (mode) {
            case UPDATE:
                store.add(key);
                return 0;
            case GET:
                return store.contains(key) ? 0 : NOT_FOUND;
            case REMOVE:
                return store.remove(key) ? 0 : NOT_FOUND;
            default:
                store.clear();
                return 0;
        }
    }

    /** Copies a CAPK into another's buffers, as the kernel fills the entry it is handed. */
    private static void fill(CAPKEntry from, CAPKEntry to) {
        copy(from.getRID(), to.getRID());
        to.setIndex(from.getIndex());
        to.setAlgorithmIndicator(from.getAlgorithmIndicator());
        to.setHashAlgorithm(from.getHashAlgorithm());
        to.setModuleLen(from.getModuleLen());
        copy(from.getModulus(), to.getModulus());
        copy(from.getExponent(), to.getExponent());
        copy(from.getHash(), to.getHash());
        copy(from.getExpiredDate(), to.getExpiredDate());
    }

    private static void copy(byte[] from, byte[] to) {
        System.arraycopy(from, 0, to, 0, Math.min(from.length, to.length));
    }
}
