package acquire.core.trans.impl.preauth;

import acquire.core.trans.impl.OriginalTrans;

/**
 * Completion of a pre-authorisation (advice 0220, processing code 000000): the PreAuth found by its
 * trace number (its auth code goes in field 38), the final amount, card, PIN, online.
 */
public class AuthComplete extends OriginalTrans {

    @Override
    public void execute() {
        if (prepare("0220", "000000")) {
            inputOriginal("PreAuth", () -> inputAmount(this::readCard));
        }
    }
}
