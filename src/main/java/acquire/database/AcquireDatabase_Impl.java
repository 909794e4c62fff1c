/*
 * Builds the SQLite side of a Room database with three tables, `T_RECORD`, `T_MERCHANT` and
 * `T_REVERSAL_DATA`, and gives out one shared DAO object for each. `createOpenHelper` wraps a
 * `RoomOpenHelper` delegate that Room drives when the file is opened: it creates the tables on a
 * fresh file, runs the migration hooks when the stored version differs, checks the live schema
 * against the expected one, and finally records the open database. The invalidation tracker
 * watches the same three tables so that observers of DAO queries hear about writes.
 * `clearAllTables` empties all three tables in one transaction and then compacts the file.
 */
package acquire.database;

import acquire.database.dao.MerchantDao;
import acquire.database.dao.MerchantDao_Impl;
import acquire.database.dao.RecordDao;
import acquire.database.dao.RecordDao_Impl;
import acquire.database.dao.ReversalDataDao;
import acquire.database.dao.ReversalDataDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for `AcquireDatabase`: it supplies the open helper, the invalidation tracker
 * and the three lazily built DAOs, all bound to this one instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AcquireDatabase_Impl extends AcquireDatabase {
  // Held as volatile so the unlocked first read in `recordDao` sees a fully built instance
  // published by another thread; it stays null until the first call.
  private volatile RecordDao _recordDao;

  // Same lazy, volatile pattern as `_recordDao`, filled in by `merchantDao`.
  private volatile MerchantDao _merchantDao;

  // Same lazy, volatile pattern, filled in by `reverseRecordDao`.
  private volatile ReversalDataDao _reversalDataDao;

  // Room calls this once while building the database; the returned helper opens the file and
  // routes its create, upgrade and open events to the delegate below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 6. The two hash strings passed after it are the
    // identity hash and the legacy hash that Room compares with the value stored in
    // `room_master_table` on open, so they must match the insert in `createAllTables`.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a file that has no schema yet. Every INTEGER NOT NULL and nullable TEXT
        // column here must agree with the expected columns in `onValidateSchema`, or a freshly
        // created file fails its own check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_RECORD` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MID` TEXT, `TID` TEXT, `TRANS_TYPE` TEXT, `PROCESS_CODE` TEXT, `STATUS` INTEGER NOT NULL, `CARD_NO` TEXT, `ENTRY_MODE` INTEGER NOT NULL, `AMOUNT` INTEGER NOT NULL, `TIP_AMOUNT` INTEGER NOT NULL, `BILL_AMOUNT` INTEGER NOT NULL, `TRACE_NO` TEXT, `TIME` TEXT, `DATE` TEXT, `EXP_DATE` TEXT, `FIELD_22` TEXT, `CARD_SERIAL_NO` TEXT, `TRACK2` TEXT, `TRACK3` TEXT, `REFER_NO` TEXT, `AUTH_CODE` TEXT, `RESPONSE_CODE` TEXT, `BATCH_NO` TEXT, `ORIGINAL_BATCH` TEXT, `ORIGINAL_TRACE_NO` TEXT, `ORIGINAL_AUTH_CODE` TEXT, `ORIGINAL_REFER_NO` TEXT, `CARD_ORGANIZATION` TEXT, `BATCH_UP_FLAG` INTEGER NOT NULL, `ORIGINAL_DATE` TEXT, `CURRENCY_CODE` TEXT, `QR_PAY_CODE` TEXT, `BIZ_ORDER_NO` TEXT, `FIELD_55` TEXT, `SIGN_PATH` TEXT, `FREE_SIGN` INTEGER NOT NULL, `FREE_PIN` INTEGER NOT NULL, `OUT_ORDER_NO` TEXT, `CARD_SN` TEXT, `EMV_PRINT_DATA` TEXT, `REMARKS` TEXT, `CLOUD_RECEIPT_DATA` TEXT, `RESPONSE_DATA_CLOUD` TEXT, `CLOUD_LOGO_PATH` TEXT, `CLOUD_FOOTER_LOGO_PATH` TEXT, `MW_REFERENCE` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_MERCHANT` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MID` TEXT, `TID` TEXT, `CARD_ORGANIZATION` TEXT, `BATCH_NO` TEXT, `SETTLE_EQUAL` INTEGER NOT NULL, `SETTLE_STEP` INTEGER NOT NULL, `SETTLE_DATE` TEXT, `SETTLE_TIME` TEXT, `LAST_RECEIPT` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_REVERSAL_DATA` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `HAS_SEND` INTEGER NOT NULL, `MID` TEXT, `TID` TEXT, `TRANS_TYPE` TEXT, `CARD_NO` TEXT, `ENTRY_MODE` INTEGER NOT NULL, `PROCESS_CODE` TEXT, `AMOUNT` INTEGER NOT NULL, `TRACE_NO` TEXT, `EXP_DATE` TEXT, `FIELD_22` TEXT, `CARD_SERIAL_NO` TEXT, `SERVER_CODE` TEXT, `ORIGINAL_AUTH_CODE` TEXT, `CURRENCY_CODE` TEXT, `FIELD_55` TEXT, `NII` TEXT, `date` TEXT, `time` TEXT)");
        // Room's own bookkeeping table, created next to the app tables so that the schema identity
        // can be read back on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so re-running this leaves one identity hash in
        // place rather than adding duplicates.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89649d5788cf561b6f67ea815fb21367')");
      }

      // Used for destructive migration: the three app tables are dropped and then rebuilt through
      // `createAllTables`, losing all stored rows.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `T_RECORD`");
        _db.execSQL("DROP TABLE IF EXISTS `T_MERCHANT`");
        _db.execSQL("DROP TABLE IF EXISTS `T_REVERSAL_DATA`");
        // `mCallbacks` is the inherited list of user callbacks and can be null when none were
        // registered, so every callback loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Fires after the tables are first created and only forwards the event to the registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs last in the open sequence, after any migration and validation have passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is set up, because the
        // tracker works on this connection; callbacks therefore see a fully ready instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears Room's full-text sync triggers before migrations run so that they cannot fire
      // against tables that are being altered.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs doing after a migration; validation follows straight away.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table, reads the actual shape from the file, and stops
      // at the first table that differs, returning a failure whose message holds both shapes; Room
      // then refuses to open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the 46 columns declared for `T_RECORD`.
        final HashMap<String, TableInfo.Column> _columnsT_RECORD = new HashMap<String, TableInfo.Column>(46);
        // The Column arguments are name, declared type, not-null flag, position in the primary key
        // (0 means not part of it) and default value. `ID` is therefore required and first in the
        // key, while `MID` below is nullable and outside the key.
        _columnsT_RECORD.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("MID", new TableInfo.Column("MID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("TID", new TableInfo.Column("TID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("TRANS_TYPE", new TableInfo.Column("TRANS_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("PROCESS_CODE", new TableInfo.Column("PROCESS_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("CARD_NO", new TableInfo.Column("CARD_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("ENTRY_MODE", new TableInfo.Column("ENTRY_MODE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("AMOUNT", new TableInfo.Column("AMOUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("TIP_AMOUNT", new TableInfo.Column("TIP_AMOUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("BILL_AMOUNT", new TableInfo.Column("BILL_AMOUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("TRACE_NO", new TableInfo.Column("TRACE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("TIME", new TableInfo.Column("TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("DATE", new TableInfo.Column("DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("EXP_DATE", new TableInfo.Column("EXP_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("FIELD_22", new TableInfo.Column("FIELD_22", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("CARD_SERIAL_NO", new TableInfo.Column("CARD_SERIAL_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("TRACK2", new TableInfo.Column("TRACK2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("TRACK3", new TableInfo.Column("TRACK3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("REFER_NO", new TableInfo.Column("REFER_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("AUTH_CODE", new TableInfo.Column("AUTH_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("RESPONSE_CODE", new TableInfo.Column("RESPONSE_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("BATCH_NO", new TableInfo.Column("BATCH_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("ORIGINAL_BATCH", new TableInfo.Column("ORIGINAL_BATCH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("ORIGINAL_TRACE_NO", new TableInfo.Column("ORIGINAL_TRACE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("ORIGINAL_AUTH_CODE", new TableInfo.Column("ORIGINAL_AUTH_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("ORIGINAL_REFER_NO", new TableInfo.Column("ORIGINAL_REFER_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("CARD_ORGANIZATION", new TableInfo.Column("CARD_ORGANIZATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("BATCH_UP_FLAG", new TableInfo.Column("BATCH_UP_FLAG", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("ORIGINAL_DATE", new TableInfo.Column("ORIGINAL_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("CURRENCY_CODE", new TableInfo.Column("CURRENCY_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("QR_PAY_CODE", new TableInfo.Column("QR_PAY_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("BIZ_ORDER_NO", new TableInfo.Column("BIZ_ORDER_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("FIELD_55", new TableInfo.Column("FIELD_55", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("SIGN_PATH", new TableInfo.Column("SIGN_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("FREE_SIGN", new TableInfo.Column("FREE_SIGN", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("FREE_PIN", new TableInfo.Column("FREE_PIN", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("OUT_ORDER_NO", new TableInfo.Column("OUT_ORDER_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("CARD_SN", new TableInfo.Column("CARD_SN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("EMV_PRINT_DATA", new TableInfo.Column("EMV_PRINT_DATA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("REMARKS", new TableInfo.Column("REMARKS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("CLOUD_RECEIPT_DATA", new TableInfo.Column("CLOUD_RECEIPT_DATA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("RESPONSE_DATA_CLOUD", new TableInfo.Column("RESPONSE_DATA_CLOUD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("CLOUD_LOGO_PATH", new TableInfo.Column("CLOUD_LOGO_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("CLOUD_FOOTER_LOGO_PATH", new TableInfo.Column("CLOUD_FOOTER_LOGO_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_RECORD.put("MW_REFERENCE", new TableInfo.Column("MW_REFERENCE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so any index added to the file by other means
        // makes this table comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_RECORD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_RECORD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_RECORD = new TableInfo("T_RECORD", _columnsT_RECORD, _foreignKeysT_RECORD, _indicesT_RECORD);
        // `TableInfo.read` queries the live schema by table name; a missing table yields info with
        // no columns, which never equals the expected table.
        final TableInfo _existingT_RECORD = TableInfo.read(_db, "T_RECORD");
        // Equality covers table name, columns, foreign keys and indices, so a single renamed
        // column, a changed type or a changed not-null flag is enough to fail.
        if (! _infoT_RECORD.equals(_existingT_RECORD)) {
          return new RoomOpenHelper.ValidationResult(false, "T_RECORD(acquire.database.model.Record).\n"
                  + " Expected:\n" + _infoT_RECORD + "\n"
                  + " Found:\n" + _existingT_RECORD);
        }
        // `T_MERCHANT` is checked only after `T_RECORD` has passed, with capacity 10 for its 10
        // columns.
        final HashMap<String, TableInfo.Column> _columnsT_MERCHANT = new HashMap<String, TableInfo.Column>(10);
        _columnsT_MERCHANT.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_MERCHANT.put("MID", new TableInfo.Column("MID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_MERCHANT.put("TID", new TableInfo.Column("TID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_MERCHANT.put("CARD_ORGANIZATION", new TableInfo.Column("CARD_ORGANIZATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_MERCHANT.put("BATCH_NO", new TableInfo.Column("BATCH_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_MERCHANT.put("SETTLE_EQUAL", new TableInfo.Column("SETTLE_EQUAL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_MERCHANT.put("SETTLE_STEP", new TableInfo.Column("SETTLE_STEP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_MERCHANT.put("SETTLE_DATE", new TableInfo.Column("SETTLE_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_MERCHANT.put("SETTLE_TIME", new TableInfo.Column("SETTLE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_MERCHANT.put("LAST_RECEIPT", new TableInfo.Column("LAST_RECEIPT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_MERCHANT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_MERCHANT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_MERCHANT = new TableInfo("T_MERCHANT", _columnsT_MERCHANT, _foreignKeysT_MERCHANT, _indicesT_MERCHANT);
        final TableInfo _existingT_MERCHANT = TableInfo.read(_db, "T_MERCHANT");
        if (! _infoT_MERCHANT.equals(_existingT_MERCHANT)) {
          return new RoomOpenHelper.ValidationResult(false, "T_MERCHANT(acquire.database.model.Merchant).\n"
                  + " Expected:\n" + _infoT_MERCHANT + "\n"
                  + " Found:\n" + _existingT_MERCHANT);
        }
        // The last table, with 20 expected columns; only when it matches as well is success
        // returned.
        final HashMap<String, TableInfo.Column> _columnsT_REVERSAL_DATA = new HashMap<String, TableInfo.Column>(20);
        _columnsT_REVERSAL_DATA.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("HAS_SEND", new TableInfo.Column("HAS_SEND", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("MID", new TableInfo.Column("MID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("TID", new TableInfo.Column("TID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("TRANS_TYPE", new TableInfo.Column("TRANS_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("CARD_NO", new TableInfo.Column("CARD_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("ENTRY_MODE", new TableInfo.Column("ENTRY_MODE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("PROCESS_CODE", new TableInfo.Column("PROCESS_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("AMOUNT", new TableInfo.Column("AMOUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("TRACE_NO", new TableInfo.Column("TRACE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("EXP_DATE", new TableInfo.Column("EXP_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("FIELD_22", new TableInfo.Column("FIELD_22", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("CARD_SERIAL_NO", new TableInfo.Column("CARD_SERIAL_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("SERVER_CODE", new TableInfo.Column("SERVER_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("ORIGINAL_AUTH_CODE", new TableInfo.Column("ORIGINAL_AUTH_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("CURRENCY_CODE", new TableInfo.Column("CURRENCY_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("FIELD_55", new TableInfo.Column("FIELD_55", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("NII", new TableInfo.Column("NII", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These two names are lower case while the other columns are upper case, and this spelling
        // must match the CREATE statement exactly for the comparison to pass.
        _columnsT_REVERSAL_DATA.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_REVERSAL_DATA.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_REVERSAL_DATA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_REVERSAL_DATA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_REVERSAL_DATA = new TableInfo("T_REVERSAL_DATA", _columnsT_REVERSAL_DATA, _foreignKeysT_REVERSAL_DATA, _indicesT_REVERSAL_DATA);
        final TableInfo _existingT_REVERSAL_DATA = TableInfo.read(_db, "T_REVERSAL_DATA");
        if (! _infoT_REVERSAL_DATA.equals(_existingT_REVERSAL_DATA)) {
          return new RoomOpenHelper.ValidationResult(false, "T_REVERSAL_DATA(acquire.database.model.ReversalData).\n"
                  + " Expected:\n" + _infoT_REVERSAL_DATA + "\n"
                  + " Found:\n" + _existingT_REVERSAL_DATA);
        }
        // A null message is fine here because it is read only when validation fails.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89649d5788cf561b6f67ea815fb21367", "bf0b6754094c130a279836169b8a008e");
    // Only the context, the file name and the Room callback are passed through; the factory from
    // the configuration decides which SQLite helper class is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Room keeps the helper it receives, so every later read and write goes through it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables or views exist, so both maps are empty and only the three named tables are
  // tracked for change notifications.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "T_RECORD","T_MERCHANT","T_REVERSAL_DATA");
  }

  // Empties every app table but keeps the schema and the master-table row, so the database stays
  // valid afterwards.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM below run in a
    // blocking way.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Grouping the three deletes in one transaction means that observers are notified once and
      // that a failure part-way rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `T_RECORD`");
      _db.execSQL("DELETE FROM `T_MERCHANT`");
      _db.execSQL("DELETE FROM `T_REVERSAL_DATA`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is always ended, even when a delete throws, and it commits only if
      // `setTransactionSuccessful` was reached.
      super.endTransaction();
      // A full WAL checkpoint moves pending pages into the main file before compaction; the cursor
      // is closed immediately because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so compaction is skipped when this call
      // sits within an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation requires, so Room can
  // check at build time that those converters were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MerchantDao.class, MerchantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReversalDataDao.class, ReversalDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so any change away from version 6 depends on migrations
  // or fallback settings given in the database configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the unlocked read serves the common case, and the locked block makes
  // sure that two racing first calls still build only one `RecordDao_Impl`.
  @Override
  public RecordDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        // This repeated null test inside the lock stops a second thread that was waiting on the
        // lock from replacing an instance that has already been built.
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  // Same double-checked locking as `recordDao`, locking on this database object and building
  // `MerchantDao_Impl` at most once.
  @Override
  public MerchantDao merchantDao() {
    if (_merchantDao != null) {
      return _merchantDao;
    } else {
      synchronized(this) {
        if(_merchantDao == null) {
          _merchantDao = new MerchantDao_Impl(this);
        }
        return _merchantDao;
      }
    }
  }

  // Same double-checked locking as `recordDao`, returning the one shared `ReversalDataDao_Impl`
  // for this database.
  @Override
  public ReversalDataDao reverseRecordDao() {
    if (_reversalDataDao != null) {
      return _reversalDataDao;
    } else {
      synchronized(this) {
        if(_reversalDataDao == null) {
          _reversalDataDao = new ReversalDataDao_Impl(this);
        }
        return _reversalDataDao;
      }
    }
  }
}
