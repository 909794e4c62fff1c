package acquire.core.trans.impl.preauth;

import acquire.core.trans.CardTrans;
import acquire.sdk.emv.constant.EmvTransType;

/**
 * Pre-authorisation (0100, processing code 000000): amount, card, PIN, online; the approval holds
 * the amount, which AuthComplete later takes.
 */
public class PreAuth extends CardTrans {

    @Override
    public void execute() {
        if (prepare("0100", "000000")) {
            inputAmount(this::readCard);
        }
    }

    @Override
    protected int getEmvTransType() {
        return EmvTransType.PREAUTH;
    }
}
