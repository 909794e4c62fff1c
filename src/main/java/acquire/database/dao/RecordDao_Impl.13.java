package acquire.database.dao;

import acquire.database.model.Record;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.Collections;
import java.util.List;

/**
 * Implements RecordDao by running queries against the RoomDatabase held in __db and mapping result
 * rows onto Record objects, one column at a time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  // Runs any count-style query and returns the first column of the first row as an int. Other
  // columns and rows are ignored, so the query must put its count in the first column.
  @Override
  public int getCount(final SupportSQLiteQuery sqlQuery) {
    final SupportSQLiteQuery _internalQuery = sqlQuery;
    // Fails fast when called inside a suspending transaction, because a blocking query there would
    // not join that transaction.
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and null means no
    // cancellation signal. The cursor stays tied to the database until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    final int _result;
    try {
      // An empty result gives 0 instead of an exception. A NULL in the first column also reads as
      // 0 from a SQLite cursor, so "no rows" and "count of zero" cannot be told apart.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
    } finally {
      // Closing in finally releases the cursor even when reading the column throws.
      _cursor.close();
    }
    return _result;
  }

  // No type converters are needed, because every Record column maps to a primitive, a boolean or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one Record from the cursor's current row. The caller positions the cursor and still
  // owns it, so this method neither moves nor closes it. Columns are matched by exact name, so a
  // custom SELECT must use these names, or aliases equal to them, to fill the matching fields.
  private Record __entityCursorConverter_acquireDatabaseModelRecord(final Cursor cursor) {
    // Each lookup yields -1 when the column is absent from the result, and the matching setter is
    // then skipped. That field keeps whatever value a new Record starts with. A partial projection
    // such as selecting only ID and AMOUNT therefore maps without error and leaves every other
    // field at its default.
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
    final Record _entity = new Record();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      // ID has no NULL check, so a NULL ID arrives as 0.
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfMid != -1) {
      final String _tmpMid;
      // String columns test for NULL first, so SQL NULL reaches the entity as null and stays
      // distinct from an empty string. All String fields below follow this pattern.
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
    if (_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      // STATUS has no NULL check, and neither does ENTRY_MODE. A NULL becomes 0 and looks the same
      // as a stored 0.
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
    if (_cursorIndexOfAmount != -1) {
      final long _tmpAmount;
      // Amounts are read as long so values beyond int range survive. As with the int columns, NULL
      // in AMOUNT, TIP_AMOUNT or BILL_AMOUNT becomes 0.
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
    if (_cursorIndexOfBatchUpFlag != -1) {
      final boolean _tmpBatchUpFlag;
      final int _tmp;
      // Booleans are stored as integers, and any nonzero value counts as true. For example, 1 and
      // 2 both give true, while 0 and NULL give false. FREE_SIGN and FREE_PIN below are read the
      // same way.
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
    if (_cursorIndexOfMiddlewareReference != -1) {
      final String _tmpMiddlewareReference;
      if (cursor.isNull(_cursorIndexOfMiddlewareReference)) {
        _tmpMiddlewareReference = null;
      } else {
        _tmpMiddlewareReference = cursor.getString(_cursorIndexOfMiddlewareReference);
      }
      _entity.setMiddlewareReference(_tmpMiddlewareReference);
    }
    return _entity;
  }
}
