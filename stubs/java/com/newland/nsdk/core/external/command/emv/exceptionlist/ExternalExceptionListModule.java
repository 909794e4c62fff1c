package com.newland.nsdk.core.external.command.emv.exceptionlist;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the external card reader's exception file (no external reader here): entries
 * (PAN, PAN sequence number) are kept in memory.
 */
public class ExternalExceptionListModule {

    private static final Set<String> STORE = new HashSet<>();

    private static String key(byte[] pan, byte panSn) {
        return Arrays.toString(pan) + "/" + panSn;
    }

    public void updateExceptionList(byte[] pan, byte panSn) {
        synchronized (STORE) {
            STORE.add(key(pan, panSn));
        }
    }

    public boolean checkExceptionList(byte[] pan, byte panSn) {
        synchronized (STORE) {
            return STORE.contains(key(pan, panSn));
        }
    }

    public void removeExceptionList(byte[] pan, byte panSn) {
        synchronized (STORE) {
            STORE.remove(key(pan, panSn));
        }
    }

    public void removeAllExceptionList() {
        synchronized (STORE) {
            STORE.clear();
        }
    }
}
