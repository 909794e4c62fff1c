/*
 * Reads the newest record with a one-item descending range and prints it, or shows the empty
 * screen when there is none.
 */
package acquire.core.trans.impl.print;

import acquire.database.model.Record;

import java.util.List;

/**
 * Reprints the receipt of the last transaction.
 */
public class ReprintLastReceipt extends PrintTrans {
    @Override
    public void execute() {
        List<Record> last = mRecordDao.findByRangeDesc(0, 1);
        if (!showEmpty(last)) {
            print(last.get(0));
        }
    }
}
