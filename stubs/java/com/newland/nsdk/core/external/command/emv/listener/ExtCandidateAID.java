/*
 * Read-only holder with no constructor arguments and no setters, so every instance this stub makes
 * answers null or zero from each getter.
 */
package com.newland.nsdk.core.external.command.emv.listener;

/**
 * Stand-in for the external-reader SDK's candidate application (absent from the tree), written
 * from its reader PerformListenerAdapter.
 */
public class ExtCandidateAID {

    private byte[] aid;
    private byte[] label;
    private byte[] preferName;
    private byte issuerCodeTableIndex;
    private byte priority;
    private byte[] kernelID;
    private byte[] extendAID;
    private byte terminalPriority;
    private byte[] tag9F0A;
    private byte[] languagePreference;
    private byte[] customTagData;
    private byte[] terminalCodeTable;

    public byte[] getAID() {
        return aid;
    }

    public byte[] getLabel() {
        return label;
    }

    public byte[] getPreferName() {
        return preferName;
    }

    public byte getIssuerCodeTableIndex() {
        return issuerCodeTableIndex;
    }

    public byte getPriority() {
        return priority;
    }

    public byte[] getKernelID() {
        return kernelID;
    }

    public byte[] getExtendAID() {
        return extendAID;
    }

    public byte getTerminalPriority() {
        return terminalPriority;
    }

    public byte[] getTag9F0A() {
        return tag9F0A;
    }

    public byte[] getLanguagePreference() {
        return languagePreference;
    }

    public byte[] getCustomTagData() {
        return customTagData;
    }

    public byte[] getTerminalCodeTable() {
        return terminalCodeTable;
    }
}
