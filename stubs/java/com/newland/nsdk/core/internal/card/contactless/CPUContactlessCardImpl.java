package com.newland.nsdk.core.internal.card.contactless;

import com.newland.nsdk.core.api.common.card.contactless.ActivationResult;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.card.contactless.CPUContactlessCard;

/**
 * Stand-in for a contactless card in the terminal's field (no reader here): no card is ever in
 * the field, so activating or exchanging an APDU fails with {@link #NO_CARD}; deactivating
 * succeeds.
 */
public class CPUContactlessCardImpl implements CPUContactlessCard {

    /** Error code of a card operation with no card in the field. */
    public static final int NO_CARD = -1;

    @Override
    public ActivationResult activate() throws NSDKException {
        throw new NSDKException(NO_CARD, "no card in the field");
    }

    @Override
    public void deactivate() {
    }

    @Override
    public byte[] performAPDU(byte[] apdu) throws NSDKException {
        throw new NSDKException(NO_CARD, "no card in the field");
    }
}
