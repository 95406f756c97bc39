/*
 * Room's implementation of the app database at schema version 1, holding the Nation and
 * SearchHistory tables. createOpenHelper hands a schema delegate to the platform SQLite helper.
 * That delegate creates and drops both tables and checks on each open that their columns on disk
 * match what the DAOs expect. The invalidation tracker reports writes to the two tables to
 * observers. Each DAO is built lazily and at most once, and clearAllTables empties both tables in
 * one transaction.
 */
package com.valrevo.staypia.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.search.BookingRepository;
import app.db.search.NationDaoImpl;
import app.db.search.SearchHistoryDaoImpl;
import app.db.search.SignUpRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The concrete database Room.databaseBuilder(..., StaypiaDatabase.class, ...) looks up by name.
 * Tables Nation and SearchHistory; each DAO is built once, on first use.
 */
public final class StaypiaDatabase_Impl extends StaypiaDatabase {

    /**
     * Set once, by cityDao under the lock on this; volatile, so a read outside the lock sees the
     * finished object.
     */
    private volatile SignUpRepository searchHistoryDao;
    /**
     * Filled the same lazy, once-only way, by nationDao.
     */
    private volatile BookingRepository nationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper calls these hooks to create, drop, open and validate the database; the
        // argument is the schema version.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Nation` (`hotel_id` TEXT NOT NULL, `nation_code` TEXT NOT NULL, `nation_name` TEXT NOT NULL, `city_code` INTEGER NOT NULL, `city_name` TEXT NOT NULL, `registration_date` TEXT, PRIMARY KEY(`hotel_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `place_key` TEXT NOT NULL, `place_type` TEXT, `image` TEXT, `check_in` TEXT, `check_out` TEXT, `rooms` TEXT NOT NULL, `hotel_id` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same string that is passed below as the first hash to RoomOpenHelper,
                // which compares it with the stored value on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1c2f0e8a7d4c3b9e6f1a2d3c4b5a69')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Nation`");
                db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
                // RoomOpenHelper drops the tables during a destructive migration, so registered
                // callbacks are told only after both tables are gone.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised and before user
                // callbacks run, so both can use the database just opened.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each table read back from the file must match the columns the DAOs bind.
                HashMap<String, TableInfo.Column> nationColumns = new HashMap<>(6);
                // Position 1 marks hotel_id as the primary key, and the notNull flags mirror the
                // NOT NULL clauses in createAllTables, which leaves registration_date as the only
                // nullable column.
                nationColumns.put("hotel_id", new TableInfo.Column("hotel_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                nationColumns.put("nation_code", new TableInfo.Column("nation_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                nationColumns.put("nation_name", new TableInfo.Column("nation_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                nationColumns.put("city_code", new TableInfo.Column("city_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                nationColumns.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                nationColumns.put("registration_date", new TableInfo.Column("registration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo nationInfo = new TableInfo("Nation", nationColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo nationExisting = TableInfo.read(db, "Nation");
                // Any difference, such as a Nation table on disk without registration_date,
                // returns a failed result that shows expected against found, and SearchHistory is
                // then never checked.
                if (!nationInfo.equals(nationExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Nation(data.entity.NationEntity).\n Expected:\n" + nationInfo + "\n Found:\n" + nationExisting);
                }

                HashMap<String, TableInfo.Column> historyColumns = new HashMap<>(9);
                historyColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                historyColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                historyColumns.put("place_key", new TableInfo.Column("place_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                historyColumns.put("place_type", new TableInfo.Column("place_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                historyColumns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                historyColumns.put("check_in", new TableInfo.Column("check_in", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                historyColumns.put("check_out", new TableInfo.Column("check_out", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                historyColumns.put("rooms", new TableInfo.Column("rooms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Four of the nine SearchHistory columns are required: id (the key), name,
                // place_key and rooms.
                historyColumns.put("hotel_id", new TableInfo.Column("hotel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo historyInfo = new TableInfo("SearchHistory", historyColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo historyExisting = TableInfo.read(db, "SearchHistory");
                if (!historyInfo.equals(historyExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchHistory(data.entity.SearchHistoryEntity).\n Expected:\n" + historyInfo + "\n Found:\n" + historyExisting);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };

        // The first string is the expected identity hash, the same one createAllTables stores; the
        // second is the legacy hash.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, delegate,
                "5b1c2f0e8a7d4c3b9e6f1a2d3c4b5a69", "1f0e9d8c7b6a5f4e3d2c1b0a99887766");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        // The configured factory builds the real SQLite helper, using the file name from the
        // database builder.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so only writes to Nation and SearchHistory
        // notify observers.
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, java.util.Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Nation", "SearchHistory");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed on the builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either throws, endTransaction in finally runs
            // without setTransactionSuccessful and rolls both back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Nation`");
            db.execSQL("DELETE FROM `SearchHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint is run, followed by VACUUM to give
            // back the freed space. SQLite refuses VACUUM inside a transaction, so it is skipped
            // when an outer one is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SignUpRepository cityDao() {
        // Fast path without the lock once the DAO exists; otherwise the check is repeated under
        // the lock, so only one SearchHistoryDaoImpl is ever built.
        if (searchHistoryDao != null) {
            return searchHistoryDao;
        }
        synchronized (this) {
            if (searchHistoryDao == null) {
                searchHistoryDao = new SearchHistoryDaoImpl(this);
            }
            return searchHistoryDao;
        }
    }

    @Override
    public BookingRepository nationDao() {
        // Same double-checked creation as cityDao, building one NationDaoImpl.
        if (nationDao != null) {
            return nationDao;
        }
        synchronized (this) {
            if (nationDao == null) {
                nationDao = new NationDaoImpl(this);
            }
            return nationDao;
        }
    }
}
