package acquire.core.trans.impl.settle;

import acquire.base.BaseApplication;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.R;
import acquire.core.bean.PubBean;
import acquire.core.constant.CallerResult;
import acquire.core.constant.ResultCode;
import acquire.core.constant.SettleAttr;
import acquire.core.fragment.print.PrintFragment;
import acquire.core.fragment.settle.SettleFragment;
import acquire.core.online.OnlineCaller;
import acquire.core.tools.CurrencyCodeProvider;
import acquire.core.trans.BaseTrans;
import acquire.database.AcquireDatabase;
import acquire.database.dao.RecordDao;
import acquire.database.model.Merchant;
import acquire.database.model.Record;
import acquire.database.service.MerchantService;
import acquire.database.service.impl.MerchantServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Settlement: the merchants chosen on the settle screen are settled one after the other. For
 * each, the totals of its records go to the host in a 0500 request (field 63); once approved, its
 * records are cleared, its batch number moves on and the settlement slip is printed and kept for
 * ReprintSettle.
 */
public class Settle extends BaseTrans {
    private final OnlineCaller mOnlineCaller = new OnlineCaller();
    private final MerchantService mMerchantService = new MerchantServiceImpl();
    private final RecordDao mRecordDao = AcquireDatabase.getInstance(BaseApplication.getAppContext()).recordDao();

    /**
     * Counts and amounts of a batch: debits are the types that add to the merchant's total
     * ({@link SettleAttr#PLUS}), credits those that take from it ({@link SettleAttr#REDUCE}).
     */
    public static class Totals {
        public int debitCount;
        public long debitAmount;
        public int creditCount;
        public long creditAmount;

        public static Totals of(List<Record> records) {
            Totals totals = new Totals();
            for (Record record : records) {
                int attr = getSettleAttr(record.getTransType());
                if (attr == SettleAttr.PLUS) {
                    totals.debitCount++;
                    totals.debitAmount += record.getAmount();
                } else if (attr == SettleAttr.REDUCE) {
                    totals.creditCount++;
                    totals.creditAmount += record.getAmount();
                }
            }
            return totals;
        }

        /**
         * The net amount: each record's amount times its settle attribute.
         */
        public long getNetAmount() {
            return debitAmount * SettleAttr.PLUS + creditAmount * SettleAttr.REDUCE;
        }

        /**
         * Field 63 of the settlement request: debit count (3 digits) and amount (12), credit count
         * and amount.
         */
        public String toField63() {
            return String.format(Locale.US, "%03d%012d%03d%012d", debitCount, debitAmount, creditCount, creditAmount);
        }
    }

    /**
     * How a transaction type counts in the settlement with the acquirer host: purchases and
     * deposits add to the total (a voided one too, its void takes it off again), refunds and voids
     * take from it; pre-authorisations, inquiries and QR payments (settled by the QR server, not
     * this host) move nothing here.
     */
    @SettleAttr.SettleAttrDef
    public static int getSettleAttr(String transType) {
        switch (transType) {
            case "Sale":
            case "Installment":
            case "AuthComplete":
            case "Topup":
                return SettleAttr.PLUS;
            case "Refund":
            case "VoidSale":
            case "VoidAuthComplete":
            case "VoidInstallment":
                return SettleAttr.REDUCE;
            default:
                return SettleAttr.NONE;
        }
    }

    /**
     * @return the batch number after the given one (999999 wraps to 000001)
     */
    public static String nextBatchNo(String batchNo) {
        return String.format(Locale.US, "%06d", Long.parseLong(batchNo) % 999999 + 1);
    }

    @Override
    public void execute() {
        switchContent(SettleFragment.newInstance(mMerchantService.findAll(), new FragmentCallback<List<Merchant>>() {
            @Override
            public void onSuccess(List<Merchant> merchants) {
                settle(merchants, 0);
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                finish(false, errorMsg);
            }
        }));
    }

    private void settle(List<Merchant> merchants, int index) {
        if (index == merchants.size()) {
            finish(true, null);
            return;
        }
        Merchant merchant = merchants.get(index);
        ThreadPool.execute(() -> {
            Totals totals = Totals.of(mRecordDao.findAll(merchant.getMid(), merchant.getTid()));
            PubBean bean = new PubBean();
            bean.setTransType(mPubBean.getTransType());
            bean.setMessageId("0500");
            bean.setProcessCode("920000");
            bean.setServerCode("00");
            bean.setMid(merchant.getMid());
            bean.setTid(merchant.getTid());
            bean.setBatchNo(merchant.getBatchNo());
            bean.setCurrencyCode(ParamsUtils.getString("BASE_CURRENCY_CODE"));
            bean.setRemarks(totals.toField63());
            merchant.setSettleStep(1);
            mMerchantService.update(merchant);
            int result = mOnlineCaller.call(bean);
            merchant.setSettleStep(0);
            if (result != CallerResult.OK || !ResultCode.isApproved(bean.getResultCode())) {
                mMerchantService.update(merchant);
                showFail(failMessage(result, bean.getResultCode()));
                return;
            }
            List<String> slip = slip(merchant, bean, totals);
            mRecordDao.deleteAll(merchant.getMid(), merchant.getTid());
            merchant.setBatchNo(nextBatchNo(merchant.getBatchNo()));
            merchant.setSettleEqual(true);
            merchant.setSettleDate(bean.getDate());
            merchant.setSettleTime(bean.getTime());
            merchant.setLastReceipt(String.join("\n", slip));
            mMerchantService.update(merchant);
            FragmentCallback<Void> next = new FragmentCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    settle(merchants, index + 1);
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    settle(merchants, index + 1);
                }
            };
            mActivity.runOnUiThread(() -> switchContent(PrintFragment.newInstance(slip, next)));
        });
    }

    private static String failMessage(int result, String resultCode) {
        switch (result) {
            case CallerResult.OK:
                return "95".equals(resultCode)
                        ? BaseApplication.getAppContext().getString(R.string.core_settle_totals_mismatch, resultCode)
                        : BaseApplication.getAppContext().getString(R.string.core_online_declined, resultCode);
            case CallerResult.FAIL_NET_CONNECT:
                return BaseApplication.getAppString(R.string.core_online_connect_fail);
            case CallerResult.FAIL_NET_RECV:
                return BaseApplication.getAppString(R.string.core_online_recv_fail);
            default:
                return BaseApplication.getAppString(R.string.core_online_data_error);
        }
    }

    /**
     * The settlement slip of a merchant's batch.
     */
    private static List<String> slip(Merchant merchant, PubBean bean, Totals totals) {
        String currency = CurrencyCodeProvider.getCurrencySymbol(bean.getCurrencyCode());
        List<String> lines = new ArrayList<>();
        lines.add(ParamsUtils.getString("BASE_MERCHANT_NAME", ""));
        lines.add("MID: " + merchant.getMid());
        lines.add("TID: " + merchant.getTid());
        lines.add("");
        lines.add("SETTLEMENT");
        lines.add("BATCH: " + merchant.getBatchNo() + "  TRACE: " + bean.getTraceNo());
        lines.add(BaseApplication.getAppString(R.string.core_receipt_date_time_title)
                + FormatUtils.formatTimeStamp(bean.getDate() + bean.getTime()));
        lines.add(String.format(Locale.US, "DEBITS  %3d  %s", totals.debitCount,
                currency + FormatUtils.formatAmount(totals.debitAmount)));
        lines.add(String.format(Locale.US, "CREDITS %3d  %s", totals.creditCount,
                currency + FormatUtils.formatAmount(totals.creditAmount)));
        lines.add("TOTAL: " + (totals.getNetAmount() < 0 ? "-" : "") + currency
                + FormatUtils.formatAmount(Math.abs(totals.getNetAmount())));
        lines.add("");
        lines.add("APPROVED");
        return lines;
    }
}
