/*
 * Runs a card sale as a chain of steps. After prepare succeeds come the amount screen, then the
 * optional tip screen, then reading the card, each step calling the next on success.
 */
package acquire.core.trans.impl.sale;

import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.ParamsUtils;
import acquire.core.fragment.tip.TipFragment;
import acquire.core.tools.CurrencyCodeProvider;
import acquire.core.trans.CardTrans;

/**
 * Card sale (0200, processing code 000000): amount, tip when OTHER_TIP_INPUT is on, card, PIN,
 * online, receipt and bill.
 */
public class Sale extends CardTrans {

    @Override
    public void execute() {
        // When prepare returns false, none of the steps start.
        if (prepare("0200", "000000")) {
            inputAmount(() -> inputTip(this::readCard));
        }
    }

    /**
     * Tip step: the tip is added to the amount.
     */
    private void inputTip(Runnable next) {
        if (!ParamsUtils.getBoolean("OTHER_TIP_INPUT")) {
            next.run();
            return;
        }
        switchContent(TipFragment.newInstance(mPubBean.getAmount(),
                CurrencyCodeProvider.getCurrencySymbol(mPubBean.getCurrencyCode()), new FragmentCallback<Long>() {
                    @Override
                    public void onSuccess(Long tip) {
                        mPubBean.setTipAmount(tip);
                        // The tip is kept apart and also folded into the amount: an amount of 1000
                        // with a tip of 150 gives a tip of 150 and an amount of 1150.
                        mPubBean.setAmount(mPubBean.getAmount() + tip);
                        next.run();
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        // Leaving the tip screen ends the sale without reading the card.
                        finish(false, errorMsg);
                    }
                }));
    }
}
