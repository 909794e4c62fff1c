/*
 * Adds, reads, lists, counts, removes and flushes CA public keys held by the native EMV layer
 * through static EmvConfigUtils calls, using the same mode numbers as the AID configuration. Keys
 * are identified by a RID and a key index.
 */
package com.newland.sdk.emvl3.internal.configuration;

import com.newland.sdk.emvl3.api.common.configuration.CAPKEntry;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.internal.configuration.CAPK;
import com.newland.sdk.emvl3.internal.util.EmvConfigUtils;

import java.util.ArrayList;

/**
 * 公钥处理，支持增删改查
 */
public class CapkImpl implements CAPK {
    @Override
    public boolean flush() {
        int ret = 0;

        ret = EmvConfigUtils.jniLoadCAPK(null, 3);
        LoggerUtils.d("111 jniLoadCAPK->CONFIG_FLUSH, ret=" + ret);

        return ret == 0;
    }

    /**
     * A null RID returns null before any native call.
     */
    @Override
    public CAPKEntry get(byte[] rid, int keyID) {
        if (null == rid) {
            return null;
        }
        int ret = 0;

        final CAPKEntry capkEntry = new CAPKEntry();
        capkEntry.setRID(rid);
        capkEntry.setIndex(keyID);

        ret = EmvConfigUtils.jniLoadCAPK(capkEntry, 1);
        LoggerUtils.d("111 jniLoadCAPK->CONFIG_GET, ret=" + ret);
        if (ret < 0) {// 加载key失败
            return null;
        }
        // Returns the entry object that was passed to the native get; only negative codes count as
        // failure.
        return capkEntry;
    }

    @Override
    public ArrayList<CAPKEntry> getCAPKList() {
        int curpos = 0;
        int i = 0;
        byte[] values = new byte[2000];
        // The native list writes RIDs back to back, 5 bytes each, into values and their key
        // indexes into keyIDs; 2000 bytes hold exactly 400 RIDs, matching keyIDs. Entry i reads
        // bytes 5*i to 5*i+4, e.g. entry 2 reads bytes 10 to 14.
        int[] keyIDs = new int[400];

        ArrayList<CAPKEntry> capkEntryList = new ArrayList<CAPKEntry>();
        int count = EmvConfigUtils.jniGetCapkList(values, keyIDs);

        for (i = 0; i < count; i++) {
            CAPKEntry capkEntry = new CAPKEntry();
            byte[] rid = new byte[5];
            System.arraycopy(values, curpos, rid,
                    0, 5);
            capkEntry.setRID(rid);
            curpos += 5;
            capkEntry.setIndex(keyIDs[i]);
            capkEntryList.add(capkEntry);
        }
        return capkEntryList;
    }

    @Override
    public int getCapkCount() {
        int count = EmvConfigUtils.jniGetCapkCount();
        LoggerUtils.d("111 jniGetCapkCount=" + count);
        // Negative native results count as zero keys.
        if (count <= 0) {
            count = 0;
        }
        return count;
    }

    @Override
    public int load(CAPKEntry capkEntry) {

        // Returns -506 unless the entry and all five of these fields are non-null; otherwise the
        // native code is returned unchanged.
        if (null == capkEntry ||
                null == capkEntry.getExpiredDate() ||
                null == capkEntry.getExponent() ||
                null == capkEntry.getModulus() ||
                null == capkEntry.getRID() ||
                null == capkEntry.getHash()) {
            return -506;
        }

        int ret = EmvConfigUtils.jniLoadCAPK(capkEntry, 0);
        LoggerUtils.d("111 jniLoadCAPK->CONFIG_UPT, ret=" + ret);
        return ret;
    }

    @Override
    public boolean remove(byte[] rid, int keyID) {
        if (null == rid) {
            return false;
        }

        int ret = 0;
        final CAPKEntry capkEntry = new CAPKEntry();
        capkEntry.setRID(rid);
        capkEntry.setIndex(keyID);

        ret = EmvConfigUtils.jniLoadCAPK(capkEntry, 2);
        LoggerUtils.d("111 jniLoadCAPK->CONFIG_RMV, ret=" + ret);
        if (ret == 0) {
            return true;
        }
        return false;
    }

}
