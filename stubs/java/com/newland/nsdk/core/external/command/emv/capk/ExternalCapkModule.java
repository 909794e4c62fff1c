package com.newland.nsdk.core.external.command.emv.capk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the external card reader's CA public key store (no external reader here): keys
 * are kept in memory by RID and index.
 */
public class ExternalCapkModule {

    private static final Map<String, ExtCapkEntry> STORE = new LinkedHashMap<>();

    private static String key(byte[] rid, int index) {
        return Arrays.toString(rid) + "/" + index;
    }

    public void loadCAPK(ExtCapkEntry entry) {
        synchronized (STORE) {
            STORE.put(key(entry.getRid(), entry.getIndex()), entry);
        }
    }

    public ExtCapkEntry getCAPK(byte[] rid, int index) {
        synchronized (STORE) {
            return STORE.get(key(rid, index));
        }
    }

    public ArrayList<ExtCapkEntry> getCAPKList() {
        synchronized (STORE) {
            return new ArrayList<>(STORE.values());
        }
    }

    public void removeCAPK(byte[] rid, int index) {
        synchronized (STORE) {
            STORE.remove(key(rid, index));
        }
    }

    public void removeAllCAPK() {
        synchronized (STORE) {
            STORE.clear();
        }
    }
}
