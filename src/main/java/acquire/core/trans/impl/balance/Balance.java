package acquire.core.trans.impl.balance;

import acquire.base.activity.callback.SimpleCallback;
import acquire.core.R;
import acquire.core.fragment.result.ResultSimpleFragment;
import acquire.core.trans.CardTrans;
import acquire.sdk.emv.constant.EmvTransType;

/**
 * Balance inquiry (0100, processing code 310000): card, PIN, online; the balance that the host
 * returns in field 54 is shown. Nothing is saved or printed.
 */
public class Balance extends CardTrans {

    @Override
    public void execute() {
        if (prepare("0100", "310000")) {
            readCard();
        }
    }

    @Override
    protected int getEmvTransType() {
        return EmvTransType.BALANCE;
    }

    @Override
    protected void onApproved() {
        String message = mActivity.getString(R.string.core_balance_result, formatAmount(parseBalance(mPubBean.getRemarks())));
        switchContent(ResultSimpleFragment.newInstance(true, message, (SimpleCallback) () -> finish(true, message)));
    }

    /**
     * Field 54 (ISO 8583 additional amounts): blocks of account type (2), amount type (2),
     * currency (3), sign C or D (1) and amount (12); the first block's amount, negative when D.
     */
    public static long parseBalance(String field54) {
        if (field54 == null || field54.length() < 20) {
            return 0;
        }
        long amount = Long.parseLong(field54.substring(8, 20));
        return field54.charAt(7) == 'D' ? -amount : amount;
    }
}
