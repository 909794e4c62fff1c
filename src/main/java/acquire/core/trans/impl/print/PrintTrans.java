package acquire.core.trans.impl.print;

import acquire.base.BaseApplication;
import acquire.base.activity.callback.FragmentCallback;
import acquire.core.fragment.print.PrintFragment;
import acquire.core.fragment.record.EmptyRecordFragment;
import acquire.core.trans.BaseTrans;
import acquire.database.AcquireDatabase;
import acquire.database.dao.RecordDao;
import acquire.database.model.Record;

import java.util.List;

/**
 * A transaction that prints from the records of the batch: it ends when the slip is printed, or
 * on the empty-records screen when there is nothing to print.
 */
public abstract class PrintTrans extends BaseTrans {
    protected final RecordDao mRecordDao = AcquireDatabase.getInstance(BaseApplication.getAppContext()).recordDao();

    /**
     * @return true when the batch has no records; the empty-records screen is shown then
     */
    protected boolean showEmpty(List<Record> records) {
        if (records.isEmpty()) {
            switchContent(EmptyRecordFragment.newInstance(() -> finish(false, null)));
            return true;
        }
        return false;
    }

    protected void print(Record record) {
        switchContent(PrintFragment.newInstance(record, finishCallback()));
    }

    protected void print(List<String> lines) {
        switchContent(PrintFragment.newInstance(lines, finishCallback()));
    }

    private FragmentCallback<Void> finishCallback() {
        return new FragmentCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                finish(true, null);
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                finish(false, errorMsg);
            }
        };
    }
}
