/*
 * Stores and reads ReversalData rows in the SQLite table T_REVERSAL_DATA through Room. The
 * constructor builds three reusable statements against the one RoomDatabase: insert-or-replace,
 * update by ID, and delete-all. insert, update and deleteAll each run one of these statements
 * inside its own transaction, which commits only if the statement returns without throwing.
 * findAll runs a fresh SELECT, copies each cursor row field by field into a new ReversalData, and
 * always closes the cursor and releases the query afterwards. The two binders, the reader and both
 * SQL strings share one 20-column order, so a column added to one must be added to all of them.
 */
package acquire.database.dao;

import acquire.database.model.ReversalData;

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

public final class ReversalDataDao_Impl implements ReversalDataDao {
  /**
   * Database that compiles every statement here and whose beginTransaction/endTransaction pair
   * wraps each write.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE once and reuses it across calls; its bind method fills the 20
   * placeholders from the entity's getters.
   */
  private final EntityInsertionAdapter<ReversalData> __insertionAdapterOfReversalData;

  /**
   * Update statement with 21 parameters: the 20 SET columns plus the ID used in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ReversalData> __updateAdapterOfReversalData;

  /**
   * Pooled DELETE statement; every acquire must be matched by a release, as deleteAll does in its
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReversalDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReversalData = new EntityInsertionAdapter<ReversalData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so the database assigns the ID for a new row.
        // Any other id that already exists is replaced in full because of OR REPLACE.
        return "INSERT OR REPLACE INTO `T_REVERSAL_DATA` (`ID`,`HAS_SEND`,`MID`,`TID`,`TRANS_TYPE`,`CARD_NO`,`ENTRY_MODE`,`PROCESS_CODE`,`AMOUNT`,`TRACE_NO`,`EXP_DATE`,`FIELD_22`,`CARD_SERIAL_NO`,`SERVER_CODE`,`ORIGINAL_AUTH_CODE`,`CURRENCY_CODE`,`FIELD_55`,`NII`,`date`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReversalData value) {
        // Parameter positions follow the column list above. The id bound at position 1 goes
        // through nullif, so 0 becomes NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHasSend());
        // Each nullable String field is checked first, so that a null stores SQL NULL instead of
        // being handed to bindString.
        if (value.getMid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMid());
        }
        if (value.getTid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTid());
        }
        if (value.getTransType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTransType());
        }
        if (value.getCardNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardNo());
        }
        // entryMode is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(7, value.getEntryMode());
        if (value.getProcessCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProcessCode());
        }
        // amount is bound as a long at position 9. findAll reads it back with getLong, so the full
        // range is kept.
        stmt.bindLong(9, value.getAmount());
        if (value.getTraceNo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTraceNo());
        }
        if (value.getExpDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpDate());
        }
        if (value.getField22() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getField22());
        }
        if (value.getCardSerialNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCardSerialNo());
        }
        if (value.getServerCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getServerCode());
        }
        if (value.getOrigAuthCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrigAuthCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrencyCode());
        }
        if (value.getField55() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getField55());
        }
        if (value.getNii() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNii());
        }
        if (value.getDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTime());
        }
      }
    };
    this.__updateAdapterOfReversalData = new EntityDeletionOrUpdateAdapter<ReversalData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. update then ends
        // its transaction without marking it successful.
        return "UPDATE OR ABORT `T_REVERSAL_DATA` SET `ID` = ?,`HAS_SEND` = ?,`MID` = ?,`TID` = ?,`TRANS_TYPE` = ?,`CARD_NO` = ?,`ENTRY_MODE` = ?,`PROCESS_CODE` = ?,`AMOUNT` = ?,`TRACE_NO` = ?,`EXP_DATE` = ?,`FIELD_22` = ?,`CARD_SERIAL_NO` = ?,`SERVER_CODE` = ?,`ORIGINAL_AUTH_CODE` = ?,`CURRENCY_CODE` = ?,`FIELD_55` = ?,`NII` = ?,`date` = ?,`time` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReversalData value) {
        // Position 1 sets ID to the same value that position 21 matches on, so this statement
        // never changes a row's key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHasSend());
        if (value.getMid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMid());
        }
        if (value.getTid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTid());
        }
        if (value.getTransType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTransType());
        }
        if (value.getCardNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardNo());
        }
        stmt.bindLong(7, value.getEntryMode());
        if (value.getProcessCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProcessCode());
        }
        stmt.bindLong(9, value.getAmount());
        if (value.getTraceNo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTraceNo());
        }
        if (value.getExpDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpDate());
        }
        if (value.getField22() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getField22());
        }
        if (value.getCardSerialNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCardSerialNo());
        }
        if (value.getServerCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getServerCode());
        }
        if (value.getOrigAuthCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrigAuthCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrencyCode());
        }
        if (value.getField55() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getField55());
        }
        if (value.getNii() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNii());
        }
        if (value.getDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTime());
        }
        // The WHERE parameter. If no row has this ID, nothing is written and handle reports 0.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM T_REVERSAL_DATA";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ReversalData rw) {
    // Room check that throws if this blocking call is made inside a suspending transaction.
    // insert, update, deleteAll and findAll each perform it first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that the INSERT OR REPLACE produced for this entity.
      long _result = __insertionAdapterOfReversalData.insertAndReturnId(rw);
      // Marks the transaction for commit. If insertAndReturnId throws, this is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ReversalData rw) {
    __db.assertNotSuspendingTransaction();
    // Counts rows changed by the update. For one entity this is the number of rows whose ID
    // matched: 0 when none did.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds rw through the update adapter and returns the affected-row count from
      // executeUpdateDelete.
      _total +=__updateAdapterOfReversalData.handle(rw);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released only after
    // endTransaction, in the finally block, so it goes back to the pool even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted. On an empty table this is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ReversalData> findAll() {
    final String _sql = "SELECT * FROM T_REVERSAL_DATA";
    // Pooled query with zero bind arguments. It is returned to the pool by release in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is used as returned, with no copying and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any listed column, for example after a schema mismatch.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfHasSend = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_SEND");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfServerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SERVER_CODE");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfNii = CursorUtil.getColumnIndexOrThrow(_cursor, "NII");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<ReversalData> _result = new ArrayList<ReversalData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReversalData _item;
        _item = new ReversalData();
        final int _tmpId;
        // ID, HAS_SEND and ENTRY_MODE map to int fields and are read with getInt, with no isNull
        // check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpHasSend;
        _tmpHasSend = _cursor.getInt(_cursorIndexOfHasSend);
        _item.setHasSend(_tmpHasSend);
        final String _tmpMid;
        // isNull is tested before getString, so an SQL NULL becomes a Java null and is never
        // turned into a string. Every String column below follows the same pattern.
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        _item.setCardNo(_tmpCardNo);
        final int _tmpEntryMode;
        _tmpEntryMode = _cursor.getInt(_cursorIndexOfEntryMode);
        _item.setEntryMode(_tmpEntryMode);
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final long _tmpAmount;
        // AMOUNT is read with getLong, which matches bindLong at position 9 in both binders.
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpExpDate;
        if (_cursor.isNull(_cursorIndexOfExpDate)) {
          _tmpExpDate = null;
        } else {
          _tmpExpDate = _cursor.getString(_cursorIndexOfExpDate);
        }
        _item.setExpDate(_tmpExpDate);
        final String _tmpField22;
        if (_cursor.isNull(_cursorIndexOfField22)) {
          _tmpField22 = null;
        } else {
          _tmpField22 = _cursor.getString(_cursorIndexOfField22);
        }
        _item.setField22(_tmpField22);
        final String _tmpCardSerialNo;
        if (_cursor.isNull(_cursorIndexOfCardSerialNo)) {
          _tmpCardSerialNo = null;
        } else {
          _tmpCardSerialNo = _cursor.getString(_cursorIndexOfCardSerialNo);
        }
        _item.setCardSerialNo(_tmpCardSerialNo);
        final String _tmpServerCode;
        if (_cursor.isNull(_cursorIndexOfServerCode)) {
          _tmpServerCode = null;
        } else {
          _tmpServerCode = _cursor.getString(_cursorIndexOfServerCode);
        }
        _item.setServerCode(_tmpServerCode);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpField55;
        if (_cursor.isNull(_cursorIndexOfField55)) {
          _tmpField55 = null;
        } else {
          _tmpField55 = _cursor.getString(_cursorIndexOfField55);
        }
        _item.setField55(_tmpField55);
        final String _tmpNii;
        if (_cursor.isNull(_cursorIndexOfNii)) {
          _tmpNii = null;
        } else {
          _tmpNii = _cursor.getString(_cursorIndexOfNii);
        }
        _item.setNii(_tmpNii);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        // Rows are added in cursor order. The SELECT has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the mapping succeeds or throws. The cursor is closed first, then the query
      // object goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks for this list. It is empty because every field maps to a plain int, long or String
   * column with no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
