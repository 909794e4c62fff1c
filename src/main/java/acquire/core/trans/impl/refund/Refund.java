package acquire.core.trans.impl.refund;

import acquire.base.utils.ParamsUtils;
import acquire.core.R;
import acquire.core.bean.field.Field22;
import acquire.core.constant.CallerResult;
import acquire.core.constant.ResultCode;
import acquire.core.online.OnlineCaller;
import acquire.core.trans.CardTrans;
import acquire.sdk.emv.constant.EmvTransType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Refund (0200, processing code 200000): amount, refused above BASE_MAX_REFUND_AMOUNT (minor units)
 * before the card is read, card, PIN, online. With OFFLINE_REFUND on, the refund is not sent: it
 * is approved here under the next trace number and saved like an approved one.
 */
public class Refund extends CardTrans {

    @Override
    public void execute() {
        if (prepare("0200", "200000")) {
            inputAmount(() -> {
                long limit = Long.parseLong(ParamsUtils.getString("BASE_MAX_REFUND_AMOUNT", "0"));
                if (mPubBean.getAmount() > limit) {
                    showFail(mActivity.getString(R.string.core_refund_over_limit, formatAmount(limit)));
                } else {
                    readCard();
                }
            });
        }
    }

    @Override
    protected int getEmvTransType() {
        return EmvTransType.REFUND;
    }

    @Override
    protected int callHost() {
        if (!ParamsUtils.getBoolean("OFFLINE_REFUND")) {
            return super.callHost();
        }
        Date now = new Date();
        mPubBean.setTraceNo(OnlineCaller.nextTraceNo());
        mPubBean.setDate(new SimpleDateFormat("yyyyMMdd", Locale.US).format(now));
        mPubBean.setTime(new SimpleDateFormat("HHmmss", Locale.US).format(now));
        mPubBean.setField22(new Field22(mPubBean).toString());
        mPubBean.setResultCode(ResultCode.OK);
        return CallerResult.OK;
    }
}
