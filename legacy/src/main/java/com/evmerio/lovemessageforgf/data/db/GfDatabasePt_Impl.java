/*
 * Implements the Room database class GfDatabasePt over two tables, `category` and `messages`, at
 * schema version 1. createOpenHelper supplies a delegate that creates, drops and validates those
 * tables and relays open, create and destructive-migration events to registered callbacks. Changes
 * to both tables reach observers through the invalidation tracker. clearAllTables wipes them in
 * one transaction, and getAppDaoPt hands out a single lazily built DAO.
 */
package com.evmerio.lovemessageforgf.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class GfDatabasePt_Impl extends GfDatabasePt {
    /**
     * Declared volatile because getAppDaoPt reads it without the lock, and a reader must see a
     * fully constructed DAO.
     */
    private volatile AppDaoPt _appDaoPt;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `category` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`))");
                // No foreign key ties `cat_id` to `category`, so a message may point at a missing
                // category, and removing a category leaves its messages behind.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id with INSERT OR REPLACE keeps exactly one row. This hash string has
                // to match the first hash given to RoomOpenHelper further down.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe73293fcfb0344cc74188b2e3f0351a')");
            }

            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `category`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `messages`");
                // mCallbacks is null when no callbacks were added, so the loop is skipped.
                // room_master_table is not dropped here.
                if (GfDatabasePt_Impl.this.mCallbacks != null) {
                    int size = GfDatabasePt_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GfDatabasePt_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (GfDatabasePt_Impl.this.mCallbacks != null) {
                    int size = GfDatabasePt_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GfDatabasePt_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // Assigning mDatabase and starting the tracker first means each callback's onOpen runs
            // with both already set up.
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                GfDatabasePt_Impl.this.mDatabase = supportSQLiteDatabase;
                GfDatabasePt_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (GfDatabasePt_Impl.this.mCallbacks != null) {
                    int size = GfDatabasePt_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GfDatabasePt_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Describes each table as expected and compares it with TableInfo.read on the open
            // file. The first difference returns false: `category` is checked before `messages`,
            // so a `category` mismatch hides any `messages` one. For instance, if `msg` were
            // nullable in the file, the not-null flag would differ and validation would fail.
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(3);
                // Passed in order are the name, the SQL type, the not-null flag, the primary-key
                // position (1 for the key column, 0 for the rest) and the default (none).
                hashMap.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 1, null, 1));
                hashMap.put("catname", new TableInfo.Column("catname", "TEXT", true, 0, null, 1));
                hashMap.put("catname_en", new TableInfo.Column("catname_en", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are expected, so any found in the file make the
                // comparison fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("category", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "category");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(com.evmerio.lovemessageforgf.data.model.CategoryModelPt).\n Expected:\n" + tableInfo + "\n" + " Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 1, null, 1));
                hashMap2.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, 1));
                hashMap2.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                hashMap2.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("messages", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "messages");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "messages(com.evmerio.lovemessageforgf.data.model.MessageModelPt).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The first hash must equal the value inserted into room_master_table by createAllTables,
        // or the stored and expected identities disagree on opening an existing file.
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, delegate, "fe73293fcfb0344cc74188b2e3f0351a", "72ede4662bde644fb127d914dc62361b")).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(build);
    }

    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "category", "messages");
    }

    /**
     * Both deletes share one transaction, so either both tables end empty or, on failure, neither
     * changes. assertNotMainThread throws if the caller is on the main thread.
     */
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `category`");
            writableDatabase.execSQL("DELETE FROM `messages`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction in SQLite, so it is left out while an outer
            // transaction from the caller is still active.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(AppDaoPt.class, AppDaoPt_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Double-checked locking: the unlocked check is the fast path once the DAO exists, and the
     * locked recheck keeps two threads racing here from creating two instances.
     */
    public AppDaoPt getAppDaoPt() {
        AppDaoPt appDaoPt;
        if (this._appDaoPt != null) {
            return this._appDaoPt;
        }
        synchronized (this) {
            if (this._appDaoPt == null) {
                this._appDaoPt = new AppDaoPt_Impl(this);
            }
            appDaoPt = this._appDaoPt;
        }
        return appDaoPt;
    }
}
