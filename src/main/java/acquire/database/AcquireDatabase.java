/*
 * Creates the single Room database over the record, merchant and reversal tables the first time it
 * is asked for, and hands out a DAO for each table. Before the instance is published, it checks
 * whether the merchant table is empty and, if so, parses the merchants asset and inserts one row
 * for each section found. Callers reach the tables only through getInstance followed by a DAO
 * accessor. The database is built to accept queries on the main thread.
 */
package acquire.database;

import acquire.base.utils.LoggerUtils;
import acquire.core.constant.FileConst;
import acquire.database.dao.MerchantDao;
import acquire.database.dao.RecordDao;
import acquire.database.dao.ReversalDataDao;
import acquire.database.model.Merchant;
import acquire.database.model.Record;
import acquire.database.model.ReversalData;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app database: transaction records, merchants and the pending reversal. One instance; on the
 * first start (empty merchant table) the default merchants asset is loaded into T_MERCHANT.
 */
@Database(entities = {Record.class, Merchant.class, ReversalData.class}, version = 6, exportSchema = false)
public abstract class AcquireDatabase extends RoomDatabase {
    private static final String DB_NAME = "acquire.db";
    // Volatile so that a thread reading it outside the lock sees a fully built, already seeded
    // database, as the double-checked locking in getInstance requires.
    private static volatile AcquireDatabase sInstance;

    public abstract RecordDao recordDao();

    public abstract MerchantDao merchantDao();

    public abstract ReversalDataDao reverseRecordDao();

    public static AcquireDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AcquireDatabase.class) {
                if (sInstance == null) {
                    // The application context keeps the singleton from holding on to an activity.
                    // Main-thread queries are allowed because Room otherwise throws when a DAO
                    // runs on the main thread, and the seeding below runs on whatever thread first
                    // calls getInstance.
                    AcquireDatabase db = Room.databaseBuilder(context.getApplicationContext(), AcquireDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                    // Seeding happens before sInstance is set, so no caller receives a database
                    // whose merchant table is still waiting to be filled. If the asset yields
                    // nothing, the table stays empty and the check runs again on the next process
                    // start.
                    if (db.merchantDao().findAll().isEmpty()) {
                        for (Merchant merchant : readDefaultMerchants(context)) {
                            db.merchantDao().insert(merchant);
                        }
                    }
                    sInstance = db;
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads the merchants asset: one [card organization] section per merchant, with MID, TID and
     * BATCH_NO lines.
     */
    private static List<Merchant> readDefaultMerchants(Context context) {
        List<Merchant> merchants = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(FileConst.MERCHANTS), StandardCharsets.UTF_8))) {
            Merchant merchant = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Only a line that is wholly in brackets starts a new merchant: "[ABC]" gives card
                // organization ABC. Key lines that come before the first such header are dropped,
                // because merchant is still null.
                if (line.matches("\\[.*]")) {
                    merchant = new Merchant();
                    merchant.setCardOrg(line.substring(1, line.length() - 1));
                    merchants.add(merchant);
                } else if (merchant != null && line.contains("=") && !line.startsWith("#")) {
                    // Splits at the first equals sign only, so "TID = 12=3" gives name TID and
                    // value "12=3". Names other than MID, TID and BATCH_NO are ignored, and a key
                    // missing from a section leaves that field null.
                    int splitIdx = line.indexOf('=');
                    String name = line.substring(0, splitIdx).trim();
                    String value = line.substring(splitIdx + 1).trim();
                    if ("MID".equals(name)) {
                        merchant.setMid(value);
                    } else if ("TID".equals(name)) {
                        merchant.setTid(value);
                    } else if ("BATCH_NO".equals(name)) {
                        merchant.setBatchNo(value);
                    }
                }
            }
        } catch (IOException e) {
            // A read failure is logged, and the merchants parsed before it are still returned and
            // inserted.
            LoggerUtils.e("Cannot read " + FileConst.MERCHANTS, e);
        }
        return merchants;
    }
}
