package com.newland.nsdk.core.external.command.emv.aid;

import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the external card reader's AID store (no external reader here): AID
 * configurations (TLV, keyed by their AID, tag 9F06; kernel id in DF37, as the L3 reads them) are
 * kept in memory per configuration type.
 */
public class ExternalAidModule {

    private static final Map<Integer, Map<String, byte[]>> STORE = new LinkedHashMap<>();

    private static synchronized Map<String, byte[]> of(int configType) {
        return STORE.computeIfAbsent(configType, k -> new LinkedHashMap<>());
    }

    public synchronized void updateAIDConfiguration(int configType, byte[] aidData) {
        byte[] aid = TLVUtils.getValueFromTLVlist(0x9F06, TLVUtils.getTLVList(aidData));
        of(configType).put(Arrays.toString(aid), aidData.clone());
    }

    public synchronized byte[] getAIDConfiguration(int configType, ExtAIDEntry entry) {
        return of(configType).get(Arrays.toString(entry.getAid()));
    }

    public synchronized ArrayList<ExtAIDEntry> getAIDList(int configType) {
        ArrayList<ExtAIDEntry> list = new ArrayList<>();
        for (byte[] data : of(configType).values()) {
            EmvTLV[] tlvs = TLVUtils.getTLVList(data);
            ExtAIDEntry entry = new ExtAIDEntry();
            entry.setAid(TLVUtils.getValueFromTLVlist(0x9F06, tlvs));
            entry.setKernelId(TLVUtils.getValueFromTLVlist(0xDF37, tlvs));
            list.add(entry);
        }
        return list;
    }

    public synchronized void removeAID(int configType, ExtAIDEntry entry) {
        of(configType).remove(Arrays.toString(entry.getAid()));
    }

    public synchronized void removeAllAID(int configType) {
        of(configType).clear();
    }
}
