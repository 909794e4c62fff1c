package com.newland.nsdk.core.api.internal.emvl2.type;

/**
 * Stand-in for the EMV L2 kernel's contactless AID entry aidlist_clss (absent from the tree),
 * written from its callers.
 */
public class aidlist_clss {
    public int ucAidLen;
    public byte[] usAid = new byte[16];
    public byte ucTerminalPriority;
    public byte ucTransType;
    public byte ucZeroAmtFlag;
    public byte ucExtendAidSupport;
    public byte[] usKernelId = new byte[8];
    public byte[] usDF20_CLlimit = new byte[6];
    public byte ucPartialMatch;
    public byte ucKernelConfig;
    public byte ucTransTypeCheckFlag;
    public byte ucLimitExist;
}
