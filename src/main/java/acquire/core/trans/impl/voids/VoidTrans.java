package acquire.core.trans.impl.voids;

import acquire.base.BaseApplication;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.trans.impl.OriginalTrans;
import acquire.database.AcquireDatabase;

/**
 * A void (processing code 020000): the original found by its trace number, its amount, the card
 * only when OTHER_VOID_CARD is on (else the original's card number goes), the PIN only when
 * OTHER_VOID_PIN is on; on approval the original is marked voided and the void is saved.
 */
public abstract class VoidTrans extends OriginalTrans {
    private final String mMessageId;
    private final String mOrigTransType;

    /**
     * @param messageId     0200 for a financial original, 0100 for an authorisation
     * @param origTransType the type that this type voids
     */
    protected VoidTrans(String messageId, String origTransType) {
        mMessageId = messageId;
        mOrigTransType = origTransType;
    }

    @Override
    public void execute() {
        if (!prepare(mMessageId, "020000")) {
            return;
        }
        inputOriginal(mOrigTransType, () -> {
            mPubBean.setAmount(mOriginal.getAmount());
            mPubBean.setTipAmount(mOriginal.getTipAmount());
            if (ParamsUtils.getBoolean("OTHER_VOID_CARD")) {
                readCard();
                return;
            }
            mPubBean.setCardNo(mOriginal.getCardNo());
            mPubBean.setExpDate(mOriginal.getExpDate());
            // the card number is taken from the record, as if keyed in
            mPubBean.setEntryMode(8);
            inputPin(this::online);
        });
    }

    /**
     * PIN step: only when OTHER_VOID_PIN is on and the card gave none.
     */
    @Override
    protected void inputPin(Runnable next) {
        if (!ParamsUtils.getBoolean("OTHER_VOID_PIN") || mPubBean.getPinBlock() != null) {
            next.run();
            return;
        }
        askPin(next);
    }

    /**
     * A PIN that the card's reading gave (chip) goes only when OTHER_VOID_PIN is on.
     */
    @Override
    protected void readCardData() {
        super.readCardData();
        if (!ParamsUtils.getBoolean("OTHER_VOID_PIN")) {
            mPubBean.setPinBlock(null);
        }
    }

    @Override
    protected void onApproved() {
        mOriginal.setStatus(STATUS_VOIDED);
        ThreadPool.execute(() -> AcquireDatabase.getInstance(BaseApplication.getAppContext()).recordDao().update(mOriginal));
        super.onApproved();
    }
}
