/*
 * Defines a SQLite schema of two tables, valentine_cat and valentine_msg, and plugs it into Room's
 * create, open, migrate and validate cycle. createOpenHelper hands a RoomOpenHelper delegate to
 * the helper factory from the configuration. On a new file the delegate builds the tables; it
 * checks the live schema against the expected description and records the open database for the
 * invalidation tracker. getValentineDao creates one DAO per database instance on first use.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.evmerio.lovemessageforgf.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ValentineDatabase_Impl extends ValentineDatabase {
  // Cached DAO; volatile so the unlocked read in getValentineDao sees a fully built instance
  // published by another thread.
  private volatile ValentineDao _valentineDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate gets schema version 1. The identity hash written into room_master_table below
    // is the same string passed to RoomOpenHelper after the delegate. The open helper compares the
    // stored copy with that one when opening, so the two must stay identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL with an explicit INTEGER primary key. IF NOT EXISTS lets the
        // statement run on a file that already holds the table without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `valentine_cat` (`c_id` INTEGER NOT NULL, `category_name` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`c_id`))");
        // c_id here carries no foreign key, so SQLite does not tie a message row to an existing
        // valentine_cat row, and deleting a category leaves its messages in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `valentine_msg` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `c_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f32baeed2e2cf10b61108a3302fd16f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `valentine_cat`");
        db.execSQL("DROP TABLE IF EXISTS `valentine_msg`");
        // Tables are dropped before callbacks receive onDestructiveMigration, so a callback sees
        // the data already gone. mCallbacks is null-checked because no callbacks may have been
        // registered.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // Registered callbacks hear onCreate only when the file is newly created, the same pass in
        // which createAllTables builds the schema.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored and invalidation tracking is initialised before user
        // callbacks run, so an onOpen callback already works against a tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run; this schema declares no FTS tables, and
        // onPostMigrate has nothing to rebuild afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, type affinity, not-null, primary-key position and default.
        // For example, c_id has position 1 as the single primary-key column, while category_name
        // has 0 because it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsValentineCat = new HashMap<String, TableInfo.Column>(3);
        _columnsValentineCat.put("c_id", new TableInfo.Column("c_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValentineCat.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValentineCat.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValentineCat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValentineCat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValentineCat = new TableInfo("valentine_cat", _columnsValentineCat, _foreignKeysValentineCat, _indicesValentineCat);
        // Reads the table's real columns, foreign keys and indices from the open database. The
        // equality check then compares them with the expected description built above, which
        // declares none of either.
        final TableInfo _existingValentineCat = TableInfo.read(db, "valentine_cat");
        // The first mismatch ends validation, so a wrong valentine_cat hides any problem in
        // valentine_msg. The message prints the expected and found descriptions side by side.
        if (!_infoValentineCat.equals(_existingValentineCat)) {
          return new RoomOpenHelper.ValidationResult(false, "valentine_cat(com.evmerio.lovemessageforgf.data.model.ValentineCategory).\n"
                  + " Expected:\n" + _infoValentineCat + "\n"
                  + " Found:\n" + _existingValentineCat);
        }
        final HashMap<String, TableInfo.Column> _columnsValentineMsg = new HashMap<String, TableInfo.Column>(4);
        _columnsValentineMsg.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValentineMsg.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValentineMsg.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValentineMsg.put("c_id", new TableInfo.Column("c_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValentineMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValentineMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValentineMsg = new TableInfo("valentine_msg", _columnsValentineMsg, _foreignKeysValentineMsg, _indicesValentineMsg);
        final TableInfo _existingValentineMsg = TableInfo.read(db, "valentine_msg");
        if (!_infoValentineMsg.equals(_existingValentineMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "valentine_msg(com.evmerio.lovemessageforgf.data.model.ValentineMessageModel).\n"
                  + " Expected:\n" + _infoValentineMsg + "\n"
                  + " Found:\n" + _existingValentineMsg);
        }
        // Reached only when both tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1f32baeed2e2cf10b61108a3302fd16f", "2760d54f9e7825a726e0b539d6ea40c7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper; the database file name comes
    // from the configuration as well.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed; there are no shadow tables or views to map onto them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "valentine_cat","valentine_msg");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so a failure in either leaves both tables as they
      // were.
      _db.execSQL("DELETE FROM `valentine_cat`");
      _db.execSQL("DELETE FROM `valentine_msg`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in the finally block, so it runs even when a delete throws. The FULL checkpoint
      // writes WAL pages back into the main file, and the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes its implementation declares it needs.
    _typeConvertersMap.put(ValentineDao.class, ValentineDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ValentineDao getValentineDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
    if (_valentineDao != null) {
      return _valentineDao;
    } else {
      synchronized(this) {
        if(_valentineDao == null) {
          _valentineDao = new ValentineDao_Impl(this);
        }
        return _valentineDao;
      }
    }
  }
}
