/*
 * Runs an installment sale. Only when the common 0200 preparation succeeds does the amount step
 * start, then a term entry of up to two digits, and only after that is the card read.
 */
package acquire.core.trans.impl.installment;

import acquire.base.activity.callback.FragmentCallback;
import acquire.core.R;
import acquire.core.fragment.info.InputInfoFragment;
import acquire.core.trans.CardTrans;

import java.util.Locale;

/**
 * Installment sale (0200, processing code 000000, the term in months in field 48): amount, term,
 * card, PIN, online.
 */
public class Installment extends CardTrans {

    @Override
    public void execute() {
        if (prepare("0200", "000000")) {
            inputAmount(() -> switchContent(InputInfoFragment.newInstance(
                    mActivity.getString(R.string.core_input_installment_term), 2, new FragmentCallback<String>() {
                        @Override
                        public void onSuccess(String term) {
                            // The term is zero-padded to two digits before it is stored as
                            // additional data: an entry of 6 is stored as "06" and 12 stays "12".
                            mPubBean.setAdditionalData(String.format(Locale.US, "%02d", Integer.parseInt(term)));
                            readCard();
                        }

                        @Override
                        public void onFail(int errorType, String errorMsg) {
                            finish(false, errorMsg);
                        }
                    })));
        }
    }
}
