/*
 * Stores and reads the pending reversal through the DAO of the app's database singleton, taking
 * the first record findAll returns as the pending one. Each write counts as done when the DAO
 * reports at least one affected row. Delete clears every record. updateField55 rewrites field 55
 * of that first record only.
 */
package acquire.database.service.impl;

import acquire.base.BaseApplication;
import acquire.database.AcquireDatabase;
import acquire.database.dao.ReversalDataDao;
import acquire.database.model.ReversalData;
import acquire.database.service.ReversalDataService;

import java.util.List;

/**
 * Pending reversal service through {@link ReversalDataDao}.
 */
public class ReversalDataServiceImpl implements ReversalDataService {
    /**
     * Fetched once at construction, so the app context and database must be ready before the
     * service is created.
     */
    private final ReversalDataDao mDao = AcquireDatabase.getInstance(BaseApplication.getAppContext()).reverseRecordDao();

    @Override
    public boolean add(ReversalData reversalData) {
        return mDao.insert(reversalData) > 0;
    }

    @Override
    public boolean delete() {
        return mDao.deleteAll() > 0;
    }

    @Override
    public ReversalData getReverseRecord() {
        List<ReversalData> list = mDao.findAll();
        // An empty table gives null, which callers must check.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public boolean updateField55(String resultJson) {
        // With no pending record this returns false and never calls update.
        ReversalData reversalData = getReverseRecord();
        if (reversalData == null) {
            return false;
        }
        reversalData.setField55(resultJson);
        return mDao.update(reversalData) > 0;
    }
}
