package com.newland.nsdk.core.internal.ecdhe;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.ECCType;
import com.newland.nsdk.core.api.common.keymanager.KDFInfo;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.ecdhe.ECDHE;

/**
 * Stand-in for the terminal's ECDHE module, which works inside the secure processor (none here):
 * opening and closing succeed; making a key pair or a session key fails with {@link #NO_DEVICE},
 * as on a terminal without a secure module.
 */
public class ECDHEImpl implements ECDHE {

    /** Error code of a call that needs the secure module. */
    public static final int NO_DEVICE = -1;

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }

    @Override
    public byte[] generateKeyPair(ECCType type) throws NSDKException {
        throw new NSDKException(NO_DEVICE, "no secure module for ECDHE");
    }

    @Override
    public void generateSessionKey(SymmetricKey target, KDFInfo kdfInfo, byte[] publicKey) throws NSDKException {
        throw new NSDKException(NO_DEVICE, "no secure module for ECDHE");
    }
}
