package com.newland.nsdk.core.api.internal.emvl2.type;

/**
 * Stand-in for the EMV L2 kernel's contactless candidate entry candidate_clss (absent from the
 * tree), written from its caller EmvCallbackListener.
 */
public class candidate_clss {
    public byte[] usAid = new byte[16];
    public byte[] usLable = new byte[16];
    public byte[] usPreferredName = new byte[16];
    public byte ucPriority;
    public byte[] usKernelId = new byte[8];
    public byte[] usExtendAid = new byte[32];
    public byte ucTerminalPriority;
    public byte[] us9F0A = new byte[32];
}
