/*
 * Wraps the merchant DAO in a service whose writes report success as a boolean and whose lookups
 * return a single merchant or null. Each service object fetches the DAO once from the database
 * singleton when it is constructed.
 */
package acquire.database.service.impl;

import acquire.base.BaseApplication;
import acquire.database.AcquireDatabase;
import acquire.database.dao.MerchantDao;
import acquire.database.model.Merchant;
import acquire.database.service.MerchantService;

import java.util.List;

/**
 * Merchant table service through {@link MerchantDao}.
 */
public class MerchantServiceImpl implements MerchantService {
    /**
     * Initialised when the service is constructed, so building the first service may create the
     * database and seed the merchant table.
     */
    private final MerchantDao mDao = AcquireDatabase.getInstance(BaseApplication.getAppContext()).merchantDao();

    @Override
    public boolean add(Merchant merchant) {
        return mDao.insert(merchant) > 0;
    }

    @Override
    public boolean update(Merchant merchant) {
        return mDao.update(merchant) > 0;
    }

    @Override
    public boolean delete(String mid, String tid) {
        // Deletes each row that matches the MID and TID pair by its ID and adds up the counts, so
        // the result is true if any row was removed and false if none matched.
        int count = 0;
        for (Merchant merchant : mDao.find(mid, tid)) {
            count += mDao.delete(merchant.getId());
        }
        return count > 0;
    }

    @Override
    public boolean deleteAll() {
        return mDao.deleteAll() > 0;
    }

    @Override
    public List<Merchant> findAll() {
        return mDao.findAll();
    }

    @Override
    public Merchant find(String mid) {
        // Scans every row in table order and returns the first whose MID is equal to the given
        // one. A null mid returns null without matching rows whose MID is null.
        for (Merchant merchant : mDao.findAll()) {
            if (mid != null && mid.equals(merchant.getMid())) {
                return merchant;
            }
        }
        return null;
    }

    @Override
    public Merchant find(String mid, String tid) {
        List<Merchant> merchants = mDao.find(mid, tid);
        return merchants.isEmpty() ? null : merchants.get(0);
    }

    @Override
    public void clearHalt() {
        clearHalt(mDao.findAll());
    }

    /**
     * Clears the settlement step left by an interrupted settlement.
     */
    @Override
    public void clearHalt(List<Merchant> merchants) {
        // One update per merchant, each matched by ID. Only the merchants passed in are reset; the
        // no-argument form passes every row.
        for (Merchant merchant : merchants) {
            merchant.setSettleStep(0);
            mDao.update(merchant);
        }
    }
}
