package acquire.database.dao;

import acquire.database.model.Record;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Maps Record objects to the T_RECORD table. Every write runs in its own transaction, and callers
 * must not be inside a suspending transaction.
 */
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

  private final EntityDeletionOrUpdateAdapter<Record> __updateAdapterOfRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert statement has 46 placeholders in the same order as the column list. Each bind
    // index in bind() must match its column's position there.
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound ID of 0 into NULL. That lets SQLite assign the row key when
        // ID is the integer primary key. OR REPLACE makes an insert with an existing ID replace
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `T_RECORD` (`ID`,`MID`,`TID`,`TRANS_TYPE`,`PROCESS_CODE`,`STATUS`,`CARD_NO`,`ENTRY_MODE`,`AMOUNT`,`TIP_AMOUNT`,`BILL_AMOUNT`,`TRACE_NO`,`TIME`,`DATE`,`EXP_DATE`,`FIELD_22`,`CARD_SERIAL_NO`,`TRACK2`,`TRACK3`,`REFER_NO`,`AUTH_CODE`,`RESPONSE_CODE`,`BATCH_NO`,`ORIGINAL_BATCH`,`ORIGINAL_TRACE_NO`,`ORIGINAL_AUTH_CODE`,`ORIGINAL_REFER_NO`,`CARD_ORGANIZATION`,`BATCH_UP_FLAG`,`ORIGINAL_DATE`,`CURRENCY_CODE`,`QR_PAY_CODE`,`BIZ_ORDER_NO`,`FIELD_55`,`SIGN_PATH`,`FREE_SIGN`,`FREE_PIN`,`OUT_ORDER_NO`,`CARD_SN`,`EMV_PRINT_DATA`,`REMARKS`,`CLOUD_RECEIPT_DATA`,`RESPONSE_DATA_CLOUD`,`CLOUD_LOGO_PATH`,`CLOUD_FOOTER_LOGO_PATH`,`MW_REFERENCE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        // Binding 0 here is how a new record asks for a fresh ID, through the nullif in the query.
        stmt.bindLong(1, value.getId());
        // Null string fields are stored as SQL NULL, because bindString cannot take a null value.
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
        stmt.bindLong(9, value.getAmount());
        stmt.bindLong(10, value.getTipAmount());
        stmt.bindLong(11, value.getBillAmount());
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
        // Boolean fields are stored as 1 for true and 0 for false. The same rule applies to
        // FREE_SIGN and FREE_PIN below.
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
        if (value.getMiddlewareReference() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getMiddlewareReference());
        }
      }
    };
    // The SET list mirrors the insert column order at indices 1 to 46. Index 47 is the ID used in
    // the WHERE clause.
    this.__updateAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement. ID is also rewritten with the
        // same value it is matched on, so the key does not change.
        return "UPDATE OR ABORT `T_RECORD` SET `ID` = ?,`MID` = ?,`TID` = ?,`TRANS_TYPE` = ?,`PROCESS_CODE` = ?,`STATUS` = ?,`CARD_NO` = ?,`ENTRY_MODE` = ?,`AMOUNT` = ?,`TIP_AMOUNT` = ?,`BILL_AMOUNT` = ?,`TRACE_NO` = ?,`TIME` = ?,`DATE` = ?,`EXP_DATE` = ?,`FIELD_22` = ?,`CARD_SERIAL_NO` = ?,`TRACK2` = ?,`TRACK3` = ?,`REFER_NO` = ?,`AUTH_CODE` = ?,`RESPONSE_CODE` = ?,`BATCH_NO` = ?,`ORIGINAL_BATCH` = ?,`ORIGINAL_TRACE_NO` = ?,`ORIGINAL_AUTH_CODE` = ?,`ORIGINAL_REFER_NO` = ?,`CARD_ORGANIZATION` = ?,`BATCH_UP_FLAG` = ?,`ORIGINAL_DATE` = ?,`CURRENCY_CODE` = ?,`QR_PAY_CODE` = ?,`BIZ_ORDER_NO` = ?,`FIELD_55` = ?,`SIGN_PATH` = ?,`FREE_SIGN` = ?,`FREE_PIN` = ?,`OUT_ORDER_NO` = ?,`CARD_SN` = ?,`EMV_PRINT_DATA` = ?,`REMARKS` = ?,`CLOUD_RECEIPT_DATA` = ?,`RESPONSE_DATA_CLOUD` = ?,`CLOUD_LOGO_PATH` = ?,`CLOUD_FOOTER_LOGO_PATH` = ?,`MW_REFERENCE` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        // Any change to the bind order here must be mirrored in the insertion adapter, since both
        // follow the same column sequence.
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
        stmt.bindLong(9, value.getAmount());
        stmt.bindLong(10, value.getTipAmount());
        stmt.bindLong(11, value.getBillAmount());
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
        if (value.getMiddlewareReference() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getMiddlewareReference());
        }
        // This binds the WHERE ID = ? placeholder. A record whose ID matches no row updates
        // nothing, and update() then returns 0.
        stmt.bindLong(47, value.getId());
      }
    };
    // The table name is written in lower case here but refers to the same table as T_RECORD.
    // SQLite matches table names without regard to case.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row, and the statement returns the number of
        // rows removed.
        final String _query = "DELETE FROM t_record ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null MID or TID is bound as NULL. In SQL, "= NULL" never matches, so a null argument
        // deletes no rows.
        final String _query = "DELETE FROM t_record WHERE MID = (?) and TID=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_record WHERE ID = (?)";
        return _query;
      }
    };
  }

  /**
   * Returns the row ID of the inserted row. After a replace, this is the ID of the new row.
   */
  @Override
  public long insert(final Record record) {
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, either 0 or 1 because the match is on ID. _total only
   * accumulates that single count.
   */
  @Override
  public int update(final Record record) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfRecord.handle(record);
      // The transaction commits only once this line is reached. Any exception from handle() leaves
      // the update rolled back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all records regardless of MID or TID, and returns how many rows were deleted.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block.
    // This keeps it reusable by later calls even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release must come after endTransaction and must always run. Otherwise the shared statement
      // is not handed back for reuse.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes only rows whose MID and TID both equal the arguments, and returns the count. A null
   * argument matches nothing.
   */
  @Override
  public int deleteAll(final String mid, final String tid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    // Index 1 is the MID placeholder and index 2 is the TID placeholder, in the order they appear
    // in the query.
    int _argIndex = 1;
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
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  /**
   * Deletes at most one row, because it matches on ID. Returns 0 when no row has that ID.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in the finally block returns the shared statement even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
