/*
 * Implements MerchantDao on Room, mapping Merchant objects to rows of the ten-column table
 * T_MERCHANT. The constructor builds four reusable statements on the shared RoomDatabase: an
 * insert-or-replace adapter, an update-by-ID adapter and two delete statements. Each write method
 * runs one of them inside its own transaction and returns a row id or an affected-row count. The
 * three read methods follow one pattern. They bind arguments into a pooled RoomSQLiteQuery and run
 * it. They look up column indexes by name and copy each row into a new Merchant. Then they close
 * the cursor and release the query.
 */
package acquire.database.dao;

import acquire.database.model.Merchant;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MerchantDao_Impl implements MerchantDao {
  /**
   * Database that every statement and query in this class runs against; each write brackets its
   * work with this object's beginTransaction and endTransaction.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Merchant into the INSERT OR REPLACE statement; only insert uses it.
   */
  private final EntityInsertionAdapter<Merchant> __insertionAdapterOfMerchant;

  /**
   * Binds a Merchant into the update-by-ID statement; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<Merchant> __updateAdapterOfMerchant;

  /**
   * Reusable DELETE by ID; callers acquire it, bind the ID, and release it afterwards so the next
   * call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable DELETE with no WHERE clause, clearing every row of T_MERCHANT in one execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MerchantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the SQL fixes the bind indexes below: ID is 1, MID is 2, and so on through
    // LAST_RECEIPT at 10. Adding or reordering a column means changing the SQL and the bindings
    // together.
    this.__insertionAdapterOfMerchant = new EntityInsertionAdapter<Merchant>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into SQL NULL, so a Merchant whose ID is still 0 is
        // written with NULL in ID. If ID is the table's integer primary key, SQLite then picks a
        // fresh row id, while ID 7 writes row 7. OR REPLACE means a row that conflicts on a unique
        // or primary key is deleted and replaced rather than failing.
        return "INSERT OR REPLACE INTO `T_MERCHANT` (`ID`,`MID`,`TID`,`CARD_ORGANIZATION`,`BATCH_NO`,`SETTLE_EQUAL`,`SETTLE_STEP`,`SETTLE_DATE`,`SETTLE_TIME`,`LAST_RECEIPT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Merchant value) {
        stmt.bindLong(1, value.getId());
        // Null Strings are bound with bindNull so a missing field is stored as SQL NULL; the same
        // pattern repeats for every text column below.
        if (value.getMid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMid());
        }
        if (value.getTid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTid());
        }
        if (value.getCardOrg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardOrg());
        }
        if (value.getBatchNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBatchNo());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; the readers map any
        // nonzero value back to true.
        _tmp = value.isSettleEqual() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getSettleStep());
        if (value.getSettleDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSettleDate());
        }
        if (value.getSettleTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSettleTime());
        }
        if (value.getLastReceipt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastReceipt());
        }
      }
    };
    // Uses the same ten bindings as the insert adapter, plus the ID again at index 11 for the
    // WHERE clause.
    this.__updateAdapterOfMerchant = new EntityDeletionOrUpdateAdapter<Merchant>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. When no row has the given
        // ID, nothing changes and the count returned is 0.
        return "UPDATE OR ABORT `T_MERCHANT` SET `ID` = ?,`MID` = ?,`TID` = ?,`CARD_ORGANIZATION` = ?,`BATCH_NO` = ?,`SETTLE_EQUAL` = ?,`SETTLE_STEP` = ?,`SETTLE_DATE` = ?,`SETTLE_TIME` = ?,`LAST_RECEIPT` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Merchant value) {
        // Index 1 rewrites ID with its own value, so the row keeps the same ID that index 11
        // matched.
        stmt.bindLong(1, value.getId());
        if (value.getMid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMid());
        }
        if (value.getTid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTid());
        }
        if (value.getCardOrg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardOrg());
        }
        if (value.getBatchNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBatchNo());
        }
        final int _tmp;
        _tmp = value.isSettleEqual() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getSettleStep());
        if (value.getSettleDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSettleDate());
        }
        if (value.getSettleTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSettleTime());
        }
        if (value.getLastReceipt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastReceipt());
        }
        // The eleventh parameter selects the row: the update targets rows whose ID equals the
        // Merchant's current ID.
        stmt.bindLong(11, value.getId());
      }
    };
    // The placeholder matches exactly one ID value; the statement is compiled once and handed out
    // through acquire and release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_MERCHANT WHERE ID = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_MERCHANT ";
        return _query;
      }
    };
  }

  /**
   * Writes one Merchant inside its own transaction and returns the row id SQLite reports for the
   * inserted row.
   */
  @Override
  public long insert(final Merchant merchant) {
    // Room guard against running this blocking call inside a suspending transaction; every method
    // here checks it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMerchant.insertAndReturnId(merchant);
      // Marking success before endTransaction lets the write commit; if insertAndReturnId throws,
      // this step is skipped.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs even on exceptions, and without a prior success mark it rolls back, so
      // a failed insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows whose ID matched the Merchant's ID, or 0 when none did.
   */
  @Override
  public int update(final Merchant merchant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle executes the bound UPDATE and yields its affected-row count, which is added to a
      // total starting at 0.
      _total += __updateAdapterOfMerchant.handle(merchant);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows with the given ID and returns how many were removed; an absent ID gives 0.
   */
  @Override
  public int delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally after the
    // transaction ends, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The ID binds to the single placeholder at index 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes every row and returns how many there were; on an empty table the result is 0.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row of T_MERCHANT into a new list of Merchant objects; an empty table yields an
   * empty list rather than null.
   */
  @Override
  public List<Merchant> findAll() {
    final String _sql = "SELECT * FROM T_MERCHANT";
    // Pooled query with zero bind arguments; it must be released, which the finally block does
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the cursor into memory first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name rather than position, so the mapping holds whatever column
      // order SELECT * returns; a missing column throws IllegalArgumentException before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfSettleEqual = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_EQUAL");
      final int _cursorIndexOfSettleStep = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_STEP");
      final int _cursorIndexOfSettleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_DATE");
      final int _cursorIndexOfSettleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_TIME");
      final int _cursorIndexOfLastReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_RECEIPT");
      // Capacity comes from the row count, so the list does not grow while it fills.
      final List<Merchant> _result = new ArrayList<Merchant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Merchant _item;
        _item = new Merchant();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMid;
        // A SQL NULL column becomes a null String on the Merchant; this check repeats for each
        // text column.
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        _item.setTid(_tmpTid);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final boolean _tmpSettleEqual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSettleEqual);
        // Any nonzero stored value reads as true, so the 1 written by the adapters maps back to
        // true and 0 maps to false.
        _tmpSettleEqual = _tmp != 0;
        _item.setSettleEqual(_tmpSettleEqual);
        final int _tmpSettleStep;
        _tmpSettleStep = _cursor.getInt(_cursorIndexOfSettleStep);
        _item.setSettleStep(_tmpSettleStep);
        final String _tmpSettleDate;
        if (_cursor.isNull(_cursorIndexOfSettleDate)) {
          _tmpSettleDate = null;
        } else {
          _tmpSettleDate = _cursor.getString(_cursorIndexOfSettleDate);
        }
        _item.setSettleDate(_tmpSettleDate);
        final String _tmpSettleTime;
        if (_cursor.isNull(_cursorIndexOfSettleTime)) {
          _tmpSettleTime = null;
        } else {
          _tmpSettleTime = _cursor.getString(_cursorIndexOfSettleTime);
        }
        _item.setSettleTime(_tmpSettleTime);
        final String _tmpLastReceipt;
        if (_cursor.isNull(_cursorIndexOfLastReceipt)) {
          _tmpLastReceipt = null;
        } else {
          _tmpLastReceipt = _cursor.getString(_cursorIndexOfLastReceipt);
        }
        _item.setLastReceipt(_tmpLastReceipt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose MID and TID both equal the arguments. A null argument binds SQL NULL,
   * and because = NULL is never true in SQL, the list is then empty.
   */
  @Override
  public List<Merchant> find(final String mid, final String tid) {
    final String _sql = "SELECT * FROM T_MERCHANT WHERE MID = ? and TID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // mid fills index 1 and tid fills index 2, matching the placeholder order in the SQL.
    if (mid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mid);
    }
    _argIndex = 2;
    if (tid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfSettleEqual = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_EQUAL");
      final int _cursorIndexOfSettleStep = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_STEP");
      final int _cursorIndexOfSettleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_DATE");
      final int _cursorIndexOfSettleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_TIME");
      final int _cursorIndexOfLastReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_RECEIPT");
      final List<Merchant> _result = new ArrayList<Merchant>(_cursor.getCount());
      // Row mapping is identical to findAll: each row becomes a fresh Merchant, NULL text columns
      // stay null, and a nonzero SETTLE_EQUAL reads as true.
      while(_cursor.moveToNext()) {
        final Merchant _item;
        _item = new Merchant();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        _item.setTid(_tmpTid);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final boolean _tmpSettleEqual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSettleEqual);
        _tmpSettleEqual = _tmp != 0;
        _item.setSettleEqual(_tmpSettleEqual);
        final int _tmpSettleStep;
        _tmpSettleStep = _cursor.getInt(_cursorIndexOfSettleStep);
        _item.setSettleStep(_tmpSettleStep);
        final String _tmpSettleDate;
        if (_cursor.isNull(_cursorIndexOfSettleDate)) {
          _tmpSettleDate = null;
        } else {
          _tmpSettleDate = _cursor.getString(_cursorIndexOfSettleDate);
        }
        _item.setSettleDate(_tmpSettleDate);
        final String _tmpSettleTime;
        if (_cursor.isNull(_cursorIndexOfSettleTime)) {
          _tmpSettleTime = null;
        } else {
          _tmpSettleTime = _cursor.getString(_cursorIndexOfSettleTime);
        }
        _item.setSettleTime(_tmpSettleTime);
        final String _tmpLastReceipt;
        if (_cursor.isNull(_cursorIndexOfLastReceipt)) {
          _tmpLastReceipt = null;
        } else {
          _tmpLastReceipt = _cursor.getString(_cursorIndexOfLastReceipt);
        }
        _item.setLastReceipt(_tmpLastReceipt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same release order as findAll, so the pooled query slot can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose CARD_ORGANIZATION equals cardOrg; a null argument matches nothing, for
   * the same reason as in the two-argument find.
   */
  @Override
  public List<Merchant> find(final String cardOrg) {
    final String _sql = "SELECT * FROM T_MERCHANT WHERE CARD_ORGANIZATION = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cardOrg fills the only placeholder, at index 1.
    if (cardOrg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardOrg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfSettleEqual = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_EQUAL");
      final int _cursorIndexOfSettleStep = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_STEP");
      final int _cursorIndexOfSettleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_DATE");
      final int _cursorIndexOfSettleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTLE_TIME");
      final int _cursorIndexOfLastReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_RECEIPT");
      final List<Merchant> _result = new ArrayList<Merchant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Merchant _item;
        _item = new Merchant();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        _item.setTid(_tmpTid);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final boolean _tmpSettleEqual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSettleEqual);
        // Same int-to-boolean rule as the other readers: 0 is false, anything else is true.
        _tmpSettleEqual = _tmp != 0;
        _item.setSettleEqual(_tmpSettleEqual);
        final int _tmpSettleStep;
        _tmpSettleStep = _cursor.getInt(_cursorIndexOfSettleStep);
        _item.setSettleStep(_tmpSettleStep);
        final String _tmpSettleDate;
        if (_cursor.isNull(_cursorIndexOfSettleDate)) {
          _tmpSettleDate = null;
        } else {
          _tmpSettleDate = _cursor.getString(_cursorIndexOfSettleDate);
        }
        _item.setSettleDate(_tmpSettleDate);
        final String _tmpSettleTime;
        if (_cursor.isNull(_cursorIndexOfSettleTime)) {
          _tmpSettleTime = null;
        } else {
          _tmpSettleTime = _cursor.getString(_cursorIndexOfSettleTime);
        }
        _item.setSettleTime(_tmpSettleTime);
        final String _tmpLastReceipt;
        if (_cursor.isNull(_cursorIndexOfLastReceipt)) {
          _tmpLastReceipt = null;
        } else {
          _tmpLastReceipt = _cursor.getString(_cursorIndexOfLastReceipt);
        }
        _item.setLastReceipt(_tmpLastReceipt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally keeps both from leaking when a
      // getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converter classes this DAO depends on; the list is empty because every column
   * here is bound and read as a plain number or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
