package acquire.database.dao;

import acquire.database.model.Record;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The suppressed warnings cover the raw and deprecated Room APIs used in this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
    private final RoomDatabase __db;

    @Override
    public List<Record> findByAuthCode(final String authCode) {
        final String _sql = "SELECT * FROM t_record WHERE AUTH_CODE = ?";
        // The statement comes from Room's shared pool and is sized for exactly one bind argument.
        // It must reach release() in the finally block, and after that call the same instance may
        // be handed to another query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind positions start at 1, which matches the single "?" in the query.
        int _argIndex = 1;
        // Binding NULL makes the clause "AUTH_CODE = NULL", which SQL never treats as true. So a
        // null authCode returns an empty list, not the rows whose AUTH_CODE is NULL.
        if (authCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, authCode);
        }
        // Room checks here that this blocking call is not made from inside a suspending
        // transaction, and throws if it is.
        __db.assertNotSuspendingTransaction();
        // The false argument leaves the cursor as returned rather than copying it into memory, so
        // it stays tied to the database until closed. The null argument means the query cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, and then reused
            // for every row. If a mapped column is missing, this throws before a partial list is
            // built. A column added to t_record but not mapped here is simply ignored by SELECT *.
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
            // The count sets the list's starting capacity. With no matching rows the loop never
            // runs and an empty list is returned, never null.
            final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                // Record is built with its no-argument constructor and then filled field by field.
                // Any field not set below keeps its constructor default.
                _item = new Record();
                final int _tmpId;
                // Numeric columns such as ID, STATUS, ENTRY_MODE and the amounts are read without
                // an isNull check, so these Record fields are always given a primitive value and
                // never null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMid;
                // Text columns are checked first, so an SQL NULL reaches Record as a Java null
                // rather than as a string. Every String field below follows this same pattern.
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
                // Amounts are read as long, so values beyond the int range come through without
                // truncation.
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
                // Flags are stored as integers, and any non-zero value reads as true. For example,
                // 0 gives false, while both 1 and 2 give true. A NULL in this column is read
                // through getInt with no null check.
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
                // FREE_SIGN and FREE_PIN use the same integer-to-boolean rule as BATCH_UP_FLAG,
                // where non-zero means true.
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
                // Each row becomes a new Record, so no two list entries share an object, even for
                // identical rows.
                _result.add(_item);
            }
            return _result;
        } finally {
            // This finally block runs on every path, including a missing column or a throwing
            // setter. The cursor is closed before the statement goes back to the pool, so nothing
            // reads the cursor after its statement is reused.
            _cursor.close();
            // After release, _statement must not be touched again, because the pool may already
            // have given it to another caller.
            _statement.release();
        }
    }
}
