package acquire.core.trans.impl.topup;

import acquire.core.trans.CardTrans;

/**
 * Top-up (0200, processing code 210000, a deposit onto the card's account), usually started by
 * the cashier link with AMOUNT_KEY and CUSTOMER_PHONE (sent in field 48): amount, card, PIN,
 * online.
 */
public class Topup extends CardTrans {

    @Override
    public void execute() {
        if (prepare("0200", "210000")) {
            mPubBean.setAdditionalData(mActivity.getIntent().getStringExtra("CUSTOMER_PHONE"));
            inputAmount(this::readCard);
        }
    }
}
