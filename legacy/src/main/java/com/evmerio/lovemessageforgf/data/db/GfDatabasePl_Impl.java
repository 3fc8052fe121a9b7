/*
 * Backs the Room database class GfDatabasePl with two tables, `category` and `messages`, at schema
 * version 1. createOpenHelper gives Room a delegate that creates, drops and checks those tables
 * and passes lifecycle events on to registered callbacks. The invalidation tracker watches both
 * tables. clearAllTables empties them together, and getAppDaoPl builds one DAO lazily and shares
 * it across threads.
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

public final class GfDatabasePl_Impl extends GfDatabasePl {
    /**
     * Volatile so that a thread reading it outside the lock in getAppDaoPl sees a fully built DAO,
     * not a partly constructed one.
     */
    private volatile AppDaoPl _appDaoPl;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `category` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`))");
                // `cat_id` here has no foreign key to `category`, so a message can name a missing
                // category, and deleting a category leaves its messages in place.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single row, so writing again
                // overwrites it. The hash text must match the first hash passed to RoomOpenHelper
                // below.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe73293fcfb0344cc74188b2e3f0351a')");
            }

            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `category`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `messages`");
                // mCallbacks is null when none were registered, and then the loop is skipped. Only
                // the entity tables are dropped; room_master_table stays.
                if (GfDatabasePl_Impl.this.mCallbacks != null) {
                    int size = GfDatabasePl_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GfDatabasePl_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (GfDatabasePl_Impl.this.mCallbacks != null) {
                    int size = GfDatabasePl_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GfDatabasePl_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // mDatabase is set and the tracker started before the callbacks run, so each
            // callback's onOpen already finds both in place.
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                GfDatabasePl_Impl.this.mDatabase = supportSQLiteDatabase;
                GfDatabasePl_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (GfDatabasePl_Impl.this.mCallbacks != null) {
                    int size = GfDatabasePl_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GfDatabasePl_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Builds the expected layout of each table and compares it with what TableInfo.read
            // finds in the file. `category` is checked first, so when both tables differ only its
            // mismatch is reported. For example, a `messages` table lacking `favorite` returns
            // false, with the expected and found descriptions in the message.
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(3);
                // Arguments are the name, the SQL type, the not-null flag, the primary-key
                // position (1 for the key, 0 otherwise) and the default value (none).
                hashMap.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 1, null, 1));
                hashMap.put("catname", new TableInfo.Column("catname", "TEXT", true, 0, null, 1));
                hashMap.put("catname_en", new TableInfo.Column("catname_en", "TEXT", true, 0, null, 1));
                // Empty foreign-key and index sets, so an extra index or constraint in the file
                // also counts as a mismatch.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("category", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "category");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(com.evmerio.lovemessageforgf.data.model.CategoryModelPl).\n Expected:\n" + tableInfo + "\n" + " Found:\n" + read);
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
                    return new RoomOpenHelper.ValidationResult(false, "messages(com.evmerio.lovemessageforgf.data.model.MessageModelPl).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The first hash must equal the one written into room_master_table in createAllTables, or
        // the stored and expected identities will not agree when an existing file is opened.
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, delegate, "fe73293fcfb0344cc74188b2e3f0351a", "72ede4662bde644fb127d914dc62361b")).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(build);
    }

    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "category", "messages");
    }

    /**
     * Deletes from both tables in one transaction, so a failing delete leaves both untouched.
     * assertNotMainThread throws when this is called on the main thread.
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
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(AppDaoPl.class, AppDaoPl_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Double-checked locking: the first test skips the lock once the DAO exists, and the second,
     * under the lock, stops two racing threads from each building one.
     */
    public AppDaoPl getAppDaoPl() {
        AppDaoPl appDaoPl;
        if (this._appDaoPl != null) {
            return this._appDaoPl;
        }
        synchronized (this) {
            if (this._appDaoPl == null) {
                this._appDaoPl = new AppDaoPl_Impl(this);
            }
            appDaoPl = this._appDaoPl;
        }
        return appDaoPl;
    }
}
