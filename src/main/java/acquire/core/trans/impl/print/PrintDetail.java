/*
 * Builds a detail slip from every record the DAO returns. The header has the merchant name, the
 * title and the first record's batch, followed by one formatted line per record, then debit and
 * credit counts and amounts from Settle.Totals. The lines go to the print screen, or the empty
 * screen is shown when there are no records.
 */
package acquire.core.trans.impl.print;

import acquire.base.BaseApplication;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.ParamsUtils;
import acquire.core.R;
import acquire.core.tools.CurrencyCodeProvider;
import acquire.core.tools.TransUtils;
import acquire.core.trans.impl.settle.Settle;
import acquire.database.model.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Prints the detail list of the batch: one line per record (trace, type, amount) and the totals.
 */
public class PrintDetail extends PrintTrans {
    @Override
    public void execute() {
        List<Record> records = mRecordDao.findAll();
        if (showEmpty(records)) {
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add(ParamsUtils.getString("BASE_MERCHANT_NAME", ""));
        lines.add(BaseApplication.getAppString(R.string.core_transaction_name_print_detail).toUpperCase());
        lines.add("BATCH: " + records.get(0).getBatchNo());
        lines.add("");
        // Batch and currency symbol both come from the first record, so every line uses that one
        // currency.
        String currency = CurrencyCodeProvider.getCurrencySymbol(records.get(0).getCurrencyCode());
        for (Record record : records) {
            // Trace, then the type name padded or cut to exactly ten characters, then the currency
            // symbol and amount.
            lines.add(String.format(Locale.US, "%s %-10.10s %s", record.getTraceNo(),
                    TransUtils.getName(record.getTransType()), currency + FormatUtils.formatAmount(record.getAmount())));
        }
        Settle.Totals totals = Settle.Totals.of(records);
        lines.add("");
        lines.add(String.format(Locale.US, "DEBITS  %3d  %s", totals.debitCount, currency + FormatUtils.formatAmount(totals.debitAmount)));
        lines.add(String.format(Locale.US, "CREDITS %3d  %s", totals.creditCount, currency + FormatUtils.formatAmount(totals.creditAmount)));
        print(lines);
    }
}
