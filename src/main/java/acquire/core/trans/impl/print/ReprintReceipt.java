/*
 * Lists all records for the user to pick, shows the chosen record's detail, and prints it when
 * that detail screen confirms. A failure or cancel on either screen finishes unsuccessfully with
 * that screen's message.
 */
package acquire.core.trans.impl.print;

import acquire.base.activity.callback.FragmentCallback;
import acquire.core.fragment.record.RecordDetailFragment;
import acquire.core.fragment.record.RecordFragment;
import acquire.database.model.Record;

import java.util.Collections;
import java.util.List;

/**
 * Reprints a receipt: the record is chosen from the batch's records or found by its trace number,
 * shown, and printed on confirm.
 */
public class ReprintReceipt extends PrintTrans {
    @Override
    public void execute() {
        List<Record> records = mRecordDao.findAll();
        if (showEmpty(records)) {
            return;
        }
        // Reversed in place before listing, so the list shows the records in the opposite order to
        // what findAll returned.
        Collections.reverse(records);
        switchContent(RecordFragment.newInstance(records, new FragmentCallback<Record>() {
            @Override
            public void onSuccess(Record record) {
                switchContent(RecordDetailFragment.newInstance(record, new FragmentCallback<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // Printing goes through PrintTrans, whose callback ends the transaction
                        // when the print screen reports back.
                        print(record);
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        finish(false, errorMsg);
                    }
                }));
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                finish(false, errorMsg);
            }
        }));
    }
}
