package com.newland.nsdk.core.external.command.emv.revocationlist;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the external card reader's certificate revocation list (no external reader
 * here): entries (RID, CA key index, certificate serial number) are kept in memory.
 */
public class ExternalRevocationListModule {

    private static final Set<String> STORE = new HashSet<>();

    private static String key(byte[] rid, byte index, byte[] csn) {
        return Arrays.toString(rid) + "/" + index + "/" + Arrays.toString(csn);
    }

    public void updateRevocationList(byte[] rid, byte index, byte[] csn) {
        synchronized (STORE) {
            STORE.add(key(rid, index, csn));
        }
    }

    public boolean checkRevocationList(byte[] rid, byte index, byte[] csn) {
        synchronized (STORE) {
            return STORE.contains(key(rid, index, csn));
        }
    }

    public void removeRevocationList(byte[] rid, byte index, byte[] csn) {
        synchronized (STORE) {
            STORE.remove(key(rid, index, csn));
        }
    }

    public void removeAllRevocationList() {
        synchronized (STORE) {
            STORE.clear();
        }
    }
}
