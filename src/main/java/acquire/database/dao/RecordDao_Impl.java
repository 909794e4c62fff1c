/*
 * Stores Record objects in the T_RECORD table of a RoomDatabase and reads them back, implementing
 * each RecordDao operation with Room's statement, cursor and query-pool helpers. Writes go through
 * an insertion adapter, an update adapter or one of three shared delete statements, and each write
 * runs in its own transaction that is marked successful only after the SQL returns. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, run it through DBUtil.query, and copy the columns
 * of each cursor row into a new Record. In every case the cursor is closed in a finally block, and
 * any query the method acquired itself is released there too. All methods share the single __db
 * handle and the five write helpers built in the constructor, and every read and write first calls
 * assertNotSuspendingTransaction. The 46 column names must stay in the same order in the insert
 * SQL, the update SQL and both bind methods, and every reader must name the same columns.
 */
package acquire.database.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import acquire.database.model.Record;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and set once in the constructor, so an instance carries no per-call state.
 * Each call keeps its own bindings, cursor and result list in locals, or in the statement it
 * acquires and hands back before returning. The public methods fall into three kinds: writes
 * through the adapters and shared statements, readers that map full rows into Records, and
 * counters that read a single integer.
 */
public final class RecordDao_Impl implements RecordDao {
  /**
   * The database that every statement here is compiled against and every query runs on. The
   * adapters and shared statements are constructed with this same instance, so their transactions,
   * pooled statements and cursors all belong to it. Each method calls
   * assertNotSuspendingTransaction on it before doing any database work.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement described in the constructor and binds a Record into it
   * on each use; insert() is the only method that calls it. The SQL text and the bind body live
   * together in the anonymous subclass below, so a change to the table's columns must touch both.
   */
  private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

  /**
   * Runs the UPDATE OR ABORT statement keyed on ID. update() calls its handle method, which binds
   * the record with the bind body below, executes the statement and reports how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<Record> __updateAdapterOfRecord;

  /**
   * Shared statement that deletes every row of t_record. The no-argument deleteAll() acquires it
   * before opening its transaction and releases it afterwards in the same finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The _1 suffix only tells this field apart from the one above. This statement backs
   * deleteAll(mid, tid), carries two placeholders, and has both of them bound again on every call
   * before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  /**
   * Shared statement for deleteById with a single numeric placeholder, which that method binds
   * with the requested id before executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Wires the five write helpers to the database but runs no SQL itself. Each helper receives its
   * SQL text through createQuery, and that text is only read when the helper needs a compiled
   * statement. Constructing the DAO therefore does not check whether the table or its columns
   * exist.
   */
  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion helper whose createQuery and bind together define the insert. The placeholder
    // order in the SQL and the index passed to each bind call must agree column by column, because
    // nothing checks them against each other.
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Record whose id was never set is written
        // without a key value, while any nonzero id is stored as given. When ID is the table's
        // integer primary key, that NULL lets the database choose the key. OR REPLACE means a row
        // that clashes on a unique constraint is deleted and replaced instead of making the insert
        // fail. There are 46 placeholders, one per listed column, in the same order.
        return "INSERT OR REPLACE INTO `T_RECORD` (`ID`,`MID`,`TID`,`TRANS_TYPE`,`PROCESS_CODE`,`STATUS`,`CARD_NO`,`ENTRY_MODE`,`AMOUNT`,`TIP_AMOUNT`,`BILL_AMOUNT`,`TRACE_NO`,`TIME`,`DATE`,`EXP_DATE`,`FIELD_22`,`CARD_SERIAL_NO`,`TRACK2`,`TRACK3`,`REFER_NO`,`AUTH_CODE`,`RESPONSE_CODE`,`BATCH_NO`,`ORIGINAL_BATCH`,`ORIGINAL_TRACE_NO`,`ORIGINAL_AUTH_CODE`,`ORIGINAL_REFER_NO`,`CARD_ORGANIZATION`,`BATCH_UP_FLAG`,`ORIGINAL_DATE`,`CURRENCY_CODE`,`QR_PAY_CODE`,`BIZ_ORDER_NO`,`FIELD_55`,`SIGN_PATH`,`FREE_SIGN`,`FREE_PIN`,`OUT_ORDER_NO`,`CARD_SN`,`EMV_PRINT_DATA`,`REMARKS`,`CLOUD_RECEIPT_DATA`,`RESPONSE_DATA_CLOUD`,`CLOUD_LOGO_PATH`,`CLOUD_FOOTER_LOGO_PATH`,`MW_REFERENCE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Record into the compiled insert statement. Bind position n is the nth column in
      // the INSERT list: position 1 is ID, 6 is STATUS, 9 is AMOUNT, 29 is BATCH_UP_FLAG and 46 is
      // MW_REFERENCE. Moving a single line out of order would not raise an error; it would store
      // values under the wrong column names.
      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        // The raw id is bound here, and the SQL's nullif decides whether it becomes NULL. An id of
        // 0 therefore produces a key chosen by the database, while an id of 42 is stored as 42 and
        // replaces any existing row that has ID 42.
        stmt.bindLong(1, value.getId());
        // Android's bindString does not accept null, so each nullable text field is tested first
        // and written as SQL NULL when it is missing. The readers later detect that NULL with
        // isNull and turn it back into a Java null, so null values survive a full round trip.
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
        if (value.getTransType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransType());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProcessCode());
        }
        // Status is a primitive int, so it needs no null test and is widened to long for bindLong.
        // A Record that never set its status stores the field's default value rather than NULL.
        stmt.bindLong(6, value.getStatus());
        if (value.getCardNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardNo());
        }
        // Entry mode and the three amounts that follow are numeric and are bound directly with
        // bindLong. Only text columns can be NULL on insert; numeric columns always receive a
        // number.
        stmt.bindLong(8, value.getEntryMode());
        // AMOUNT, TIP_AMOUNT and BILL_AMOUNT are longs bound unchanged. No scaling, rounding or
        // currency handling happens here, so an amount of 1050 on the Record is stored as 1050 and
        // is read back with getLong as 1050.
        stmt.bindLong(9, value.getAmount());
        stmt.bindLong(10, value.getTipAmount());
        stmt.bindLong(11, value.getBillAmount());
        // TRACE_NO is stored as text, not as a number. findByTraceNo later matches it with a text
        // argument, so the exact characters written here are what a later lookup must supply.
        if (value.getTraceNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTraceNo());
        }
        if (value.getTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTime());
        }
        if (value.getDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDate());
        }
        if (value.getExpDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExpDate());
        }
        if (value.getField22() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getField22());
        }
        if (value.getCardSerialNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCardSerialNo());
        }
        // TRACK2 and TRACK3 are written exactly as the Record holds them. This DAO applies no
        // masking or transformation to any column, so whatever the caller sets is what the table
        // stores.
        if (value.getTrack2() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTrack2());
        }
        if (value.getTrack3() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTrack3());
        }
        if (value.getReferNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReferNo());
        }
        if (value.getAuthCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAuthCode());
        }
        if (value.getResponseCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getResponseCode());
        }
        if (value.getBatchNo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBatchNo());
        }
        if (value.getOrigBatch() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrigBatch());
        }
        if (value.getOrigTraceNo() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOrigTraceNo());
        }
        if (value.getOrigAuthCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrigAuthCode());
        }
        if (value.getOrigReferNo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrigReferNo());
        }
        // CARD_ORGANIZATION is filled from getCardOrg. The column name and the accessor name
        // differ, so a text search for one name will not find the other.
        if (value.getCardOrg() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCardOrg());
        }
        // SQLite has no boolean type, so the flag is stored as the integer 1 for true and 0 for
        // false. The readers turn it back into a boolean with a != 0 test.
        final int _tmp;
        _tmp = value.isBatchUpFlag() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        if (value.getOrigDate() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrigDate());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCurrencyCode());
        }
        if (value.getQrPayCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getQrPayCode());
        }
        // BIZ_ORDER_NO at position 33 is the column that findByQrOrder filters on. QR_PAY_CODE
        // just before it is a separate column that no query in this DAO searches by.
        if (value.getBizOrderNo() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBizOrderNo());
        }
        if (value.getField55() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getField55());
        }
        if (value.getSignPath() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSignPath());
        }
        // FREE_SIGN and FREE_PIN use the same 1/0 encoding as BATCH_UP_FLAG, at positions 36 and
        // 37, directly after SIGN_PATH at 35.
        final int _tmp_1;
        _tmp_1 = value.isFreeSign() ? 1 : 0;
        stmt.bindLong(36, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFreePin() ? 1 : 0;
        stmt.bindLong(37, _tmp_2);
        // OUT_ORDER_NO at position 38 is the column that findByOutOrderNo matches. A null here
        // leaves the row out of every such lookup, because NULL is never equal to a bound
        // argument.
        if (value.getOutOrderNo() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getOutOrderNo());
        }
        if (value.getCardSn() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCardSn());
        }
        if (value.getEmvPrintData() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEmvPrintData());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getRemarks());
        }
        // The four cloud-related text columns, 42 to 45, use the same null-or-string pattern. They
        // are stored as opaque strings, and nothing in this DAO parses or checks their content.
        if (value.getCloudReceiptData() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCloudReceiptData());
        }
        if (value.getResponseDataCloud() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getResponseDataCloud());
        }
        if (value.getCloudLogoPath() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getCloudLogoPath());
        }
        if (value.getCloudFooterLogoPath() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCloudFooterLogoPath());
        }
        // MW_REFERENCE takes its value from getMiddlewareReference. Index 46 is the last
        // placeholder, so adding a column means extending the column list, the VALUES list and
        // this bind sequence at the same position, and then doing the same in the update adapter
        // and every reader.
        if (value.getMiddlewareReference() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getMiddlewareReference());
        }
      }
    };
    // Update helper. Its handle method binds a Record with the bind body below, executes the
    // UPDATE and returns the number of rows it changed, which update() passes back to its caller.
    this.__updateAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all 46 columns of the row whose ID equals the record's id, so every field of
        // the Record replaces the stored one. OR ABORT makes a constraint violation stop the
        // statement and throw. Because update() runs it inside a transaction that is never marked
        // successful in that case, nothing from that call is committed. The WHERE placeholder is
        // the 47th.
        return "UPDATE OR ABORT `T_RECORD` SET `ID` = ?,`MID` = ?,`TID` = ?,`TRANS_TYPE` = ?,`PROCESS_CODE` = ?,`STATUS` = ?,`CARD_NO` = ?,`ENTRY_MODE` = ?,`AMOUNT` = ?,`TIP_AMOUNT` = ?,`BILL_AMOUNT` = ?,`TRACE_NO` = ?,`TIME` = ?,`DATE` = ?,`EXP_DATE` = ?,`FIELD_22` = ?,`CARD_SERIAL_NO` = ?,`TRACK2` = ?,`TRACK3` = ?,`REFER_NO` = ?,`AUTH_CODE` = ?,`RESPONSE_CODE` = ?,`BATCH_NO` = ?,`ORIGINAL_BATCH` = ?,`ORIGINAL_TRACE_NO` = ?,`ORIGINAL_AUTH_CODE` = ?,`ORIGINAL_REFER_NO` = ?,`CARD_ORGANIZATION` = ?,`BATCH_UP_FLAG` = ?,`ORIGINAL_DATE` = ?,`CURRENCY_CODE` = ?,`QR_PAY_CODE` = ?,`BIZ_ORDER_NO` = ?,`FIELD_55` = ?,`SIGN_PATH` = ?,`FREE_SIGN` = ?,`FREE_PIN` = ?,`OUT_ORDER_NO` = ?,`CARD_SN` = ?,`EMV_PRINT_DATA` = ?,`REMARKS` = ?,`CLOUD_RECEIPT_DATA` = ?,`RESPONSE_DATA_CLOUD` = ?,`CLOUD_LOGO_PATH` = ?,`CLOUD_FOOTER_LOGO_PATH` = ?,`MW_REFERENCE` = ? WHERE `ID` = ?";
      }

      // Binds positions 1 to 46 exactly as the insert adapter's bind does, then binds the id a
      // second time for the WHERE clause. The two bind bodies must stay identical except for that
      // final line, or updates would shift values between columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        // ID is set to its own value, so the row keeps its key. No nullif is applied in this
        // statement: a Record whose id is 0 binds 0 both here and in the WHERE clause, and it
        // changes a row only if one is stored with ID 0.
        stmt.bindLong(1, value.getId());
        // Null text fields are written as NULL here too, so an update clears any stored value the
        // Record no longer holds. There is no way to skip a column in this statement.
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
        if (value.getTransType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransType());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProcessCode());
        }
        stmt.bindLong(6, value.getStatus());
        if (value.getCardNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardNo());
        }
        stmt.bindLong(8, value.getEntryMode());
        // The amounts overwrite the stored ones in full. A Record built by findBySql from a query
        // that left some columns out carries default values in those fields, and updating it
        // writes those defaults over the real values.
        stmt.bindLong(9, value.getAmount());
        stmt.bindLong(10, value.getTipAmount());
        stmt.bindLong(11, value.getBillAmount());
        // TRACE_NO is overwritten like every other column. The row is located only by ID, so
        // changing a trace number on a Record and updating it moves that number to the row with
        // the same id.
        if (value.getTraceNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTraceNo());
        }
        if (value.getTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTime());
        }
        if (value.getDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDate());
        }
        if (value.getExpDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExpDate());
        }
        if (value.getField22() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getField22());
        }
        if (value.getCardSerialNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCardSerialNo());
        }
        if (value.getTrack2() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTrack2());
        }
        if (value.getTrack3() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTrack3());
        }
        if (value.getReferNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReferNo());
        }
        if (value.getAuthCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAuthCode());
        }
        if (value.getResponseCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getResponseCode());
        }
        if (value.getBatchNo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBatchNo());
        }
        if (value.getOrigBatch() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrigBatch());
        }
        if (value.getOrigTraceNo() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOrigTraceNo());
        }
        if (value.getOrigAuthCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrigAuthCode());
        }
        if (value.getOrigReferNo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrigReferNo());
        }
        if (value.getCardOrg() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCardOrg());
        }
        // The boolean flags are again written as 1 or 0, so an update always replaces them. A
        // stored 1 that was read as true and saved back stays 1.
        final int _tmp;
        _tmp = value.isBatchUpFlag() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        if (value.getOrigDate() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrigDate());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCurrencyCode());
        }
        if (value.getQrPayCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getQrPayCode());
        }
        if (value.getBizOrderNo() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBizOrderNo());
        }
        if (value.getField55() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getField55());
        }
        if (value.getSignPath() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSignPath());
        }
        // FREE_SIGN and FREE_PIN occupy positions 36 and 37 in the SET list, just as they do in
        // the insert, which keeps the two bind bodies line-for-line comparable.
        final int _tmp_1;
        _tmp_1 = value.isFreeSign() ? 1 : 0;
        stmt.bindLong(36, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFreePin() ? 1 : 0;
        stmt.bindLong(37, _tmp_2);
        if (value.getOutOrderNo() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getOutOrderNo());
        }
        if (value.getCardSn() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCardSn());
        }
        if (value.getEmvPrintData() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEmvPrintData());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getRemarks());
        }
        if (value.getCloudReceiptData() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCloudReceiptData());
        }
        if (value.getResponseDataCloud() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getResponseDataCloud());
        }
        if (value.getCloudLogoPath() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getCloudLogoPath());
        }
        if (value.getCloudFooterLogoPath() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCloudFooterLogoPath());
        }
        // MW_REFERENCE is the last SET column, at index 46. The next binding belongs to the WHERE
        // clause, not to a column.
        if (value.getMiddlewareReference() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getMiddlewareReference());
        }
        // Position 47 is the WHERE key. For a Record with id 15 this runs SET ID = 15, ... WHERE
        // ID = 15. If no row has ID 15, nothing changes and update() returns 0; unlike insert,
        // this path never creates a row.
        stmt.bindLong(47, value.getId());
      }
    };
    // Statement with no placeholders, so deleteAll() executes it without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is deleted. SQLite matches table names without regard to
        // case, so t_record here and T_RECORD in the adapters name the same table.
        final String _query = "DELETE FROM t_record ";
        return _query;
      }
    };
    // Backs deleteAll(mid, tid). Both placeholders are bound by that method every time it acquires
    // the statement, so no value carries over from an earlier call.
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a row is removed only when its MID and TID both match the
        // pair. The parentheses around each placeholder change nothing. A null argument is bound
        // as NULL, and MID = NULL is never true in SQL, so a null mid or tid deletes nothing.
        final String _query = "DELETE FROM t_record WHERE MID = (?) and TID=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by the ID column. When ID is unique this removes at most one row, and deleteById
        // reports 0 or 1.
        final String _query = "DELETE FROM t_record WHERE ID = (?)";
        return _query;
      }
    };
  }

  /**
   * Adds a record, or replaces one that clashes on a unique constraint, and returns the rowid that
   * insertAndReturnId reports for the written row. For a Record whose id is 0, that is how the
   * caller learns the key the database assigned.
   */
  @Override
  public long insert(final Record record) {
    // Stops before any SQL runs when Room flags the calling context as belonging to a suspending
    // transaction that this thread does not hold. The same guard starts every read and write in
    // this class.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the caller already holds one on this database,
    // this one nests inside it, and the outer transaction decides whether the change is finally
    // committed.
    __db.beginTransaction();
    try {
      // Binds the record through the adapter, executes the INSERT OR REPLACE and returns the
      // rowid. Any exception, such as a constraint that OR REPLACE cannot resolve, skips the next
      // line.
      long _result = __insertionAdapterOfRecord.insertAndReturnId(record);
      // Marks success only after the insert has returned. If it threw, this line is skipped and
      // endTransaction rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing or rolling back, even when the insert threw, so
      // this call never leaves an open transaction on __db.
      __db.endTransaction();
    }
  }

  /**
   * Writes every column of an existing record, found by its id, and returns how many rows changed:
   * the count of rows whose ID matched, or 0 when none did. A Record that is not yet stored must
   * go through insert instead.
   */
  @Override
  public int update(final Record record) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and receives the single handle result. It is returned unchanged as 0 when
    // no row matches the id.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the record with the update bind above and executes it. An exception here,
      // including an OR ABORT constraint failure, skips the success mark, so the finally block
      // rolls the update back.
      _total +=__updateAdapterOfRecord.handle(record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every record and returns how many were deleted, which is 0 for an empty table. The
   * delete and its row count are taken inside one transaction.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only in the
    // finally block after it ends, so this call keeps it for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed, and that number becomes
      // the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returning the statement happens in the same finally block, after endTransaction, so it
      // runs whether the delete succeeded or threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes only the rows whose MID and TID both equal the arguments, and returns how many were
   * removed. With three rows stored for one pair and two for another, passing the first pair
   * removes 3 and leaves the other 2.
   */
  @Override
  public int deleteAll(final String mid, final String tid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    // Arguments are bound before the transaction starts. Index 1 is the MID placeholder and index
    // 2 the TID one, in the order they appear in the SQL.
    int _argIndex = 1;
    // bindString cannot take null, so a null mid is bound as SQL NULL. Because MID = NULL never
    // matches, a null argument makes this method delete nothing and return 0.
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mid);
    }
    _argIndex = 2;
    if (tid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tid);
    }
    // The delete and its success mark run in one transaction, which is committed only if
    // executeUpdateDelete returns normally.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back with its two bindings still set; the next call binds both
      // positions again before executing, so no stale value is used.
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  /**
   * Deletes the row with the given ID and returns the number removed, which is 0 when no row has
   * that ID.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The long id fills the only placeholder. Unlike the insert there is no nullif here, so an id
    // of 0 matches only a row actually stored with ID 0.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, and a successful run of the
      // transaction commits them.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Loads every stored record and copies each column of each row into a Record.
  @Override
  public List<Record> findAll() {
    // No WHERE or ORDER BY, so every row is returned, in whatever order SQLite produces. Callers
    // that need a fixed order should use findByRange or findByRangeDesc, which sort by ID.
    final String _sql = "SELECT * FROM t_record";
    // Takes a pooled query object sized for 0 arguments. It must be handed back with release,
    // which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the SQL on __db. The false asks for no copy of the cursor and the null
    // passes no cancellation signal, so the returned cursor is used directly and has to be closed
    // by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow resolves each column name to its position once, before the loop, and
      // throws if the result lacks that column. A table missing any of these 46 columns therefore
      // makes the whole call fail instead of returning partly filled records.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
      final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
      final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
      final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
      final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
      final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
      final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
      final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
      final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
      final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
      final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
      final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
      final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
      final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
      final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
      // The list is presized from the cursor's row count so it does not have to grow. An empty
      // table gives an empty list, never null.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop by returning false after the last one.
      while (_cursor.moveToNext()) {
        final Record _item;
        // A new Record for each row, filled through its setters. No object is shared between rows,
        // so callers can change the returned items independently.
        _item = new Record();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMid;
        // Each text column is tested with isNull before getString, so a stored NULL becomes a Java
        // null on the Record rather than some placeholder value. The same pattern repeats for
        // every string column below.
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
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final int _tmpStatus;
        // STATUS is read as an int with no null test, like ENTRY_MODE and the three amounts
        // further down. Only text columns get the isNull check.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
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
        final long _tmpAmount;
        // AMOUNT, TIP_AMOUNT and BILL_AMOUNT are read with getLong, the same width the writers
        // bind them with, so values beyond the int range come back unchanged.
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpTipAmount;
        _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final long _tmpBillAmount;
        _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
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
        final String _tmpTrack2;
        if (_cursor.isNull(_cursorIndexOfTrack2)) {
          _tmpTrack2 = null;
        } else {
          _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
        }
        _item.setTrack2(_tmpTrack2);
        final String _tmpTrack3;
        if (_cursor.isNull(_cursorIndexOfTrack3)) {
          _tmpTrack3 = null;
        } else {
          _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
        }
        _item.setTrack3(_tmpTrack3);
        final String _tmpReferNo;
        if (_cursor.isNull(_cursorIndexOfReferNo)) {
          _tmpReferNo = null;
        } else {
          _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
        }
        _item.setReferNo(_tmpReferNo);
        final String _tmpAuthCode;
        if (_cursor.isNull(_cursorIndexOfAuthCode)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        }
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final String _tmpOrigBatch;
        if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
          _tmpOrigBatch = null;
        } else {
          _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
        }
        // ORIGINAL_BATCH feeds setOrigBatch. The readers name columns as stored in the table, not
        // as the Record calls its fields, so renaming a Java property does not change which column
        // it is read from.
        _item.setOrigBatch(_tmpOrigBatch);
        final String _tmpOrigTraceNo;
        if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
          _tmpOrigTraceNo = null;
        } else {
          _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
        }
        _item.setOrigTraceNo(_tmpOrigTraceNo);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpOrigReferNo;
        if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
          _tmpOrigReferNo = null;
        } else {
          _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
        }
        _item.setOrigReferNo(_tmpOrigReferNo);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final boolean _tmpBatchUpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
        // Any nonzero stored value becomes true. The writers only store 1 or 0, but a row holding
        // 2 would also read as true, and saving that Record back would store 1.
        _tmpBatchUpFlag = _tmp != 0;
        _item.setBatchUpFlag(_tmpBatchUpFlag);
        final String _tmpOrigDate;
        if (_cursor.isNull(_cursorIndexOfOrigDate)) {
          _tmpOrigDate = null;
        } else {
          _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
        }
        _item.setOrigDate(_tmpOrigDate);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQrPayCode;
        if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
          _tmpQrPayCode = null;
        } else {
          _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
        }
        _item.setQrPayCode(_tmpQrPayCode);
        final String _tmpBizOrderNo;
        if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
          _tmpBizOrderNo = null;
        } else {
          _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
        }
        _item.setBizOrderNo(_tmpBizOrderNo);
        final String _tmpField55;
        if (_cursor.isNull(_cursorIndexOfField55)) {
          _tmpField55 = null;
        } else {
          _tmpField55 = _cursor.getString(_cursorIndexOfField55);
        }
        _item.setField55(_tmpField55);
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _item.setSignPath(_tmpSignPath);
        final boolean _tmpFreeSign;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        _tmpFreePin = _tmp_2 != 0;
        _item.setFreePin(_tmpFreePin);
        final String _tmpOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
          _tmpOutOrderNo = null;
        } else {
          _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        }
        _item.setOutOrderNo(_tmpOutOrderNo);
        final String _tmpCardSn;
        if (_cursor.isNull(_cursorIndexOfCardSn)) {
          _tmpCardSn = null;
        } else {
          _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
        }
        _item.setCardSn(_tmpCardSn);
        final String _tmpEmvPrintData;
        if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
          _tmpEmvPrintData = null;
        } else {
          _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
        }
        _item.setEmvPrintData(_tmpEmvPrintData);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpCloudReceiptData;
        if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
          _tmpCloudReceiptData = null;
        } else {
          _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
        }
        _item.setCloudReceiptData(_tmpCloudReceiptData);
        final String _tmpResponseDataCloud;
        if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
          _tmpResponseDataCloud = null;
        } else {
          _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
        }
        _item.setResponseDataCloud(_tmpResponseDataCloud);
        final String _tmpCloudLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
          _tmpCloudLogoPath = null;
        } else {
          _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
        }
        _item.setCloudLogoPath(_tmpCloudLogoPath);
        final String _tmpCloudFooterLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
          _tmpCloudFooterLogoPath = null;
        } else {
          _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
        }
        _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
        final String _tmpMiddlewareReference;
        if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
          _tmpMiddlewareReference = null;
        } else {
          _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
        }
        // MW_REFERENCE is the last of the 46 columns copied. The item is then added, so the list
        // keeps the cursor's row order.
        _item.setMiddlewareReference(_tmpMiddlewareReference);
        _result.add(_item);
      }
      // The list is returned only after every row has been mapped. The cursor is not kept, so the
      // Records stay usable after it is closed.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so a failure
      // while mapping any row still frees them, and the partly built list is discarded.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every record for one MID and TID pair, mapped exactly as findAll maps its rows. A null
   * for either argument gives an empty list, because equality with NULL is never true.
   */
  @Override
  public List<Record> findAll(final String mid, final String tid) {
    // Two placeholders, MID first and then TID. Each is compared with =, so only exact text
    // matches are returned, and with no ORDER BY the row order is not defined.
    final String _sql = "SELECT * FROM t_record WHERE MID = ? and TID =?";
    // The 2 is the argument count of the pooled query and must equal the number of placeholders
    // bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding starts at index 1, SQLite's first placeholder position. A null mid is bound as NULL
    // instead of being passed to bindString.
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
    // Here the assertion follows the binding. Binding only fills the in-memory query object and
    // does not touch the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      // Only in this method are the FIELD_22 and FIELD_55 locals spelled with an underscore; the
      // column names passed to the lookup match every other reader.
      final int _cursorIndexOfField_22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
      final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
      final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
      final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
      final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
      final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
      final int _cursorIndexOfField_55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
      final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
      final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
      final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
      final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
      final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
      final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
      final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
      final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
      // The list is sized from the cursor's count, so a pair with no stored rows returns an empty
      // list rather than null.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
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
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpTipAmount;
        _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final long _tmpBillAmount;
        _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpExpDate;
        if (_cursor.isNull(_cursorIndexOfExpDate)) {
          _tmpExpDate = null;
        } else {
          _tmpExpDate = _cursor.getString(_cursorIndexOfExpDate);
        }
        _item.setExpDate(_tmpExpDate);
        final String _tmpField_22;
        if (_cursor.isNull(_cursorIndexOfField_22)) {
          _tmpField_22 = null;
        } else {
          _tmpField_22 = _cursor.getString(_cursorIndexOfField_22);
        }
        // setField22 receives the FIELD_22 value. The column name keeps its underscore while the
        // setter drops it, and only the quoted column string decides what is read.
        _item.setField22(_tmpField_22);
        final String _tmpCardSerialNo;
        if (_cursor.isNull(_cursorIndexOfCardSerialNo)) {
          _tmpCardSerialNo = null;
        } else {
          _tmpCardSerialNo = _cursor.getString(_cursorIndexOfCardSerialNo);
        }
        _item.setCardSerialNo(_tmpCardSerialNo);
        final String _tmpTrack2;
        if (_cursor.isNull(_cursorIndexOfTrack2)) {
          _tmpTrack2 = null;
        } else {
          _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
        }
        _item.setTrack2(_tmpTrack2);
        final String _tmpTrack3;
        if (_cursor.isNull(_cursorIndexOfTrack3)) {
          _tmpTrack3 = null;
        } else {
          _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
        }
        _item.setTrack3(_tmpTrack3);
        final String _tmpReferNo;
        if (_cursor.isNull(_cursorIndexOfReferNo)) {
          _tmpReferNo = null;
        } else {
          _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
        }
        _item.setReferNo(_tmpReferNo);
        final String _tmpAuthCode;
        if (_cursor.isNull(_cursorIndexOfAuthCode)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        }
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final String _tmpOrigBatch;
        if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
          _tmpOrigBatch = null;
        } else {
          _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
        }
        _item.setOrigBatch(_tmpOrigBatch);
        final String _tmpOrigTraceNo;
        if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
          _tmpOrigTraceNo = null;
        } else {
          _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
        }
        _item.setOrigTraceNo(_tmpOrigTraceNo);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpOrigReferNo;
        if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
          _tmpOrigReferNo = null;
        } else {
          _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
        }
        _item.setOrigReferNo(_tmpOrigReferNo);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final boolean _tmpBatchUpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
        _tmpBatchUpFlag = _tmp != 0;
        _item.setBatchUpFlag(_tmpBatchUpFlag);
        final String _tmpOrigDate;
        if (_cursor.isNull(_cursorIndexOfOrigDate)) {
          _tmpOrigDate = null;
        } else {
          _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
        }
        _item.setOrigDate(_tmpOrigDate);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQrPayCode;
        if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
          _tmpQrPayCode = null;
        } else {
          _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
        }
        _item.setQrPayCode(_tmpQrPayCode);
        final String _tmpBizOrderNo;
        if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
          _tmpBizOrderNo = null;
        } else {
          _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
        }
        _item.setBizOrderNo(_tmpBizOrderNo);
        final String _tmpField_55;
        if (_cursor.isNull(_cursorIndexOfField_55)) {
          _tmpField_55 = null;
        } else {
          _tmpField_55 = _cursor.getString(_cursorIndexOfField_55);
        }
        // FIELD_55 follows the same pattern: text read through isNull, then passed to setField55
        // without any parsing here.
        _item.setField55(_tmpField_55);
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _item.setSignPath(_tmpSignPath);
        final boolean _tmpFreeSign;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        _tmpFreePin = _tmp_2 != 0;
        _item.setFreePin(_tmpFreePin);
        final String _tmpOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
          _tmpOutOrderNo = null;
        } else {
          _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        }
        _item.setOutOrderNo(_tmpOutOrderNo);
        final String _tmpCardSn;
        if (_cursor.isNull(_cursorIndexOfCardSn)) {
          _tmpCardSn = null;
        } else {
          _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
        }
        _item.setCardSn(_tmpCardSn);
        final String _tmpEmvPrintData;
        if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
          _tmpEmvPrintData = null;
        } else {
          _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
        }
        _item.setEmvPrintData(_tmpEmvPrintData);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpCloudReceiptData;
        if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
          _tmpCloudReceiptData = null;
        } else {
          _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
        }
        _item.setCloudReceiptData(_tmpCloudReceiptData);
        final String _tmpResponseDataCloud;
        if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
          _tmpResponseDataCloud = null;
        } else {
          _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
        }
        _item.setResponseDataCloud(_tmpResponseDataCloud);
        final String _tmpCloudLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
          _tmpCloudLogoPath = null;
        } else {
          _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
        }
        _item.setCloudLogoPath(_tmpCloudLogoPath);
        final String _tmpCloudFooterLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
          _tmpCloudFooterLogoPath = null;
        } else {
          _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
        }
        _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
        final String _tmpMiddlewareReference;
        if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
          _tmpMiddlewareReference = null;
        } else {
          _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
        }
        _item.setMiddlewareReference(_tmpMiddlewareReference);
        _result.add(_item);
      }
      // Every record in the list has the requested MID and TID, because the WHERE clause filtered
      // them before mapping.
      return _result;
    } finally {
      // The cursor and the pooled query are freed here even when a column lookup threw before the
      // loop started.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a ranged query on the record table, newest first, and maps each row to a Record.
   */
  @Override
  public List<Record> findByRangeDesc(final int firstIndex, final int size) {
    // LIMIT a, b in SQLite skips a rows and then takes b, so the first placeholder is the offset
    // and the second the page length. With firstIndex 10 and size 5 on IDs 1 to 30, this returns
    // IDs 20, 19, 18, 17 and 16.
    final String _sql = "SELECT * FROM t_record ORDER BY ID DESC LIMIT ?, ? ";
    // Two arguments, the offset and the count, both bound as integers below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int arguments widen to long for bindLong. A negative size makes SQLite apply no upper
    // limit, and a firstIndex at or beyond the number of rows returns an empty list.
    _statement.bindLong(_argIndex, firstIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    // The LIMIT is applied by SQLite before the cursor is built, so only the requested page is
    // mapped into Records.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in the other readers, every column must be present, or getColumnIndexOrThrow aborts the
      // page before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
      final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
      final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
      final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
      final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
      final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
      final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
      final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
      final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
      final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
      final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
      final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
      final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
      final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
      final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
      // Holds at most size items, because the LIMIT has already trimmed the result the cursor
      // sees.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
        final int _tmpId;
        // Rows arrive highest ID first, so the first item added has the largest id on this page,
        // and the next page starts below the last id here.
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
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
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpTipAmount;
        _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final long _tmpBillAmount;
        _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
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
        final String _tmpTrack2;
        if (_cursor.isNull(_cursorIndexOfTrack2)) {
          _tmpTrack2 = null;
        } else {
          _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
        }
        _item.setTrack2(_tmpTrack2);
        final String _tmpTrack3;
        if (_cursor.isNull(_cursorIndexOfTrack3)) {
          _tmpTrack3 = null;
        } else {
          _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
        }
        _item.setTrack3(_tmpTrack3);
        final String _tmpReferNo;
        if (_cursor.isNull(_cursorIndexOfReferNo)) {
          _tmpReferNo = null;
        } else {
          _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
        }
        _item.setReferNo(_tmpReferNo);
        final String _tmpAuthCode;
        if (_cursor.isNull(_cursorIndexOfAuthCode)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        }
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final String _tmpOrigBatch;
        if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
          _tmpOrigBatch = null;
        } else {
          _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
        }
        _item.setOrigBatch(_tmpOrigBatch);
        final String _tmpOrigTraceNo;
        if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
          _tmpOrigTraceNo = null;
        } else {
          _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
        }
        _item.setOrigTraceNo(_tmpOrigTraceNo);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpOrigReferNo;
        if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
          _tmpOrigReferNo = null;
        } else {
          _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
        }
        _item.setOrigReferNo(_tmpOrigReferNo);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final boolean _tmpBatchUpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
        // BATCH_UP_FLAG comes back through getInt and a != 0 test, the reverse of the 1/0 encoding
        // the writers use.
        _tmpBatchUpFlag = _tmp != 0;
        _item.setBatchUpFlag(_tmpBatchUpFlag);
        final String _tmpOrigDate;
        if (_cursor.isNull(_cursorIndexOfOrigDate)) {
          _tmpOrigDate = null;
        } else {
          _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
        }
        _item.setOrigDate(_tmpOrigDate);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQrPayCode;
        if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
          _tmpQrPayCode = null;
        } else {
          _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
        }
        _item.setQrPayCode(_tmpQrPayCode);
        final String _tmpBizOrderNo;
        if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
          _tmpBizOrderNo = null;
        } else {
          _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
        }
        _item.setBizOrderNo(_tmpBizOrderNo);
        final String _tmpField55;
        if (_cursor.isNull(_cursorIndexOfField55)) {
          _tmpField55 = null;
        } else {
          _tmpField55 = _cursor.getString(_cursorIndexOfField55);
        }
        _item.setField55(_tmpField55);
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _item.setSignPath(_tmpSignPath);
        final boolean _tmpFreeSign;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        _tmpFreePin = _tmp_2 != 0;
        _item.setFreePin(_tmpFreePin);
        final String _tmpOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
          _tmpOutOrderNo = null;
        } else {
          _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        }
        _item.setOutOrderNo(_tmpOutOrderNo);
        final String _tmpCardSn;
        if (_cursor.isNull(_cursorIndexOfCardSn)) {
          _tmpCardSn = null;
        } else {
          _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
        }
        // CARD_SN and CARD_SERIAL_NO are separate columns with separate setters. Both are copied,
        // and neither one fills the other.
        _item.setCardSn(_tmpCardSn);
        final String _tmpEmvPrintData;
        if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
          _tmpEmvPrintData = null;
        } else {
          _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
        }
        _item.setEmvPrintData(_tmpEmvPrintData);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpCloudReceiptData;
        if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
          _tmpCloudReceiptData = null;
        } else {
          _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
        }
        _item.setCloudReceiptData(_tmpCloudReceiptData);
        final String _tmpResponseDataCloud;
        if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
          _tmpResponseDataCloud = null;
        } else {
          _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
        }
        _item.setResponseDataCloud(_tmpResponseDataCloud);
        final String _tmpCloudLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
          _tmpCloudLogoPath = null;
        } else {
          _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
        }
        _item.setCloudLogoPath(_tmpCloudLogoPath);
        final String _tmpCloudFooterLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
          _tmpCloudFooterLogoPath = null;
        } else {
          _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
        }
        _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
        final String _tmpMiddlewareReference;
        if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
          _tmpMiddlewareReference = null;
        } else {
          _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
        }
        _item.setMiddlewareReference(_tmpMiddlewareReference);
        _result.add(_item);
      }
      // The page is returned in descending ID order, the order the SQL produced.
      return _result;
    } finally {
      // Cleanup runs in finally whether the page was empty, full or interrupted by an exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same paging as findByRangeDesc, but ascending by ID, so firstIndex 0 starts at the lowest ID.
   * With IDs 5, 8, 9 and 12, firstIndex 0 and size 3 return 5, 8 and 9, and firstIndex 3 returns
   * only 12.
   */
  @Override
  public List<Record> findByRange(final int firstIndex, final int size) {
    // ORDER BY ID gives a fixed page order, so successive calls with firstIndex 0, size, 2 times
    // size and so on visit each row once, as long as the table does not change between calls.
    final String _sql = "SELECT * FROM t_record ORDER BY ID LIMIT ?, ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // firstIndex fills the first LIMIT slot, the offset, and size fills the second, the count;
    // swapping them would return a different slice.
    _statement.bindLong(_argIndex, firstIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    // The cursor holds only the rows of this page, already sorted ascending.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per call, not once per row, and then reused for every
      // row of the page.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
      final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
      final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
      final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
      final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
      final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
      final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
      final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
      final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
      final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
      final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
      final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
      final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
      final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
      final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
      // Sized from the page's row count, which is never more than size.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      // Each step of the loop maps one row, lowest ID first.
      while (_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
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
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpTipAmount;
        _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final long _tmpBillAmount;
        _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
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
        // FIELD_22 is copied as text, null when the stored value is NULL.
        _item.setField22(_tmpField22);
        final String _tmpCardSerialNo;
        if (_cursor.isNull(_cursorIndexOfCardSerialNo)) {
          _tmpCardSerialNo = null;
        } else {
          _tmpCardSerialNo = _cursor.getString(_cursorIndexOfCardSerialNo);
        }
        _item.setCardSerialNo(_tmpCardSerialNo);
        final String _tmpTrack2;
        if (_cursor.isNull(_cursorIndexOfTrack2)) {
          _tmpTrack2 = null;
        } else {
          _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
        }
        _item.setTrack2(_tmpTrack2);
        final String _tmpTrack3;
        if (_cursor.isNull(_cursorIndexOfTrack3)) {
          _tmpTrack3 = null;
        } else {
          _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
        }
        _item.setTrack3(_tmpTrack3);
        final String _tmpReferNo;
        if (_cursor.isNull(_cursorIndexOfReferNo)) {
          _tmpReferNo = null;
        } else {
          _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
        }
        _item.setReferNo(_tmpReferNo);
        final String _tmpAuthCode;
        if (_cursor.isNull(_cursorIndexOfAuthCode)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        }
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final String _tmpOrigBatch;
        if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
          _tmpOrigBatch = null;
        } else {
          _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
        }
        _item.setOrigBatch(_tmpOrigBatch);
        final String _tmpOrigTraceNo;
        if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
          _tmpOrigTraceNo = null;
        } else {
          _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
        }
        _item.setOrigTraceNo(_tmpOrigTraceNo);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpOrigReferNo;
        if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
          _tmpOrigReferNo = null;
        } else {
          _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
        }
        _item.setOrigReferNo(_tmpOrigReferNo);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final boolean _tmpBatchUpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
        // BATCH_UP_FLAG becomes true for any nonzero stored integer.
        _tmpBatchUpFlag = _tmp != 0;
        _item.setBatchUpFlag(_tmpBatchUpFlag);
        final String _tmpOrigDate;
        if (_cursor.isNull(_cursorIndexOfOrigDate)) {
          _tmpOrigDate = null;
        } else {
          _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
        }
        _item.setOrigDate(_tmpOrigDate);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQrPayCode;
        if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
          _tmpQrPayCode = null;
        } else {
          _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
        }
        _item.setQrPayCode(_tmpQrPayCode);
        final String _tmpBizOrderNo;
        if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
          _tmpBizOrderNo = null;
        } else {
          _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
        }
        _item.setBizOrderNo(_tmpBizOrderNo);
        final String _tmpField55;
        if (_cursor.isNull(_cursorIndexOfField55)) {
          _tmpField55 = null;
        } else {
          _tmpField55 = _cursor.getString(_cursorIndexOfField55);
        }
        _item.setField55(_tmpField55);
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _item.setSignPath(_tmpSignPath);
        final boolean _tmpFreeSign;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        _tmpFreePin = _tmp_2 != 0;
        _item.setFreePin(_tmpFreePin);
        final String _tmpOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
          _tmpOutOrderNo = null;
        } else {
          _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        }
        _item.setOutOrderNo(_tmpOutOrderNo);
        final String _tmpCardSn;
        if (_cursor.isNull(_cursorIndexOfCardSn)) {
          _tmpCardSn = null;
        } else {
          _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
        }
        _item.setCardSn(_tmpCardSn);
        final String _tmpEmvPrintData;
        if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
          _tmpEmvPrintData = null;
        } else {
          _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
        }
        _item.setEmvPrintData(_tmpEmvPrintData);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpCloudReceiptData;
        if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
          _tmpCloudReceiptData = null;
        } else {
          _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
        }
        _item.setCloudReceiptData(_tmpCloudReceiptData);
        final String _tmpResponseDataCloud;
        if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
          _tmpResponseDataCloud = null;
        } else {
          _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
        }
        _item.setResponseDataCloud(_tmpResponseDataCloud);
        final String _tmpCloudLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
          _tmpCloudLogoPath = null;
        } else {
          _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
        }
        _item.setCloudLogoPath(_tmpCloudLogoPath);
        final String _tmpCloudFooterLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
          _tmpCloudFooterLogoPath = null;
        } else {
          _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
        }
        _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
        final String _tmpMiddlewareReference;
        if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
          _tmpMiddlewareReference = null;
        } else {
          _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
        }
        _item.setMiddlewareReference(_tmpMiddlewareReference);
        _result.add(_item);
      }
      // The list follows ascending ID, so its last item has the highest id on the page.
      return _result;
    } finally {
      // Both the cursor and the pooled query are released before the method returns or rethrows.
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Looks up one page of transaction records for a merchant and terminal, ordered by ID,
   * starting at firstIndex and holding at most size records.
   */
  @Override
  public List<Record> findByRange(String mid, String tid, int firstIndex, int size) {
    // Four placeholders in order: MID, TID, offset and count. The WHERE filter applies before the
    // LIMIT, so firstIndex counts matching rows, not table rows. With 7 matching rows, firstIndex
    // 5 and size 5 return the last 2 of them in ID order.
    final String _sql = "SELECT * FROM t_record WHERE MID = ? and TID =? ORDER BY ID LIMIT ?,? ";
    // 4 arguments, matching the four bindings below in the order the placeholders appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null mid or tid is bound as NULL, which matches no row, so the page comes back empty.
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
    // _argIndex is set to each position explicitly rather than incremented, so the numbers read
    // directly as placeholder positions 3 and 4, the LIMIT offset and count.
    _argIndex = 3;
    _statement.bindLong(_argIndex, firstIndex);
    _argIndex = 4;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    // The cursor covers only the filtered and paged rows, in ascending ID order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, before any Record is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
      final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
      final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
      final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
      final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
      final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
      final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
      final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
      final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
      final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
      final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
      final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
      final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
      final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
      final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
      // The list holds at most size items, and all of them share the given MID and TID.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // ID is copied first. It is the value the update and delete methods use to find this row
        // again.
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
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
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpTipAmount;
        _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final long _tmpBillAmount;
        _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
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
        final String _tmpTrack2;
        if (_cursor.isNull(_cursorIndexOfTrack2)) {
          _tmpTrack2 = null;
        } else {
          _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
        }
        _item.setTrack2(_tmpTrack2);
        final String _tmpTrack3;
        if (_cursor.isNull(_cursorIndexOfTrack3)) {
          _tmpTrack3 = null;
        } else {
          _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
        }
        _item.setTrack3(_tmpTrack3);
        final String _tmpReferNo;
        if (_cursor.isNull(_cursorIndexOfReferNo)) {
          _tmpReferNo = null;
        } else {
          _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
        }
        _item.setReferNo(_tmpReferNo);
        final String _tmpAuthCode;
        if (_cursor.isNull(_cursorIndexOfAuthCode)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        }
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final String _tmpOrigBatch;
        if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
          _tmpOrigBatch = null;
        } else {
          _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
        }
        _item.setOrigBatch(_tmpOrigBatch);
        final String _tmpOrigTraceNo;
        if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
          _tmpOrigTraceNo = null;
        } else {
          _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
        }
        _item.setOrigTraceNo(_tmpOrigTraceNo);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpOrigReferNo;
        if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
          _tmpOrigReferNo = null;
        } else {
          _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
        }
        _item.setOrigReferNo(_tmpOrigReferNo);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        // CARD_ORGANIZATION feeds setCardOrg; the column string, not the setter name, must match
        // the table.
        _item.setCardOrg(_tmpCardOrg);
        final boolean _tmpBatchUpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
        _tmpBatchUpFlag = _tmp != 0;
        _item.setBatchUpFlag(_tmpBatchUpFlag);
        final String _tmpOrigDate;
        if (_cursor.isNull(_cursorIndexOfOrigDate)) {
          _tmpOrigDate = null;
        } else {
          _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
        }
        _item.setOrigDate(_tmpOrigDate);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQrPayCode;
        if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
          _tmpQrPayCode = null;
        } else {
          _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
        }
        _item.setQrPayCode(_tmpQrPayCode);
        final String _tmpBizOrderNo;
        if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
          _tmpBizOrderNo = null;
        } else {
          _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
        }
        _item.setBizOrderNo(_tmpBizOrderNo);
        final String _tmpField55;
        if (_cursor.isNull(_cursorIndexOfField55)) {
          _tmpField55 = null;
        } else {
          _tmpField55 = _cursor.getString(_cursorIndexOfField55);
        }
        _item.setField55(_tmpField55);
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _item.setSignPath(_tmpSignPath);
        final boolean _tmpFreeSign;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        _tmpFreePin = _tmp_2 != 0;
        _item.setFreePin(_tmpFreePin);
        final String _tmpOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
          _tmpOutOrderNo = null;
        } else {
          _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        }
        _item.setOutOrderNo(_tmpOutOrderNo);
        final String _tmpCardSn;
        if (_cursor.isNull(_cursorIndexOfCardSn)) {
          _tmpCardSn = null;
        } else {
          _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
        }
        _item.setCardSn(_tmpCardSn);
        final String _tmpEmvPrintData;
        if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
          _tmpEmvPrintData = null;
        } else {
          _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
        }
        _item.setEmvPrintData(_tmpEmvPrintData);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpCloudReceiptData;
        if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
          _tmpCloudReceiptData = null;
        } else {
          _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
        }
        _item.setCloudReceiptData(_tmpCloudReceiptData);
        final String _tmpResponseDataCloud;
        if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
          _tmpResponseDataCloud = null;
        } else {
          _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
        }
        _item.setResponseDataCloud(_tmpResponseDataCloud);
        final String _tmpCloudLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
          _tmpCloudLogoPath = null;
        } else {
          _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
        }
        _item.setCloudLogoPath(_tmpCloudLogoPath);
        final String _tmpCloudFooterLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
          _tmpCloudFooterLogoPath = null;
        } else {
          _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
        }
        _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
        final String _tmpMiddlewareReference;
        if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
          _tmpMiddlewareReference = null;
        } else {
          _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
        }
        _item.setMiddlewareReference(_tmpMiddlewareReference);
        _result.add(_item);
      }
      // Returns one page of the pair's records in ascending ID order.
      return _result;
    } finally {
      // Cleanup runs even when the offset pointed past the last matching row and the loop never
      // ran.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every record whose TRACE_NO equals the argument. It returns a list because nothing in
   * this query limits a trace number to one row.
   */
  @Override
  public List<Record> findByTraceNo(final String traceNo) {
    // Exact match with =, not a pattern or prefix match. With no ORDER BY, the order of rows
    // sharing one trace number is not defined.
    final String _sql = "SELECT * FROM t_record WHERE TRACE_NO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null traceNo is bound as NULL, and TRACE_NO = NULL matches nothing, so the result is empty
    // even for rows whose TRACE_NO is NULL.
    if (traceNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, traceNo);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with the single bound argument and no copy of the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 46 column lookups as the other readers; any missing column aborts the lookup.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
      final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
      final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
      final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
      final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
      final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
      final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
      final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
      final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
      final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
      final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
      final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
      final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
      final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
      final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
      // An empty list means no row carries that trace number.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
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
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpTipAmount;
        _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final long _tmpBillAmount;
        _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          // The TRACE_NO read back equals the argument for every row here, since the WHERE clause
          // required it.
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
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
        final String _tmpTrack2;
        if (_cursor.isNull(_cursorIndexOfTrack2)) {
          _tmpTrack2 = null;
        } else {
          _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
        }
        _item.setTrack2(_tmpTrack2);
        final String _tmpTrack3;
        if (_cursor.isNull(_cursorIndexOfTrack3)) {
          _tmpTrack3 = null;
        } else {
          _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
        }
        _item.setTrack3(_tmpTrack3);
        final String _tmpReferNo;
        if (_cursor.isNull(_cursorIndexOfReferNo)) {
          _tmpReferNo = null;
        } else {
          _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
        }
        _item.setReferNo(_tmpReferNo);
        final String _tmpAuthCode;
        if (_cursor.isNull(_cursorIndexOfAuthCode)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        }
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final String _tmpOrigBatch;
        if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
          _tmpOrigBatch = null;
        } else {
          _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
        }
        _item.setOrigBatch(_tmpOrigBatch);
        final String _tmpOrigTraceNo;
        if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
          _tmpOrigTraceNo = null;
        } else {
          _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
        }
        _item.setOrigTraceNo(_tmpOrigTraceNo);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpOrigReferNo;
        if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
          _tmpOrigReferNo = null;
        } else {
          _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
        }
        _item.setOrigReferNo(_tmpOrigReferNo);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final boolean _tmpBatchUpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
        _tmpBatchUpFlag = _tmp != 0;
        _item.setBatchUpFlag(_tmpBatchUpFlag);
        final String _tmpOrigDate;
        if (_cursor.isNull(_cursorIndexOfOrigDate)) {
          _tmpOrigDate = null;
        } else {
          _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
        }
        _item.setOrigDate(_tmpOrigDate);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQrPayCode;
        if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
          _tmpQrPayCode = null;
        } else {
          _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
        }
        _item.setQrPayCode(_tmpQrPayCode);
        final String _tmpBizOrderNo;
        if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
          _tmpBizOrderNo = null;
        } else {
          _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
        }
        _item.setBizOrderNo(_tmpBizOrderNo);
        final String _tmpField55;
        if (_cursor.isNull(_cursorIndexOfField55)) {
          _tmpField55 = null;
        } else {
          _tmpField55 = _cursor.getString(_cursorIndexOfField55);
        }
        _item.setField55(_tmpField55);
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _item.setSignPath(_tmpSignPath);
        final boolean _tmpFreeSign;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        _tmpFreePin = _tmp_2 != 0;
        _item.setFreePin(_tmpFreePin);
        final String _tmpOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
          _tmpOutOrderNo = null;
        } else {
          _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        }
        _item.setOutOrderNo(_tmpOutOrderNo);
        final String _tmpCardSn;
        if (_cursor.isNull(_cursorIndexOfCardSn)) {
          _tmpCardSn = null;
        } else {
          _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
        }
        _item.setCardSn(_tmpCardSn);
        final String _tmpEmvPrintData;
        if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
          _tmpEmvPrintData = null;
        } else {
          _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
        }
        _item.setEmvPrintData(_tmpEmvPrintData);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpCloudReceiptData;
        if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
          _tmpCloudReceiptData = null;
        } else {
          _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
        }
        _item.setCloudReceiptData(_tmpCloudReceiptData);
        final String _tmpResponseDataCloud;
        if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
          _tmpResponseDataCloud = null;
        } else {
          _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
        }
        _item.setResponseDataCloud(_tmpResponseDataCloud);
        final String _tmpCloudLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
          _tmpCloudLogoPath = null;
        } else {
          _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
        }
        _item.setCloudLogoPath(_tmpCloudLogoPath);
        final String _tmpCloudFooterLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
          _tmpCloudFooterLogoPath = null;
        } else {
          _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
        }
        _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
        final String _tmpMiddlewareReference;
        if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
          _tmpMiddlewareReference = null;
        } else {
          _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
        }
        _item.setMiddlewareReference(_tmpMiddlewareReference);
        _result.add(_item);
      }
      // The list may hold zero, one or several records for the given trace number.
      return _result;
    } finally {
      // The cursor closes and the query returns to the pool in every case.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by the REFER_NO column; the parameter is named referNum, but the column it
   * filters on is REFER_NO.
   */
  @Override
  public List<Record> findByReferNum(final String referNum) {
    // Exact text comparison on REFER_NO, with no ordering, so rows sharing a value come back in an
    // undefined order.
    final String _sql = "SELECT * FROM t_record WHERE REFER_NO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL and matches no row.
    if (referNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referNum);
    }
    __db.assertNotSuspendingTransaction();
    // One bound argument, with the cursor used directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before mapping and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
      final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
      final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
      final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
      final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
      final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
      final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
      final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
      final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
      final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
      final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
      final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
      final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
      final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
      final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
      // Sized to the number of rows that share the reference number.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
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
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpTipAmount;
        _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final long _tmpBillAmount;
        _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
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
        final String _tmpTrack2;
        if (_cursor.isNull(_cursorIndexOfTrack2)) {
          _tmpTrack2 = null;
        } else {
          _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
        }
        _item.setTrack2(_tmpTrack2);
        final String _tmpTrack3;
        if (_cursor.isNull(_cursorIndexOfTrack3)) {
          _tmpTrack3 = null;
        } else {
          _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
        }
        _item.setTrack3(_tmpTrack3);
        final String _tmpReferNo;
        if (_cursor.isNull(_cursorIndexOfReferNo)) {
          _tmpReferNo = null;
        } else {
          // REFER_NO is read back into setReferNo and always equals the argument here.
          _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
        }
        _item.setReferNo(_tmpReferNo);
        final String _tmpAuthCode;
        if (_cursor.isNull(_cursorIndexOfAuthCode)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        }
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final String _tmpOrigBatch;
        if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
          _tmpOrigBatch = null;
        } else {
          _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
        }
        _item.setOrigBatch(_tmpOrigBatch);
        final String _tmpOrigTraceNo;
        if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
          _tmpOrigTraceNo = null;
        } else {
          _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
        }
        _item.setOrigTraceNo(_tmpOrigTraceNo);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpOrigReferNo;
        if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
          _tmpOrigReferNo = null;
        } else {
          _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
        }
        _item.setOrigReferNo(_tmpOrigReferNo);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final boolean _tmpBatchUpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
        _tmpBatchUpFlag = _tmp != 0;
        _item.setBatchUpFlag(_tmpBatchUpFlag);
        final String _tmpOrigDate;
        if (_cursor.isNull(_cursorIndexOfOrigDate)) {
          _tmpOrigDate = null;
        } else {
          _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
        }
        _item.setOrigDate(_tmpOrigDate);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQrPayCode;
        if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
          _tmpQrPayCode = null;
        } else {
          _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
        }
        _item.setQrPayCode(_tmpQrPayCode);
        final String _tmpBizOrderNo;
        if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
          _tmpBizOrderNo = null;
        } else {
          _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
        }
        _item.setBizOrderNo(_tmpBizOrderNo);
        final String _tmpField55;
        if (_cursor.isNull(_cursorIndexOfField55)) {
          _tmpField55 = null;
        } else {
          _tmpField55 = _cursor.getString(_cursorIndexOfField55);
        }
        _item.setField55(_tmpField55);
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _item.setSignPath(_tmpSignPath);
        final boolean _tmpFreeSign;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        _tmpFreePin = _tmp_2 != 0;
        _item.setFreePin(_tmpFreePin);
        final String _tmpOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
          _tmpOutOrderNo = null;
        } else {
          _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        }
        _item.setOutOrderNo(_tmpOutOrderNo);
        final String _tmpCardSn;
        if (_cursor.isNull(_cursorIndexOfCardSn)) {
          _tmpCardSn = null;
        } else {
          _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
        }
        _item.setCardSn(_tmpCardSn);
        final String _tmpEmvPrintData;
        if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
          _tmpEmvPrintData = null;
        } else {
          _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
        }
        _item.setEmvPrintData(_tmpEmvPrintData);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpCloudReceiptData;
        if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
          _tmpCloudReceiptData = null;
        } else {
          _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
        }
        _item.setCloudReceiptData(_tmpCloudReceiptData);
        final String _tmpResponseDataCloud;
        if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
          _tmpResponseDataCloud = null;
        } else {
          _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
        }
        _item.setResponseDataCloud(_tmpResponseDataCloud);
        final String _tmpCloudLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
          _tmpCloudLogoPath = null;
        } else {
          _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
        }
        _item.setCloudLogoPath(_tmpCloudLogoPath);
        final String _tmpCloudFooterLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
          _tmpCloudFooterLogoPath = null;
        } else {
          _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
        }
        _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
        final String _tmpMiddlewareReference;
        if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
          _tmpMiddlewareReference = null;
        } else {
          _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
        }
        _item.setMiddlewareReference(_tmpMiddlewareReference);
        _result.add(_item);
      }
      // Several records can share one REFER_NO, so callers must handle more than one result.
      return _result;
    } finally {
      // Resources are freed before the list is returned.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Returns every record whose AUTH_CODE equals the argument, mapped the same way as the other
     * readers.
     */
    @Override
    public List<Record> findByAuthCode(final String authCode) {
        // Matches AUTH_CODE only. ORIGINAL_AUTH_CODE is a separate column and is not searched by
        // this query.
        final String _sql = "SELECT * FROM t_record WHERE AUTH_CODE = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null authCode is bound as NULL and yields an empty list.
        if (authCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, authCode);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor comes straight from DBUtil.query and must be closed by this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Any column missing from the table makes this throw before mapping begins.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
            final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
            final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
            final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
            final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
            final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
            final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
            final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
            final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
            final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
            final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
            final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
            final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
            final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
            final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
            final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
            final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
            final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
            final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
            final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
            final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
            final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
            final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
            final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
            final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
            final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
            final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
            final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
            final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
            final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
            final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
            final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
            final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
            final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
            final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
            final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
            final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
            // Starts empty and grows by one Record for each row with that auth code.
            final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                _item = new Record();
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
                final String _tmpTransType;
                if (_cursor.isNull(_cursorIndexOfTransType)) {
                    _tmpTransType = null;
                } else {
                    _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
                }
                _item.setTransType(_tmpTransType);
                final String _tmpProcessCode;
                if (_cursor.isNull(_cursorIndexOfProcessCode)) {
                    _tmpProcessCode = null;
                } else {
                    _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
                }
                _item.setProcessCode(_tmpProcessCode);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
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
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final long _tmpTipAmount;
                _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
                _item.setTipAmount(_tmpTipAmount);
                final long _tmpBillAmount;
                _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
                _item.setBillAmount(_tmpBillAmount);
                final String _tmpTraceNo;
                if (_cursor.isNull(_cursorIndexOfTraceNo)) {
                    _tmpTraceNo = null;
                } else {
                    _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
                }
                _item.setTraceNo(_tmpTraceNo);
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _item.setDate(_tmpDate);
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
                final String _tmpTrack2;
                if (_cursor.isNull(_cursorIndexOfTrack2)) {
                    _tmpTrack2 = null;
                } else {
                    _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
                }
                _item.setTrack2(_tmpTrack2);
                final String _tmpTrack3;
                if (_cursor.isNull(_cursorIndexOfTrack3)) {
                    _tmpTrack3 = null;
                } else {
                    _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
                }
                _item.setTrack3(_tmpTrack3);
                final String _tmpReferNo;
                if (_cursor.isNull(_cursorIndexOfReferNo)) {
                    _tmpReferNo = null;
                } else {
                    _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
                }
                _item.setReferNo(_tmpReferNo);
                final String _tmpAuthCode;
                if (_cursor.isNull(_cursorIndexOfAuthCode)) {
                    _tmpAuthCode = null;
                } else {
                    // AUTH_CODE is read back and always equals the argument for rows returned
                    // here.
                    _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
                }
                _item.setAuthCode(_tmpAuthCode);
                final String _tmpResponseCode;
                if (_cursor.isNull(_cursorIndexOfResponseCode)) {
                    _tmpResponseCode = null;
                } else {
                    _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                }
                _item.setResponseCode(_tmpResponseCode);
                final String _tmpBatchNo;
                if (_cursor.isNull(_cursorIndexOfBatchNo)) {
                    _tmpBatchNo = null;
                } else {
                    _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
                }
                _item.setBatchNo(_tmpBatchNo);
                final String _tmpOrigBatch;
                if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
                    _tmpOrigBatch = null;
                } else {
                    _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
                }
                _item.setOrigBatch(_tmpOrigBatch);
                final String _tmpOrigTraceNo;
                if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
                    _tmpOrigTraceNo = null;
                } else {
                    _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
                }
                _item.setOrigTraceNo(_tmpOrigTraceNo);
                final String _tmpOrigAuthCode;
                if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
                    _tmpOrigAuthCode = null;
                } else {
                    _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
                }
                _item.setOrigAuthCode(_tmpOrigAuthCode);
                final String _tmpOrigReferNo;
                if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
                    _tmpOrigReferNo = null;
                } else {
                    _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
                }
                _item.setOrigReferNo(_tmpOrigReferNo);
                final String _tmpCardOrg;
                if (_cursor.isNull(_cursorIndexOfCardOrg)) {
                    _tmpCardOrg = null;
                } else {
                    _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
                }
                _item.setCardOrg(_tmpCardOrg);
                final boolean _tmpBatchUpFlag;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
                _tmpBatchUpFlag = _tmp != 0;
                _item.setBatchUpFlag(_tmpBatchUpFlag);
                final String _tmpOrigDate;
                if (_cursor.isNull(_cursorIndexOfOrigDate)) {
                    _tmpOrigDate = null;
                } else {
                    _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
                }
                _item.setOrigDate(_tmpOrigDate);
                final String _tmpCurrencyCode;
                if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                    _tmpCurrencyCode = null;
                } else {
                    _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                }
                _item.setCurrencyCode(_tmpCurrencyCode);
                final String _tmpQrPayCode;
                if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
                    _tmpQrPayCode = null;
                } else {
                    _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
                }
                _item.setQrPayCode(_tmpQrPayCode);
                final String _tmpBizOrderNo;
                if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
                    _tmpBizOrderNo = null;
                } else {
                    _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
                }
                _item.setBizOrderNo(_tmpBizOrderNo);
                final String _tmpField55;
                if (_cursor.isNull(_cursorIndexOfField55)) {
                    _tmpField55 = null;
                } else {
                    _tmpField55 = _cursor.getString(_cursorIndexOfField55);
                }
                _item.setField55(_tmpField55);
                final String _tmpSignPath;
                if (_cursor.isNull(_cursorIndexOfSignPath)) {
                    _tmpSignPath = null;
                } else {
                    _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
                }
                _item.setSignPath(_tmpSignPath);
                final boolean _tmpFreeSign;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
                _tmpFreeSign = _tmp_1 != 0;
                _item.setFreeSign(_tmpFreeSign);
                final boolean _tmpFreePin;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
                _tmpFreePin = _tmp_2 != 0;
                _item.setFreePin(_tmpFreePin);
                final String _tmpOutOrderNo;
                if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
                    _tmpOutOrderNo = null;
                } else {
                    _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
                }
                _item.setOutOrderNo(_tmpOutOrderNo);
                final String _tmpCardSn;
                if (_cursor.isNull(_cursorIndexOfCardSn)) {
                    _tmpCardSn = null;
                } else {
                    _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
                }
                _item.setCardSn(_tmpCardSn);
                final String _tmpEmvPrintData;
                if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
                    _tmpEmvPrintData = null;
                } else {
                    _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
                }
                _item.setEmvPrintData(_tmpEmvPrintData);
                final String _tmpRemarks;
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmpRemarks = null;
                } else {
                    _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                }
                _item.setRemarks(_tmpRemarks);
                final String _tmpCloudReceiptData;
                if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
                    _tmpCloudReceiptData = null;
                } else {
                    _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
                }
                _item.setCloudReceiptData(_tmpCloudReceiptData);
                final String _tmpResponseDataCloud;
                if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
                    _tmpResponseDataCloud = null;
                } else {
                    _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
                }
                _item.setResponseDataCloud(_tmpResponseDataCloud);
                final String _tmpCloudLogoPath;
                if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
                    _tmpCloudLogoPath = null;
                } else {
                    _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
                }
                _item.setCloudLogoPath(_tmpCloudLogoPath);
                final String _tmpCloudFooterLogoPath;
                if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
                    _tmpCloudFooterLogoPath = null;
                } else {
                    _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
                }
                _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
                final String _tmpMiddlewareReference;
                if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
                    _tmpMiddlewareReference = null;
                } else {
                    _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
                }
                _item.setMiddlewareReference(_tmpMiddlewareReference);
                _result.add(_item);
            }
            // The list can hold several records when more than one row shares the code.
            return _result;
        } finally {
            // The cursor and the pooled query are released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

  /**
   * Returns every record whose OUT_ORDER_NO equals the argument.
   */
  @Override
  public List<Record> findByOutOrderNo(final String outOrderNo) {
    // The local is named sql rather than _sql; only the string passed to acquire matters. The
    // match is exact and unordered.
    final String sql = "SELECT * FROM t_record WHERE OUT_ORDER_NO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // A null outOrderNo is bound as NULL and matches no row.
    if (outOrderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outOrderNo);
    }
      __db.assertNotSuspendingTransaction();
      // The query runs with its single bound argument.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves all 46 column positions before reading any row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
      final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
      final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
      final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
      final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
      final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
      final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
      final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
      final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
      final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
      final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
      final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
      final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
      final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
      final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
      // Sized from the number of rows with that order number.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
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
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpTipAmount;
        _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final long _tmpBillAmount;
        _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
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
        final String _tmpTrack2;
        if (_cursor.isNull(_cursorIndexOfTrack2)) {
          _tmpTrack2 = null;
        } else {
          _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
        }
        _item.setTrack2(_tmpTrack2);
        final String _tmpTrack3;
        if (_cursor.isNull(_cursorIndexOfTrack3)) {
          _tmpTrack3 = null;
        } else {
          _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
        }
        _item.setTrack3(_tmpTrack3);
        final String _tmpReferNo;
        if (_cursor.isNull(_cursorIndexOfReferNo)) {
          _tmpReferNo = null;
        } else {
          _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
        }
        _item.setReferNo(_tmpReferNo);
        final String _tmpAuthCode;
        if (_cursor.isNull(_cursorIndexOfAuthCode)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        }
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final String _tmpOrigBatch;
        if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
          _tmpOrigBatch = null;
        } else {
          _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
        }
        _item.setOrigBatch(_tmpOrigBatch);
        final String _tmpOrigTraceNo;
        if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
          _tmpOrigTraceNo = null;
        } else {
          _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
        }
        _item.setOrigTraceNo(_tmpOrigTraceNo);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpOrigReferNo;
        if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
          _tmpOrigReferNo = null;
        } else {
          _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
        }
        _item.setOrigReferNo(_tmpOrigReferNo);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final boolean _tmpBatchUpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
        _tmpBatchUpFlag = _tmp != 0;
        _item.setBatchUpFlag(_tmpBatchUpFlag);
        final String _tmpOrigDate;
        if (_cursor.isNull(_cursorIndexOfOrigDate)) {
          _tmpOrigDate = null;
        } else {
          _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
        }
        _item.setOrigDate(_tmpOrigDate);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQrPayCode;
        if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
          _tmpQrPayCode = null;
        } else {
          _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
        }
        _item.setQrPayCode(_tmpQrPayCode);
        final String _tmpBizOrderNo;
        if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
          _tmpBizOrderNo = null;
        } else {
          _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
        }
        _item.setBizOrderNo(_tmpBizOrderNo);
        final String _tmpField55;
        if (_cursor.isNull(_cursorIndexOfField55)) {
          _tmpField55 = null;
        } else {
          _tmpField55 = _cursor.getString(_cursorIndexOfField55);
        }
        _item.setField55(_tmpField55);
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _item.setSignPath(_tmpSignPath);
        final boolean _tmpFreeSign;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        _tmpFreePin = _tmp_2 != 0;
        _item.setFreePin(_tmpFreePin);
        final String _tmpOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
          _tmpOutOrderNo = null;
        } else {
          // OUT_ORDER_NO is read back and equals the argument for every row here.
          _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        }
        _item.setOutOrderNo(_tmpOutOrderNo);
        final String _tmpCardSn;
        if (_cursor.isNull(_cursorIndexOfCardSn)) {
          _tmpCardSn = null;
        } else {
          _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
        }
        _item.setCardSn(_tmpCardSn);
        final String _tmpEmvPrintData;
        if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
          _tmpEmvPrintData = null;
        } else {
          _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
        }
        _item.setEmvPrintData(_tmpEmvPrintData);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpCloudReceiptData;
        if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
          _tmpCloudReceiptData = null;
        } else {
          _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
        }
        _item.setCloudReceiptData(_tmpCloudReceiptData);
        final String _tmpResponseDataCloud;
        if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
          _tmpResponseDataCloud = null;
        } else {
          _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
        }
        _item.setResponseDataCloud(_tmpResponseDataCloud);
        final String _tmpCloudLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
          _tmpCloudLogoPath = null;
        } else {
          _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
        }
        _item.setCloudLogoPath(_tmpCloudLogoPath);
        final String _tmpCloudFooterLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
          _tmpCloudFooterLogoPath = null;
        } else {
          _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
        }
        _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
        final String _tmpMiddlewareReference;
        if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
          _tmpMiddlewareReference = null;
        } else {
          _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
        }
        _item.setMiddlewareReference(_tmpMiddlewareReference);
        _result.add(_item);
      }
      // An empty list means no stored record carries that order number.
      return _result;
    } finally {
      // Closing and releasing happen whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only records whose TRANS_TYPE equals the argument and whose STATUS is 0; rows of that
   * type with any other status are left out.
   */
  @Override
  public List<Record> findByTransType(final String transType) {
    // The STATUS = 0 condition is written into the SQL, so only one argument is bound, and
    // changing which status is selected means editing this string.
    final String _sql = "SELECT * FROM t_record WHERE TRANS_TYPE = ? AND STATUS = 0";
    // One argument, the transaction type; the status value is not a parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null transType matches nothing, so the result is empty.
    if (transType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transType);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor contains only rows that pass both conditions.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same column lookups as the other readers, done once before the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
      final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
      final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
      final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
      final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
      final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
      final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
      final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
      final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
      final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
      final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
      final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
      final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
      final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
      final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
      // Sized to the number of rows that passed both filters.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // STATUS is still copied, and for every row returned here it reads as 0 because of the
        // WHERE clause.
        _item.setStatus(_tmpStatus);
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
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpTipAmount;
        _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final long _tmpBillAmount;
        _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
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
        final String _tmpTrack2;
        if (_cursor.isNull(_cursorIndexOfTrack2)) {
          _tmpTrack2 = null;
        } else {
          _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
        }
        _item.setTrack2(_tmpTrack2);
        final String _tmpTrack3;
        if (_cursor.isNull(_cursorIndexOfTrack3)) {
          _tmpTrack3 = null;
        } else {
          _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
        }
        _item.setTrack3(_tmpTrack3);
        final String _tmpReferNo;
        if (_cursor.isNull(_cursorIndexOfReferNo)) {
          _tmpReferNo = null;
        } else {
          _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
        }
        _item.setReferNo(_tmpReferNo);
        final String _tmpAuthCode;
        if (_cursor.isNull(_cursorIndexOfAuthCode)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        }
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final String _tmpOrigBatch;
        if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
          _tmpOrigBatch = null;
        } else {
          _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
        }
        _item.setOrigBatch(_tmpOrigBatch);
        final String _tmpOrigTraceNo;
        if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
          _tmpOrigTraceNo = null;
        } else {
          _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
        }
        _item.setOrigTraceNo(_tmpOrigTraceNo);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpOrigReferNo;
        if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
          _tmpOrigReferNo = null;
        } else {
          _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
        }
        _item.setOrigReferNo(_tmpOrigReferNo);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final boolean _tmpBatchUpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
        _tmpBatchUpFlag = _tmp != 0;
        _item.setBatchUpFlag(_tmpBatchUpFlag);
        final String _tmpOrigDate;
        if (_cursor.isNull(_cursorIndexOfOrigDate)) {
          _tmpOrigDate = null;
        } else {
          _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
        }
        _item.setOrigDate(_tmpOrigDate);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQrPayCode;
        if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
          _tmpQrPayCode = null;
        } else {
          _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
        }
        _item.setQrPayCode(_tmpQrPayCode);
        final String _tmpBizOrderNo;
        if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
          _tmpBizOrderNo = null;
        } else {
          _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
        }
        _item.setBizOrderNo(_tmpBizOrderNo);
        final String _tmpField55;
        if (_cursor.isNull(_cursorIndexOfField55)) {
          _tmpField55 = null;
        } else {
          _tmpField55 = _cursor.getString(_cursorIndexOfField55);
        }
        _item.setField55(_tmpField55);
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _item.setSignPath(_tmpSignPath);
        final boolean _tmpFreeSign;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        _tmpFreePin = _tmp_2 != 0;
        _item.setFreePin(_tmpFreePin);
        final String _tmpOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
          _tmpOutOrderNo = null;
        } else {
          _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        }
        _item.setOutOrderNo(_tmpOutOrderNo);
        final String _tmpCardSn;
        if (_cursor.isNull(_cursorIndexOfCardSn)) {
          _tmpCardSn = null;
        } else {
          _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
        }
        _item.setCardSn(_tmpCardSn);
        final String _tmpEmvPrintData;
        if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
          _tmpEmvPrintData = null;
        } else {
          _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
        }
        _item.setEmvPrintData(_tmpEmvPrintData);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpCloudReceiptData;
        if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
          _tmpCloudReceiptData = null;
        } else {
          _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
        }
        _item.setCloudReceiptData(_tmpCloudReceiptData);
        final String _tmpResponseDataCloud;
        if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
          _tmpResponseDataCloud = null;
        } else {
          _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
        }
        _item.setResponseDataCloud(_tmpResponseDataCloud);
        final String _tmpCloudLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
          _tmpCloudLogoPath = null;
        } else {
          _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
        }
        _item.setCloudLogoPath(_tmpCloudLogoPath);
        final String _tmpCloudFooterLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
          _tmpCloudFooterLogoPath = null;
        } else {
          _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
        }
        _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
        final String _tmpMiddlewareReference;
        if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
          _tmpMiddlewareReference = null;
        } else {
          _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
        }
        _item.setMiddlewareReference(_tmpMiddlewareReference);
        _result.add(_item);
      }
      // All returned records share the requested type and status 0.
      return _result;
    } finally {
      // Cleanup runs in finally, as in every reader.
      _cursor.close();
      _statement.release();
    }
  }

  

    /**
     * Despite the method name, this filters on BIZ_ORDER_NO, not on QR_PAY_CODE, so callers must
     * pass the value stored in BIZ_ORDER_NO.
     */
    @Override
  public List<Record> findByQrOrder(final String bizOrderNo) {
    // Exact match on BIZ_ORDER_NO with no ordering.
    final String _sql = "SELECT * FROM t_record WHERE BIZ_ORDER_NO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bizOrderNo is bound as NULL and matches no row.
    if (bizOrderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bizOrderNo);
    }
    __db.assertNotSuspendingTransaction();
    // One bound argument, with the cursor used directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANS_TYPE");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PROCESS_CODE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_NO");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_MODE");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TIP_AMOUNT");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_AMOUNT");
      final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACE_NO");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXP_DATE");
      final int _cursorIndexOfField22 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_22");
      final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SERIAL_NO");
      final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK2");
      final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndexOrThrow(_cursor, "TRACK3");
      final int _cursorIndexOfReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REFER_NO");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_CODE");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_NO");
      final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_BATCH");
      final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_TRACE_NO");
      final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_AUTH_CODE");
      final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_REFER_NO");
      final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_ORGANIZATION");
      final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BATCH_UP_FLAG");
      final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_DATE");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCY_CODE");
      final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "QR_PAY_CODE");
      final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZ_ORDER_NO");
      final int _cursorIndexOfField55 = CursorUtil.getColumnIndexOrThrow(_cursor, "FIELD_55");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGN_PATH");
      final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_SIGN");
      final int _cursorIndexOfFreePin = CursorUtil.getColumnIndexOrThrow(_cursor, "FREE_PIN");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_ORDER_NO");
      final int _cursorIndexOfCardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_SN");
      final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndexOrThrow(_cursor, "EMV_PRINT_DATA");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_RECEIPT_DATA");
      final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATA_CLOUD");
      final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_LOGO_PATH");
      final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_FOOTER_LOGO_PATH");
      final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndexOrThrow(_cursor, "MW_REFERENCE");
      // Sized to the rows sharing that BIZ_ORDER_NO.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        _item.setTransType(_tmpTransType);
        final String _tmpProcessCode;
        if (_cursor.isNull(_cursorIndexOfProcessCode)) {
          _tmpProcessCode = null;
        } else {
          _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        }
        _item.setProcessCode(_tmpProcessCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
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
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpTipAmount;
        _tmpTipAmount = _cursor.getLong(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final long _tmpBillAmount;
        _tmpBillAmount = _cursor.getLong(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpTraceNo;
        if (_cursor.isNull(_cursorIndexOfTraceNo)) {
          _tmpTraceNo = null;
        } else {
          _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
        }
        _item.setTraceNo(_tmpTraceNo);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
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
        final String _tmpTrack2;
        if (_cursor.isNull(_cursorIndexOfTrack2)) {
          _tmpTrack2 = null;
        } else {
          _tmpTrack2 = _cursor.getString(_cursorIndexOfTrack2);
        }
        _item.setTrack2(_tmpTrack2);
        final String _tmpTrack3;
        if (_cursor.isNull(_cursorIndexOfTrack3)) {
          _tmpTrack3 = null;
        } else {
          _tmpTrack3 = _cursor.getString(_cursorIndexOfTrack3);
        }
        _item.setTrack3(_tmpTrack3);
        final String _tmpReferNo;
        if (_cursor.isNull(_cursorIndexOfReferNo)) {
          _tmpReferNo = null;
        } else {
          _tmpReferNo = _cursor.getString(_cursorIndexOfReferNo);
        }
        _item.setReferNo(_tmpReferNo);
        final String _tmpAuthCode;
        if (_cursor.isNull(_cursorIndexOfAuthCode)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        }
        _item.setAuthCode(_tmpAuthCode);
        final String _tmpResponseCode;
        if (_cursor.isNull(_cursorIndexOfResponseCode)) {
          _tmpResponseCode = null;
        } else {
          _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
        }
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpBatchNo;
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        _item.setBatchNo(_tmpBatchNo);
        final String _tmpOrigBatch;
        if (_cursor.isNull(_cursorIndexOfOrigBatch)) {
          _tmpOrigBatch = null;
        } else {
          _tmpOrigBatch = _cursor.getString(_cursorIndexOfOrigBatch);
        }
        _item.setOrigBatch(_tmpOrigBatch);
        final String _tmpOrigTraceNo;
        if (_cursor.isNull(_cursorIndexOfOrigTraceNo)) {
          _tmpOrigTraceNo = null;
        } else {
          _tmpOrigTraceNo = _cursor.getString(_cursorIndexOfOrigTraceNo);
        }
        _item.setOrigTraceNo(_tmpOrigTraceNo);
        final String _tmpOrigAuthCode;
        if (_cursor.isNull(_cursorIndexOfOrigAuthCode)) {
          _tmpOrigAuthCode = null;
        } else {
          _tmpOrigAuthCode = _cursor.getString(_cursorIndexOfOrigAuthCode);
        }
        _item.setOrigAuthCode(_tmpOrigAuthCode);
        final String _tmpOrigReferNo;
        if (_cursor.isNull(_cursorIndexOfOrigReferNo)) {
          _tmpOrigReferNo = null;
        } else {
          _tmpOrigReferNo = _cursor.getString(_cursorIndexOfOrigReferNo);
        }
        _item.setOrigReferNo(_tmpOrigReferNo);
        final String _tmpCardOrg;
        if (_cursor.isNull(_cursorIndexOfCardOrg)) {
          _tmpCardOrg = null;
        } else {
          _tmpCardOrg = _cursor.getString(_cursorIndexOfCardOrg);
        }
        _item.setCardOrg(_tmpCardOrg);
        final boolean _tmpBatchUpFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBatchUpFlag);
        _tmpBatchUpFlag = _tmp != 0;
        _item.setBatchUpFlag(_tmpBatchUpFlag);
        final String _tmpOrigDate;
        if (_cursor.isNull(_cursorIndexOfOrigDate)) {
          _tmpOrigDate = null;
        } else {
          _tmpOrigDate = _cursor.getString(_cursorIndexOfOrigDate);
        }
        _item.setOrigDate(_tmpOrigDate);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQrPayCode;
        if (_cursor.isNull(_cursorIndexOfQrPayCode)) {
          _tmpQrPayCode = null;
        } else {
          _tmpQrPayCode = _cursor.getString(_cursorIndexOfQrPayCode);
        }
        // QR_PAY_CODE is copied like any other text column. It plays no part in choosing the rows
        // here.
        _item.setQrPayCode(_tmpQrPayCode);
        final String _tmpBizOrderNo;
        if (_cursor.isNull(_cursorIndexOfBizOrderNo)) {
          _tmpBizOrderNo = null;
        } else {
          _tmpBizOrderNo = _cursor.getString(_cursorIndexOfBizOrderNo);
        }
        // BIZ_ORDER_NO is read back and always equals the argument.
        _item.setBizOrderNo(_tmpBizOrderNo);
        final String _tmpField55;
        if (_cursor.isNull(_cursorIndexOfField55)) {
          _tmpField55 = null;
        } else {
          _tmpField55 = _cursor.getString(_cursorIndexOfField55);
        }
        _item.setField55(_tmpField55);
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _item.setSignPath(_tmpSignPath);
        final boolean _tmpFreeSign;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeSign);
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        _tmpFreePin = _tmp_2 != 0;
        _item.setFreePin(_tmpFreePin);
        final String _tmpOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfOutOrderNo)) {
          _tmpOutOrderNo = null;
        } else {
          _tmpOutOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        }
        _item.setOutOrderNo(_tmpOutOrderNo);
        final String _tmpCardSn;
        if (_cursor.isNull(_cursorIndexOfCardSn)) {
          _tmpCardSn = null;
        } else {
          _tmpCardSn = _cursor.getString(_cursorIndexOfCardSn);
        }
        _item.setCardSn(_tmpCardSn);
        final String _tmpEmvPrintData;
        if (_cursor.isNull(_cursorIndexOfEmvPrintData)) {
          _tmpEmvPrintData = null;
        } else {
          _tmpEmvPrintData = _cursor.getString(_cursorIndexOfEmvPrintData);
        }
        _item.setEmvPrintData(_tmpEmvPrintData);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpCloudReceiptData;
        if (_cursor.isNull(_cursorIndexOfCloudReceiptData)) {
          _tmpCloudReceiptData = null;
        } else {
          _tmpCloudReceiptData = _cursor.getString(_cursorIndexOfCloudReceiptData);
        }
        _item.setCloudReceiptData(_tmpCloudReceiptData);
        final String _tmpResponseDataCloud;
        if (_cursor.isNull(_cursorIndexOfResponseDataCloud)) {
          _tmpResponseDataCloud = null;
        } else {
          _tmpResponseDataCloud = _cursor.getString(_cursorIndexOfResponseDataCloud);
        }
        _item.setResponseDataCloud(_tmpResponseDataCloud);
        final String _tmpCloudLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudLogoPath)) {
          _tmpCloudLogoPath = null;
        } else {
          _tmpCloudLogoPath = _cursor.getString(_cursorIndexOfCloudLogoPath);
        }
        _item.setCloudLogoPath(_tmpCloudLogoPath);
        final String _tmpCloudFooterLogoPath;
        if (_cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
          _tmpCloudFooterLogoPath = null;
        } else {
          _tmpCloudFooterLogoPath = _cursor.getString(_cursorIndexOfCloudFooterLogoPath);
        }
        _item.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
        final String _tmpMiddlewareReference;
        if (_cursor.isNull(_cursorIndexOfMiddlewareReference)) {
          _tmpMiddlewareReference = null;
        } else {
          _tmpMiddlewareReference = _cursor.getString(_cursorIndexOfMiddlewareReference);
        }
        _item.setMiddlewareReference(_tmpMiddlewareReference);
        _result.add(_item);
      }
      // The list may contain several records with the same BIZ_ORDER_NO.
      return _result;
    } finally {
      // Frees the cursor and the pooled query before returning.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Counts the rows for one MID and TID pair without loading them. A null argument gives 0,
     * since NULL never equals anything.
     */
    @Override
  public int getCount(final String mid, final String tid) {
    // COUNT (*) with a space is still SQLite's count function. Its single result column is read by
    // position 0 below, so no column name is needed.
    final String _sql = "SELECT COUNT (*) FROM t_record WHERE MID = ? and TID =?";
    // Two arguments, MID then TID, bound exactly as in findAll(mid, tid), so the count matches
    // what that method would return.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
    // The result is a single-row cursor, or one with no rows if the query returns nothing.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so moveToFirst succeeds. The else branch only covers a cursor
      // with no rows, returning 0.
      if (_cursor.moveToFirst()) {
        // Reads the count by column position 0. It fits an int for any table with fewer than about
        // 2.1 billion matching rows.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query once the count has been read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows of t_record without reading them, for example to find how many pages
   * findByRange will give.
   */
  @Override
  public int getCount() {
    // Unfiltered count; the table name is matched without regard to case, as in the delete
    // statement.
    final String _sql = "SELECT COUNT (*) FROM t_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // One row is expected; on an empty table the count in that row is 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cleanup mirrors the filtered count method.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Runs a query built by the caller and maps each row with the lenient converter below. Only
     * result columns that use these table column names fill Record fields; any other columns are
     * ignored.
     */
    @Override
    public List<Record> findBySql(final SupportSQLiteQuery sqlQuery) {
        // The caller's query object is used as it is. It is not released here, because this method
        // did not acquire it.
        final SupportSQLiteQuery _internalQuery = sqlQuery;
        __db.assertNotSuspendingTransaction();
        // Any SQL the caller supplies runs on __db; this method adds no filter of its own.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
            // Sized to the row count of the caller's query.
            final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The converter is called once per row and looks up all 46 column names on each
                // call. A row yields a Record even when none of the names match, with every field
                // left at its default.
                final Record _item = __entityCursorConverter_acquireDatabaseModelRecord(_cursor);
                _result.add(_item);
            }
            // The list follows the row order of the caller's query.
            return _result;
        } finally {
            // Only the cursor is closed, since the query object belongs to the caller.
            _cursor.close();
        }
    }

  /**
   * Returns the integer in the first column of the first row of a caller-built query, or 0 when
   * the query returns no rows. For example, SELECT COUNT(*) FROM t_record WHERE STATUS = 0 would
   * return the number of such rows.
   */
  @Override
  public int getCount(final SupportSQLiteQuery sqlQuery) {
    final SupportSQLiteQuery _internalQuery = sqlQuery;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    // _result is declared final outside the try and assigned on both branches inside it, so it is
    // definitely set when it is returned after the finally block has closed the cursor.
    final int _result;
    try {
      // Only the first row and first column are read; any further rows or columns of the caller's
      // query are ignored.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
    } finally {
      // Closes the cursor but leaves the caller's query object alone, since this method did not
      // acquire it.
      _cursor.close();
    }
    return _result;
  }

  /**
   * Reports no type converters, because every column here is bound and read as a String, an int, a
   * long or an integer-encoded boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one Record from the cursor's current row, copying only the columns the cursor actually
   * has. findBySql relies on this so that partial or reordered projections can still be mapped.
   */
  private Record __entityCursorConverter_acquireDatabaseModelRecord(final Cursor cursor) {
    // getColumnIndex returns -1 for a name the cursor lacks instead of throwing, and each field
    // below is guarded by that value.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "ID");
    final int _cursorIndexOfMid = CursorUtil.getColumnIndex(cursor, "MID");
    final int _cursorIndexOfTid = CursorUtil.getColumnIndex(cursor, "TID");
    final int _cursorIndexOfTransType = CursorUtil.getColumnIndex(cursor, "TRANS_TYPE");
    final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndex(cursor, "PROCESS_CODE");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "STATUS");
    final int _cursorIndexOfCardNo = CursorUtil.getColumnIndex(cursor, "CARD_NO");
    final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndex(cursor, "ENTRY_MODE");
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "AMOUNT");
    final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndex(cursor, "TIP_AMOUNT");
    final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndex(cursor, "BILL_AMOUNT");
    final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndex(cursor, "TRACE_NO");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "TIME");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "DATE");
    final int _cursorIndexOfExpDate = CursorUtil.getColumnIndex(cursor, "EXP_DATE");
    final int _cursorIndexOfField22 = CursorUtil.getColumnIndex(cursor, "FIELD_22");
    final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndex(cursor, "CARD_SERIAL_NO");
    final int _cursorIndexOfTrack2 = CursorUtil.getColumnIndex(cursor, "TRACK2");
    final int _cursorIndexOfTrack3 = CursorUtil.getColumnIndex(cursor, "TRACK3");
    final int _cursorIndexOfReferNo = CursorUtil.getColumnIndex(cursor, "REFER_NO");
    final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndex(cursor, "AUTH_CODE");
    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndex(cursor, "RESPONSE_CODE");
    final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndex(cursor, "BATCH_NO");
    final int _cursorIndexOfOrigBatch = CursorUtil.getColumnIndex(cursor, "ORIGINAL_BATCH");
    final int _cursorIndexOfOrigTraceNo = CursorUtil.getColumnIndex(cursor, "ORIGINAL_TRACE_NO");
    final int _cursorIndexOfOrigAuthCode = CursorUtil.getColumnIndex(cursor, "ORIGINAL_AUTH_CODE");
    final int _cursorIndexOfOrigReferNo = CursorUtil.getColumnIndex(cursor, "ORIGINAL_REFER_NO");
    final int _cursorIndexOfCardOrg = CursorUtil.getColumnIndex(cursor, "CARD_ORGANIZATION");
    final int _cursorIndexOfBatchUpFlag = CursorUtil.getColumnIndex(cursor, "BATCH_UP_FLAG");
    final int _cursorIndexOfOrigDate = CursorUtil.getColumnIndex(cursor, "ORIGINAL_DATE");
    final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndex(cursor, "CURRENCY_CODE");
    final int _cursorIndexOfQrPayCode = CursorUtil.getColumnIndex(cursor, "QR_PAY_CODE");
    final int _cursorIndexOfBizOrderNo = CursorUtil.getColumnIndex(cursor, "BIZ_ORDER_NO");
    final int _cursorIndexOfField55 = CursorUtil.getColumnIndex(cursor, "FIELD_55");
    final int _cursorIndexOfSignPath = CursorUtil.getColumnIndex(cursor, "SIGN_PATH");
    final int _cursorIndexOfFreeSign = CursorUtil.getColumnIndex(cursor, "FREE_SIGN");
    final int _cursorIndexOfFreePin = CursorUtil.getColumnIndex(cursor, "FREE_PIN");
    final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndex(cursor, "OUT_ORDER_NO");
    final int _cursorIndexOfCardSn = CursorUtil.getColumnIndex(cursor, "CARD_SN");
    final int _cursorIndexOfEmvPrintData = CursorUtil.getColumnIndex(cursor, "EMV_PRINT_DATA");
    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndex(cursor, "REMARKS");
    final int _cursorIndexOfCloudReceiptData = CursorUtil.getColumnIndex(cursor, "CLOUD_RECEIPT_DATA");
    final int _cursorIndexOfResponseDataCloud = CursorUtil.getColumnIndex(cursor, "RESPONSE_DATA_CLOUD");
    final int _cursorIndexOfCloudLogoPath = CursorUtil.getColumnIndex(cursor, "CLOUD_LOGO_PATH");
    final int _cursorIndexOfCloudFooterLogoPath = CursorUtil.getColumnIndex(cursor, "CLOUD_FOOTER_LOGO_PATH");
    final int _cursorIndexOfMiddlewareReference = CursorUtil.getColumnIndex(cursor, "MW_REFERENCE");
    // Fields whose column is absent keep whatever value Record's no-argument constructor gives
    // them.
    final Record _entity = new Record();
    // ID is copied only when it was selected. A projection without ID yields a Record whose id is
    // the default, which update() would then use as its WHERE key and insert would pass through
    // nullif.
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfMid != -1) {
      final String _tmpMid;
      if (cursor.isNull(_cursorIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = cursor.getString(_cursorIndexOfMid);
      }
      _entity.setMid(_tmpMid);
    }
    if (_cursorIndexOfTid != -1) {
      final String _tmpTid;
      if (cursor.isNull(_cursorIndexOfTid)) {
        _tmpTid = null;
      } else {
        _tmpTid = cursor.getString(_cursorIndexOfTid);
      }
      _entity.setTid(_tmpTid);
    }
    if (_cursorIndexOfTransType != -1) {
      final String _tmpTransType;
      if (cursor.isNull(_cursorIndexOfTransType)) {
        _tmpTransType = null;
      } else {
        _tmpTransType = cursor.getString(_cursorIndexOfTransType);
      }
      _entity.setTransType(_tmpTransType);
    }
    if (_cursorIndexOfProcessCode != -1) {
      final String _tmpProcessCode;
      if (cursor.isNull(_cursorIndexOfProcessCode)) {
        _tmpProcessCode = null;
      } else {
        _tmpProcessCode = cursor.getString(_cursorIndexOfProcessCode);
      }
      _entity.setProcessCode(_tmpProcessCode);
    }
    // Numeric columns are guarded by presence only; when present, they are read directly with no
    // null test, as in the full readers.
    if (_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfCardNo != -1) {
      final String _tmpCardNo;
      if (cursor.isNull(_cursorIndexOfCardNo)) {
        _tmpCardNo = null;
      } else {
        _tmpCardNo = cursor.getString(_cursorIndexOfCardNo);
      }
      _entity.setCardNo(_tmpCardNo);
    }
    if (_cursorIndexOfEntryMode != -1) {
      final int _tmpEntryMode;
      _tmpEntryMode = cursor.getInt(_cursorIndexOfEntryMode);
      _entity.setEntryMode(_tmpEntryMode);
    }
    // AMOUNT is read as a long when selected, so a caller's query can return just the amounts and
    // still get correctly sized values.
    if (_cursorIndexOfAmount != -1) {
      final long _tmpAmount;
      _tmpAmount = cursor.getLong(_cursorIndexOfAmount);
      _entity.setAmount(_tmpAmount);
    }
    if (_cursorIndexOfTipAmount != -1) {
      final long _tmpTipAmount;
      _tmpTipAmount = cursor.getLong(_cursorIndexOfTipAmount);
      _entity.setTipAmount(_tmpTipAmount);
    }
    if (_cursorIndexOfBillAmount != -1) {
      final long _tmpBillAmount;
      _tmpBillAmount = cursor.getLong(_cursorIndexOfBillAmount);
      _entity.setBillAmount(_tmpBillAmount);
    }
    if (_cursorIndexOfTraceNo != -1) {
      final String _tmpTraceNo;
      if (cursor.isNull(_cursorIndexOfTraceNo)) {
        _tmpTraceNo = null;
      } else {
        _tmpTraceNo = cursor.getString(_cursorIndexOfTraceNo);
      }
      _entity.setTraceNo(_tmpTraceNo);
    }
    if (_cursorIndexOfTime != -1) {
      final String _tmpTime;
      if (cursor.isNull(_cursorIndexOfTime)) {
        _tmpTime = null;
      } else {
        _tmpTime = cursor.getString(_cursorIndexOfTime);
      }
      _entity.setTime(_tmpTime);
    }
    if (_cursorIndexOfDate != -1) {
      final String _tmpDate;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = cursor.getString(_cursorIndexOfDate);
      }
      _entity.setDate(_tmpDate);
    }
    if (_cursorIndexOfExpDate != -1) {
      final String _tmpExpDate;
      if (cursor.isNull(_cursorIndexOfExpDate)) {
        _tmpExpDate = null;
      } else {
        _tmpExpDate = cursor.getString(_cursorIndexOfExpDate);
      }
      _entity.setExpDate(_tmpExpDate);
    }
    if (_cursorIndexOfField22 != -1) {
      final String _tmpField22;
      if (cursor.isNull(_cursorIndexOfField22)) {
        _tmpField22 = null;
      } else {
        _tmpField22 = cursor.getString(_cursorIndexOfField22);
      }
      _entity.setField22(_tmpField22);
    }
    if (_cursorIndexOfCardSerialNo != -1) {
      final String _tmpCardSerialNo;
      if (cursor.isNull(_cursorIndexOfCardSerialNo)) {
        _tmpCardSerialNo = null;
      } else {
        _tmpCardSerialNo = cursor.getString(_cursorIndexOfCardSerialNo);
      }
      _entity.setCardSerialNo(_tmpCardSerialNo);
    }
    if (_cursorIndexOfTrack2 != -1) {
      final String _tmpTrack2;
      if (cursor.isNull(_cursorIndexOfTrack2)) {
        _tmpTrack2 = null;
      } else {
        _tmpTrack2 = cursor.getString(_cursorIndexOfTrack2);
      }
      _entity.setTrack2(_tmpTrack2);
    }
    if (_cursorIndexOfTrack3 != -1) {
      final String _tmpTrack3;
      if (cursor.isNull(_cursorIndexOfTrack3)) {
        _tmpTrack3 = null;
      } else {
        _tmpTrack3 = cursor.getString(_cursorIndexOfTrack3);
      }
      _entity.setTrack3(_tmpTrack3);
    }
    if (_cursorIndexOfReferNo != -1) {
      final String _tmpReferNo;
      if (cursor.isNull(_cursorIndexOfReferNo)) {
        _tmpReferNo = null;
      } else {
        _tmpReferNo = cursor.getString(_cursorIndexOfReferNo);
      }
      _entity.setReferNo(_tmpReferNo);
    }
    if (_cursorIndexOfAuthCode != -1) {
      final String _tmpAuthCode;
      if (cursor.isNull(_cursorIndexOfAuthCode)) {
        _tmpAuthCode = null;
      } else {
        _tmpAuthCode = cursor.getString(_cursorIndexOfAuthCode);
      }
      _entity.setAuthCode(_tmpAuthCode);
    }
    if (_cursorIndexOfResponseCode != -1) {
      final String _tmpResponseCode;
      if (cursor.isNull(_cursorIndexOfResponseCode)) {
        _tmpResponseCode = null;
      } else {
        _tmpResponseCode = cursor.getString(_cursorIndexOfResponseCode);
      }
      _entity.setResponseCode(_tmpResponseCode);
    }
    if (_cursorIndexOfBatchNo != -1) {
      final String _tmpBatchNo;
      if (cursor.isNull(_cursorIndexOfBatchNo)) {
        _tmpBatchNo = null;
      } else {
        _tmpBatchNo = cursor.getString(_cursorIndexOfBatchNo);
      }
      _entity.setBatchNo(_tmpBatchNo);
    }
    if (_cursorIndexOfOrigBatch != -1) {
      final String _tmpOrigBatch;
      if (cursor.isNull(_cursorIndexOfOrigBatch)) {
        _tmpOrigBatch = null;
      } else {
        _tmpOrigBatch = cursor.getString(_cursorIndexOfOrigBatch);
      }
      _entity.setOrigBatch(_tmpOrigBatch);
    }
    if (_cursorIndexOfOrigTraceNo != -1) {
      final String _tmpOrigTraceNo;
      if (cursor.isNull(_cursorIndexOfOrigTraceNo)) {
        _tmpOrigTraceNo = null;
      } else {
        _tmpOrigTraceNo = cursor.getString(_cursorIndexOfOrigTraceNo);
      }
      _entity.setOrigTraceNo(_tmpOrigTraceNo);
    }
    if (_cursorIndexOfOrigAuthCode != -1) {
      final String _tmpOrigAuthCode;
      if (cursor.isNull(_cursorIndexOfOrigAuthCode)) {
        _tmpOrigAuthCode = null;
      } else {
        _tmpOrigAuthCode = cursor.getString(_cursorIndexOfOrigAuthCode);
      }
      _entity.setOrigAuthCode(_tmpOrigAuthCode);
    }
    if (_cursorIndexOfOrigReferNo != -1) {
      final String _tmpOrigReferNo;
      if (cursor.isNull(_cursorIndexOfOrigReferNo)) {
        _tmpOrigReferNo = null;
      } else {
        _tmpOrigReferNo = cursor.getString(_cursorIndexOfOrigReferNo);
      }
      _entity.setOrigReferNo(_tmpOrigReferNo);
    }
    if (_cursorIndexOfCardOrg != -1) {
      final String _tmpCardOrg;
      if (cursor.isNull(_cursorIndexOfCardOrg)) {
        _tmpCardOrg = null;
      } else {
        _tmpCardOrg = cursor.getString(_cursorIndexOfCardOrg);
      }
      _entity.setCardOrg(_tmpCardOrg);
    }
    // BATCH_UP_FLAG is copied when present with the same != 0 rule; when absent, the flag keeps
    // its default.
    if (_cursorIndexOfBatchUpFlag != -1) {
      final boolean _tmpBatchUpFlag;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfBatchUpFlag);
      _tmpBatchUpFlag = _tmp != 0;
      _entity.setBatchUpFlag(_tmpBatchUpFlag);
    }
    if (_cursorIndexOfOrigDate != -1) {
      final String _tmpOrigDate;
      if (cursor.isNull(_cursorIndexOfOrigDate)) {
        _tmpOrigDate = null;
      } else {
        _tmpOrigDate = cursor.getString(_cursorIndexOfOrigDate);
      }
      _entity.setOrigDate(_tmpOrigDate);
    }
    if (_cursorIndexOfCurrencyCode != -1) {
      final String _tmpCurrencyCode;
      if (cursor.isNull(_cursorIndexOfCurrencyCode)) {
        _tmpCurrencyCode = null;
      } else {
        _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode);
      }
      _entity.setCurrencyCode(_tmpCurrencyCode);
    }
    if (_cursorIndexOfQrPayCode != -1) {
      final String _tmpQrPayCode;
      if (cursor.isNull(_cursorIndexOfQrPayCode)) {
        _tmpQrPayCode = null;
      } else {
        _tmpQrPayCode = cursor.getString(_cursorIndexOfQrPayCode);
      }
      _entity.setQrPayCode(_tmpQrPayCode);
    }
    if (_cursorIndexOfBizOrderNo != -1) {
      final String _tmpBizOrderNo;
      if (cursor.isNull(_cursorIndexOfBizOrderNo)) {
        _tmpBizOrderNo = null;
      } else {
        _tmpBizOrderNo = cursor.getString(_cursorIndexOfBizOrderNo);
      }
      _entity.setBizOrderNo(_tmpBizOrderNo);
    }
    if (_cursorIndexOfField55 != -1) {
      final String _tmpField55;
      if (cursor.isNull(_cursorIndexOfField55)) {
        _tmpField55 = null;
      } else {
        _tmpField55 = cursor.getString(_cursorIndexOfField55);
      }
      _entity.setField55(_tmpField55);
    }
    if (_cursorIndexOfSignPath != -1) {
      final String _tmpSignPath;
      if (cursor.isNull(_cursorIndexOfSignPath)) {
        _tmpSignPath = null;
      } else {
        _tmpSignPath = cursor.getString(_cursorIndexOfSignPath);
      }
      _entity.setSignPath(_tmpSignPath);
    }
    // FREE_SIGN and FREE_PIN are handled independently, so a query may select one flag without the
    // other.
    if (_cursorIndexOfFreeSign != -1) {
      final boolean _tmpFreeSign;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfFreeSign);
      _tmpFreeSign = _tmp_1 != 0;
      _entity.setFreeSign(_tmpFreeSign);
    }
    if (_cursorIndexOfFreePin != -1) {
      final boolean _tmpFreePin;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfFreePin);
      _tmpFreePin = _tmp_2 != 0;
      _entity.setFreePin(_tmpFreePin);
    }
    if (_cursorIndexOfOutOrderNo != -1) {
      final String _tmpOutOrderNo;
      if (cursor.isNull(_cursorIndexOfOutOrderNo)) {
        _tmpOutOrderNo = null;
      } else {
        _tmpOutOrderNo = cursor.getString(_cursorIndexOfOutOrderNo);
      }
      _entity.setOutOrderNo(_tmpOutOrderNo);
    }
    if (_cursorIndexOfCardSn != -1) {
      final String _tmpCardSn;
      if (cursor.isNull(_cursorIndexOfCardSn)) {
        _tmpCardSn = null;
      } else {
        _tmpCardSn = cursor.getString(_cursorIndexOfCardSn);
      }
      _entity.setCardSn(_tmpCardSn);
    }
    if (_cursorIndexOfEmvPrintData != -1) {
      final String _tmpEmvPrintData;
      if (cursor.isNull(_cursorIndexOfEmvPrintData)) {
        _tmpEmvPrintData = null;
      } else {
        _tmpEmvPrintData = cursor.getString(_cursorIndexOfEmvPrintData);
      }
      _entity.setEmvPrintData(_tmpEmvPrintData);
    }
    if (_cursorIndexOfRemarks != -1) {
      final String _tmpRemarks;
      if (cursor.isNull(_cursorIndexOfRemarks)) {
        _tmpRemarks = null;
      } else {
        _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
      }
      _entity.setRemarks(_tmpRemarks);
    }
    if (_cursorIndexOfCloudReceiptData != -1) {
      final String _tmpCloudReceiptData;
      if (cursor.isNull(_cursorIndexOfCloudReceiptData)) {
        _tmpCloudReceiptData = null;
      } else {
        _tmpCloudReceiptData = cursor.getString(_cursorIndexOfCloudReceiptData);
      }
      _entity.setCloudReceiptData(_tmpCloudReceiptData);
    }
    if (_cursorIndexOfResponseDataCloud != -1) {
      final String _tmpResponseDataCloud;
      if (cursor.isNull(_cursorIndexOfResponseDataCloud)) {
        _tmpResponseDataCloud = null;
      } else {
        _tmpResponseDataCloud = cursor.getString(_cursorIndexOfResponseDataCloud);
      }
      _entity.setResponseDataCloud(_tmpResponseDataCloud);
    }
    if (_cursorIndexOfCloudLogoPath != -1) {
      final String _tmpCloudLogoPath;
      if (cursor.isNull(_cursorIndexOfCloudLogoPath)) {
        _tmpCloudLogoPath = null;
      } else {
        _tmpCloudLogoPath = cursor.getString(_cursorIndexOfCloudLogoPath);
      }
      _entity.setCloudLogoPath(_tmpCloudLogoPath);
    }
    if (_cursorIndexOfCloudFooterLogoPath != -1) {
      final String _tmpCloudFooterLogoPath;
      if (cursor.isNull(_cursorIndexOfCloudFooterLogoPath)) {
        _tmpCloudFooterLogoPath = null;
      } else {
        _tmpCloudFooterLogoPath = cursor.getString(_cursorIndexOfCloudFooterLogoPath);
      }
      _entity.setCloudFooterLogoPath(_tmpCloudFooterLogoPath);
    }
    // MW_REFERENCE is the last guarded column; it is copied only when the caller's query includes
    // it under that exact name.
    if (_cursorIndexOfMiddlewareReference != -1) {
      final String _tmpMiddlewareReference;
      if (cursor.isNull(_cursorIndexOfMiddlewareReference)) {
        _tmpMiddlewareReference = null;
      } else {
        _tmpMiddlewareReference = cursor.getString(_cursorIndexOfMiddlewareReference);
      }
      _entity.setMiddlewareReference(_tmpMiddlewareReference);
    }
    // Returns the partly or fully filled Record for this row; the cursor position is left
    // unchanged for the caller's loop.
    return _entity;
  }
}
