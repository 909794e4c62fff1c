package com.newland.nsdk.core.api.internal.emvl2.type;

/**
 * Stand-in for the EMV L2 kernel's CA public key structure capk (absent from the tree), written
 * from its caller EmvCallbackListener, which fills it with fixed-length copies.
 */
public class capk {
    public byte[] usRid = new byte[5];
    public int ucIndex;
    public byte ucPkAlgorithm;
    public byte ucHashAlgorithm;
    public int ucModLen;
    public byte[] usKeyModulus = new byte[248];
    public byte[] usExponent = new byte[3];
    public byte[] usHashValue = new byte[20];
    public byte[] usExpiredDate = new byte[4];
}
