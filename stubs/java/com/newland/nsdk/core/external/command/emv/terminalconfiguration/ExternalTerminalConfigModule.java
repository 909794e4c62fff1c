package com.newland.nsdk.core.external.command.emv.terminalconfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the external card reader's terminal configuration (no external reader here): kept
 * in memory per configuration type.
 */
public class ExternalTerminalConfigModule {

    private static final Map<Integer, byte[]> STORE = new HashMap<>();

    public void updateTerminalConfiguration(int configType, byte[] data) {
        synchronized (STORE) {
            STORE.put(configType, data.clone());
        }
    }

    public byte[] getTerminalConfiguration(int configType) {
        synchronized (STORE) {
            return STORE.get(configType);
        }
    }
}
