/*
 * Gathers each merchant's stored settlement slip, with one blank line after each, and prints them
 * under a reprint header. When no slip is stored, a failure is shown instead.
 */
package acquire.core.trans.impl.settle;

import acquire.base.BaseApplication;
import acquire.core.R;
import acquire.core.trans.impl.print.PrintTrans;
import acquire.database.model.Merchant;
import acquire.database.service.impl.MerchantServiceImpl;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Prints again the last settlement slip of each merchant that has one.
 */
public class ReprintSettle extends PrintTrans {
    @Override
    public void execute() {
        List<String> lines = new ArrayList<>();
        for (Merchant merchant : new MerchantServiceImpl().findAll()) {
            if (!TextUtils.isEmpty(merchant.getLastReceipt())) {
                lines.addAll(Arrays.asList(merchant.getLastReceipt().split("\n")));
                lines.add("");
            }
        }
        if (lines.isEmpty()) {
            showFail(BaseApplication.getAppString(R.string.core_settle_none_to_reprint));
            return;
        }
        // The header is added after the empty check, so the header alone never counts as content;
        // two three-line slips give 1+3+1+3+1 = 9 lines.
        lines.add(0, "*** REPRINT ***");
        print(lines);
    }
}
