/*
 * Checks AcquireDatabase through its singleton. The first open loads the single default merchant,
 * and reopening the file does not add it again. The record test fills every entity field through
 * reflection with values that differ per field and per record. It inserts three records, then runs
 * each RecordDao finder, count, update and delete, comparing whole entities field by field.
 * closeDatabase resets the private singleton and is called after each test by the other database
 * tests as well.
 */
package acquire.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.sqlite.db.SimpleSQLiteQuery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import acquire.database.dao.RecordDao;
import acquire.database.model.Merchant;
import acquire.database.model.Record;

/**
 * The database opens with its schema, loads the default merchants, and every record query maps
 * all 46 columns back.
 */
@RunWith(RobolectricTestRunner.class)
public class AcquireDatabaseTest {

    static AcquireDatabase open() {
        // Opens through the singleton with the current test's application, so after closeDatabase
        // this builds a fresh instance.
        return AcquireDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() throws Exception {
        closeDatabase();
    }

    /** Closes the one instance, so the next test opens its own application's file. */
    public static void closeDatabase() throws Exception {
        // sInstance is private, so reflection reads it; setting it to null afterwards makes the
        // next getInstance build a new database instead of returning the closed one.
        Field field = AcquireDatabase.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        AcquireDatabase db = (AcquireDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }

    @Test
    public void firstStartLoadsDefaultMerchantsOnce() throws Exception {
        List<Merchant> merchants = open().merchantDao().findAll();
        assertEquals(1, merchants.size());
        assertEquals("900890089008900", merchants.get(0).getMid());
        assertEquals("90080005", merchants.get(0).getTid());
        // Reopening the same file checks its identity and does not load the merchants again.
        closeDatabase();
        assertEquals(1, open().merchantDao().findAll().size());
    }

    /** Fills every field but the id with a distinct value, so a crossed column shows. */
    public static <T> T fill(T entity, int n) throws Exception {
        // i counts every declared field, including ones left untouched, so each value is tied to
        // the field's position. For n = 2, an int third field gets 3 * 10 + 2 = 32, a long fifth
        // field gets 5 * 1000 + 2 = 5002, and a String field named mid gets mid2.
        int i = 0;
        for (Field f : entity.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            i++;
            if (f.getType() == String.class) {
                f.set(entity, f.getName() + n);
            } else if (f.getType() == int.class && !f.getName().equals("id")) {
                f.setInt(entity, i * 10 + n);
            } else if (f.getType() == long.class) {
                f.setLong(entity, i * 1000L + n);
            } else if (f.getType() == boolean.class) {
                // Booleans alternate with position and n, so records filled with n = 1 and n = 2
                // differ in every boolean field too.
                f.setBoolean(entity, (i + n) % 2 == 0);
            }
        }
        return entity;
    }

    public static void assertFields(Object expected, Object actual) throws Exception {
        // Compares every declared field of expected, whatever its type, and names the field in the
        // failure message.
        for (Field f : expected.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            assertEquals(f.getName(), f.get(expected), f.get(actual));
        }
    }

    private static Record record(int n, String trace) throws Exception {
        Record record = fill(new Record(), n);
        // Status is forced to 0 after filling; with status 1 a record drops out of
        // findByTransType, as the update step below shows.
        record.setStatus(0);
        record.setTraceNo(trace);
        return record;
    }

    private static void assertSame(Record expected, List<Record> found) throws Exception {
        assertEquals(1, found.size());
        assertFields(expected, found.get(0));
    }

    @Test
    public void recordQueriesMapEveryColumn() throws Exception {
        RecordDao dao = open().recordDao();
        Record a = record(1, "000001");
        Record b = record(2, "000002");
        // b shares a's MID and TID, so the merchant-scoped queries see two of the three records.
        b.setMid(a.getMid());
        b.setTid(a.getTid());
        // insert returns the new row id, which is copied back so assertFields can compare the id
        // as well.
        a.setId((int) dao.insert(a));
        b.setId((int) dao.insert(b));
        Record c = record(3, "000003");
        c.setId((int) dao.insert(c));

        assertSame(a, dao.findByTraceNo("000001"));
        assertSame(b, dao.findByReferNum(b.getReferNo()));
        assertSame(c, dao.findByAuthCode(c.getAuthCode()));
        assertSame(a, dao.findByQrOrder(a.getBizOrderNo()));
        assertSame(b, dao.findByOutOrderNo(b.getOutOrderNo()));
        assertSame(c, dao.findByTransType(c.getTransType()));
        // b is the second of the three rows in both ascending and descending order, so both range
        // queries with arguments 1, 1 return it.
        assertSame(b, dao.findByRange(1, 1));
        assertSame(b, dao.findByRangeDesc(1, 1));
        assertSame(b, dao.findByRange(a.getMid(), a.getTid(), 1, 5));
        assertSame(c, dao.findBySql(new SimpleSQLiteQuery("SELECT * FROM T_RECORD WHERE ID = ?", new Object[]{c.getId()})));
        assertEquals(3, dao.findAll().size());
        assertEquals(2, dao.findAll(a.getMid(), a.getTid()).size());
        assertEquals(2, dao.getCount(a.getMid(), a.getTid()));
        // fill gives the amount field position * 1000 + n, so b's and c's amounts reach b's while
        // a's falls below it, which gives 2.
        assertEquals(2, dao.getCount(new SimpleSQLiteQuery("SELECT COUNT(*) FROM T_RECORD WHERE AMOUNT >= ?", new Object[]{b.getAmount()})));

        c.setStatus(1);
        c.setFreePin(!c.isFreePin());
        assertEquals(1, dao.update(c));
        // Status 1 hides c from findByTransType, while findByTraceNo still returns it with its new
        // values.
        assertTrue(dao.findByTransType(c.getTransType()).isEmpty());
        assertSame(c, dao.findByTraceNo("000003"));

        assertEquals(1, dao.deleteById(c.getId()));
        // Deletes only a and b, the two rows under their shared MID and TID.
        assertEquals(2, dao.deleteAll(a.getMid(), a.getTid()));
        assertEquals(0, dao.getCount());
        dao.insert(record(4, "000004"));
        assertEquals(1, dao.deleteAll());
    }
}
