/*
 * Declares the Room queries on the transaction record table: insert, update, deletes by ID or by
 * MID and TID, paged reads ordered by ID, single-column lookups that return every matching row,
 * counts, and raw queries that the caller builds.
 */
package acquire.database.dao;

import acquire.database.model.Record;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Transaction record table (T_RECORD) operations.
 */
@Dao
public interface RecordDao {

    /**
     * With REPLACE, a record whose ID already exists overwrites that row instead of failing. An ID
     * of 0 gets a generated key, and the new row ID is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Record record);

    /**
     * Finds the row by its ID and returns how many rows changed, which is 0 when no row has that
     * ID. The void flow calls this on a pool thread to store the original's new status.
     */
    @Update
    int update(Record record);

    @Query("DELETE FROM t_record ")
    int deleteAll();

    @Query("DELETE FROM t_record WHERE MID = (:mid) and TID=(:tid)")
    int deleteAll(String mid, String tid);

    @Query("DELETE FROM t_record WHERE ID = (:id)")
    int deleteById(long id);

    @Query("SELECT * FROM t_record")
    List<Record> findAll();

    @Query("SELECT * FROM t_record WHERE MID = :mid and TID =:tid")
    List<Record> findAll(String mid, String tid);

    /**
     * LIMIT takes the offset first and then the count: firstIndex 20 and size 10 give the 21st to
     * 30th rows, here with the highest ID first.
     */
    @Query("SELECT * FROM t_record ORDER BY ID DESC LIMIT :firstIndex, :size ")
    List<Record> findByRangeDesc(int firstIndex, int size);

    @Query("SELECT * FROM t_record ORDER BY ID LIMIT :firstIndex, :size ")
    List<Record> findByRange(int firstIndex, int size);

    @Query("SELECT * FROM t_record WHERE MID = :mid and TID =:tid ORDER BY ID LIMIT :firstIndex,:size ")
    List<Record> findByRange(String mid, String tid, int firstIndex, int size);

    @Query("SELECT * FROM t_record WHERE TRACE_NO = :traceNo")
    List<Record> findByTraceNo(String traceNo);

    @Query("SELECT * FROM t_record WHERE REFER_NO = :referNum")
    List<Record> findByReferNum(String referNum);

    @Query("SELECT * FROM t_record WHERE AUTH_CODE = :authCode")
    List<Record> findByAuthCode(String authCode);

    @Query("SELECT * FROM t_record WHERE OUT_ORDER_NO = :outOrderNo")
    List<Record> findByOutOrderNo(String outOrderNo);

    /**
     * Unlike the other lookups, this one also filters on STATUS and returns only rows whose status
     * is 0.
     */
    @Query("SELECT * FROM t_record WHERE TRANS_TYPE = :transType AND STATUS = 0")
    List<Record> findByTransType(String transType);

    @Query("SELECT * FROM t_record WHERE BIZ_ORDER_NO = :bizOrderNo")
    List<Record> findByQrOrder(String bizOrderNo);

    @Query("SELECT COUNT (*) FROM t_record WHERE MID = :mid and TID =:tid")
    int getCount(String mid, String tid);

    @Query("SELECT COUNT (*) FROM t_record")
    int getCount();

    @RawQuery
    List<Record> findBySql(SupportSQLiteQuery sqlQuery);

    /**
     * The raw query must select a single count value so that Room can map the result to an int.
     */
    @RawQuery
    int getCount(SupportSQLiteQuery sqlQuery);
}
