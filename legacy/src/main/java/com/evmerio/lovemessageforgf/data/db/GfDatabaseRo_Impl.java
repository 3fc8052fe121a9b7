/*
 * Provides the Room database class GfDatabaseRo with a schema of two tables, `category` and
 * `messages`, at version 1. Through createOpenHelper, Room gets a delegate that builds, drops and
 * verifies those tables and forwards lifecycle events to any registered callbacks. The
 * invalidation tracker reports changes to both tables. clearAllTables empties them atomically, and
 * getAppDaoRo lazily creates one shared DAO.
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

public final class GfDatabaseRo_Impl extends GfDatabaseRo {
    /**
     * Volatile so that the unlocked read in getAppDaoRo never observes a DAO whose construction
     * has not finished.
     */
    private volatile AppDaoRo _appDaoRo;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `category` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`))");
                // `cat_id` carries no foreign key to `category`, so a message can reference a
                // missing category, and deleting a category keeps its messages.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps a single row. The hash here must stay
                // equal to the first hash handed to RoomOpenHelper below.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe73293fcfb0344cc74188b2e3f0351a')");
            }

            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `category`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `messages`");
                // When no callbacks were registered, mCallbacks is null and the loop does not run.
                // Only the two entity tables are dropped.
                if (GfDatabaseRo_Impl.this.mCallbacks != null) {
                    int size = GfDatabaseRo_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GfDatabaseRo_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (GfDatabaseRo_Impl.this.mCallbacks != null) {
                    int size = GfDatabaseRo_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GfDatabaseRo_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // mDatabase and the tracker are set up before the callbacks are told, so each
            // callback's onOpen sees them ready.
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                GfDatabaseRo_Impl.this.mDatabase = supportSQLiteDatabase;
                GfDatabaseRo_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (GfDatabaseRo_Impl.this.mCallbacks != null) {
                    int size = GfDatabaseRo_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GfDatabaseRo_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Compares an expected description of each table with TableInfo.read on the file and
            // returns false at the first difference. Because `category` is checked first, a
            // problem there masks any in `messages`. For example, a `category` table whose
            // `catname_en` column is missing fails here, and the result carries the expected and
            // found layouts.
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(3);
                // Arguments are the name, the SQL type, the not-null flag, the primary-key
                // position (1 for the key, 0 otherwise) and the default value (none).
                hashMap.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 1, null, 1));
                hashMap.put("catname", new TableInfo.Column("catname", "TEXT", true, 0, null, 1));
                hashMap.put("catname_en", new TableInfo.Column("catname_en", "TEXT", true, 0, null, 1));
                // With empty foreign-key and index sets, any index or constraint present in the
                // file breaks the match.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("category", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "category");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(com.evmerio.lovemessageforgf.data.model.CategoryModelRo).\n Expected:\n" + tableInfo + "\n" + " Found:\n" + read);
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
                    return new RoomOpenHelper.ValidationResult(false, "messages(com.evmerio.lovemessageforgf.data.model.MessageModelRo).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The first hash must match the one written to room_master_table in createAllTables,
        // otherwise an existing file's stored identity will not match the expected one.
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, delegate, "fe73293fcfb0344cc74188b2e3f0351a", "72ede4662bde644fb127d914dc62361b")).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(build);
    }

    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "category", "messages");
    }

    /**
     * Running both deletes in one transaction leaves both tables untouched if one fails.
     * assertNotMainThread throws when called from the main thread.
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
            // VACUUM is skipped while a caller's outer transaction remains open, since SQLite does
            // not allow it inside a transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(AppDaoRo.class, AppDaoRo_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Double-checked locking: once the DAO exists, the first check returns it without locking, and
     * the check under the lock keeps concurrent callers from building two.
     */
    public AppDaoRo getAppDaoRo() {
        AppDaoRo appDaoRo;
        if (this._appDaoRo != null) {
            return this._appDaoRo;
        }
        synchronized (this) {
            if (this._appDaoRo == null) {
                this._appDaoRo = new AppDaoRo_Impl(this);
            }
            appDaoRo = this._appDaoRo;
        }
        return appDaoRo;
    }
}
