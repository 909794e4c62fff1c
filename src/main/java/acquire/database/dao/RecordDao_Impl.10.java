package acquire.database.dao;

import acquire.database.model.Record;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  @Override
  public List<Record> findByOutOrderNo(final String outOrderNo) {
    // There is no ORDER BY or LIMIT. Every matching row comes back, in whatever order SQLite
    // yields, and duplicates on OUT_ORDER_NO all appear.
    final String sql = "SELECT * FROM t_record WHERE OUT_ORDER_NO = ?";
    // The argument count of 1 must match the number of placeholders in sql. Adding a condition
    // means raising it and binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    // Bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null outOrderNo is bound as SQL NULL, and "OUT_ORDER_NO = NULL" is never true in SQL. So a
    // null argument returns an empty list, not the rows whose OUT_ORDER_NO is NULL.
    if (outOrderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outOrderNo);
    }
      // This check must run before the query: it guards against a blocking read while a suspending
      // transaction is in progress.
      __db.assertNotSuspendingTransaction();
      // The cursor is opened outside the try, so everything after this line relies on the finally
      // block to close it.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the row loop. The table's column order
      // therefore does not matter, but renaming or dropping any listed column makes this throw
      // before any row is read.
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
      // The list is sized to the row count. A query with no matches returns an empty list, never
      // null.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        // Each row gets a fresh Record filled only through its setters. A column added to the
        // table but not listed above is ignored.
        _item = new Record();
        final int _tmpId;
        // ID is read without a null check, so the Record id is always a plain int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMid;
        // Nullable text columns are checked first, so a NULL in the table stays null in the
        // Record. An empty string stays an empty string.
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
        // STATUS is read without a null check; a NULL here does not reach the Record as null.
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
        // ENTRY_MODE is read as int with no null check, like STATUS.
        _tmpEntryMode = _cursor.getInt(_cursorIndexOfEntryMode);
        _item.setEntryMode(_tmpEntryMode);
        final long _tmpAmount;
        // The amount columns are read as long with no null check, so an unset amount cannot be
        // told apart from 0 here. SQLite integers are 64-bit, so any stored integer fits without
        // overflow.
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
        // The flag is stored as an integer and any nonzero value reads as true. For example, 1 or
        // 2 give true and 0 gives false. A NULL in this column also gives false, because there is
        // no isNull check.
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
        // Same integer-to-boolean rule as BATCH_UP_FLAG: nonzero is true, 0 is false.
        _tmpFreeSign = _tmp_1 != 0;
        _item.setFreeSign(_tmpFreeSign);
        final boolean _tmpFreePin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePin);
        // Same integer-to-boolean rule: nonzero is true, 0 is false.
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
        // Records are added in cursor order, so the list order follows the unordered query above.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run in this finally block, so
      // a missing column or a failed setter still frees them.
      _cursor.close();
      // The statement came from a shared pool via acquire, so it is handed back here and must not
      // be used after this line.
      _statement.release();
    }
  }

}
