package com.newland.nsdk.core.internal.card.contact;

import com.newland.nsdk.core.api.common.card.contact.ContactCardSlot;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.card.contact.CPUContactCard;

/**
 * Stand-in for the contact (chip) card in a slot of the terminal's reader (no reader here): the
 * slot is always empty, so powering up or exchanging an APDU fails with {@link #NO_CARD};
 * powering down an empty slot succeeds.
 */
public class CPUContactCardImpl implements CPUContactCard {

    /** Error code of a card operation with no card in the slot. */
    public static final int NO_CARD = -1;
    private final ContactCardSlot slot;

    public CPUContactCardImpl(ContactCardSlot slot) {
        this.slot = slot;
    }

    @Override
    public byte[] powerUp() throws NSDKException {
        throw new NSDKException(NO_CARD, "no card in " + slot);
    }

    @Override
    public void powerDown() {
    }

    @Override
    public byte[] performAPDU(byte[] apdu) throws NSDKException {
        throw new NSDKException(NO_CARD, "no card in " + slot);
    }
}
