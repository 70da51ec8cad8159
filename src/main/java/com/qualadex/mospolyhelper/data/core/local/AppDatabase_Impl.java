/*
 * Implements the abstract database by building a Room open helper whose delegate creates, drops
 * and validates the deadlines and ScheduleVersionDb tables, and by handing out one lazily created
 * DAO of each kind. On open, the delegate stores the database handle and starts the invalidation
 * tracker before passing the event on to registered callbacks. That tracker watches the same two
 * tables that are named in createInvalidationTracker. Schema validation rebuilds the expected
 * column layout of each table, compares it with what is read from the file, and fails with an
 * expected-versus-found message for the first table that differs. clearAllTables empties both
 * tables in one transaction, then checkpoints the file and vacuums it.
 */
package com.qualadex.mospolyhelper.data.core.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import deadline.DeadlineDao;
import deadline.DeadlineDao_Impl;
import schedule.ScheduleVersionDao;
import schedule.ScheduleVersionDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, created on first use by deadlineDao and scheduleVersionDao; they are
   * volatile so that a thread taking the unlocked fast path sees a fully built object.
   */
  public volatile DeadlineDao _deadlineDao;

  public volatile ScheduleVersionDao _scheduleVersionDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is given schema version 2. The first hash after the delegate must equal the
    // identity hash that createAllTables writes into room_master_table, because RoomOpenHelper
    // checks it against the stored value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Table and column names here must match the TableInfo built in onValidateSchema and the names
        // given to the InvalidationTracker, or validation fails on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `deadlines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `completed` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `importance` INTEGER NOT NULL)");
        // userScheduleId is the primary key, so the table holds at most one row per schedule id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleVersionDb` (`userScheduleId` TEXT NOT NULL, `downloadingDateTime` INTEGER NOT NULL, PRIMARY KEY(`userScheduleId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps a single row in room_master_table, which is
        // overwritten rather than duplicated if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05a7010aaa7110291ae1f13cc696a80a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped and room_master_table stays; callbacks hear about
        // the destructive migration only after both drops.
        db.execSQL("DROP TABLE IF EXISTS `deadlines`");
        db.execSQL("DROP TABLE IF EXISTS `ScheduleVersionDb`");
        // mCallbacks is null when no callbacks were registered, so each callback loop in this
        // delegate is guarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored and the tracker initialised before any callback runs, so callbacks
        // see both already set up.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected layout for deadlines. Each Column gives the name, the SQL type, a not-null flag
        // and a primary key position, where id is position 1 and every other column is 0; no
        // foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsDeadlines = new HashMap<String, TableInfo.Column>(8);
        _columnsDeadlines.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeadlines.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeadlines.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeadlines.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeadlines.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeadlines.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeadlines.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeadlines.put("importance", new TableInfo.Column("importance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeadlines = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeadlines = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeadlines = new TableInfo("deadlines", _columnsDeadlines, _foreignKeysDeadlines, _indicesDeadlines);
        // TableInfo.read gets the live table's layout, and equals compares it with the expected
        // one. A changed column type, nullability or key therefore returns an invalid result
        // naming the entity.
        final TableInfo _existingDeadlines = TableInfo.read(db, "deadlines");
        if (!_infoDeadlines.equals(_existingDeadlines)) {
          return new RoomOpenHelper.ValidationResult(false, "deadlines(com.qualadex.mospolyhelper.domain.deadline.model.Deadline).\n"
                  + " Expected:\n" + _infoDeadlines + "\n"
                  + " Found:\n" + _existingDeadlines);
        }
        // Same check for ScheduleVersionDb, reached only when deadlines matched; here
        // userScheduleId holds primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsScheduleVersionDb = new HashMap<String, TableInfo.Column>(2);
        _columnsScheduleVersionDb.put("userScheduleId", new TableInfo.Column("userScheduleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleVersionDb.put("downloadingDateTime", new TableInfo.Column("downloadingDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleVersionDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleVersionDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleVersionDb = new TableInfo("ScheduleVersionDb", _columnsScheduleVersionDb, _foreignKeysScheduleVersionDb, _indicesScheduleVersionDb);
        final TableInfo _existingScheduleVersionDb = TableInfo.read(db, "ScheduleVersionDb");
        if (!_infoScheduleVersionDb.equals(_existingScheduleVersionDb)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduleVersionDb(com.qualadex.mospolyhelper.data.schedule.model.ScheduleVersionDb).\n"
                  + " Expected:\n" + _infoScheduleVersionDb + "\n"
                  + " Found:\n" + _existingScheduleVersionDb);
        }
        // Both tables match, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "05a7010aaa7110291ae1f13cc696a80a", "dde410cf8989f3f116d7478a3f82e4ff");
    // The open helper uses the configured file name and routes lifecycle events through the
    // RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, and the tracker observes only the two entity tables;
    // their names must match those created above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "deadlines","ScheduleVersionDb");
  }

  @Override
  public void clearAllTables() {
    // Checks that the caller is not on the main thread before the blocking work below.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `deadlines`");
      _db.execSQL("DELETE FROM `ScheduleVersionDb`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally, after the transaction ends, even when a delete
      // threw.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter, so both map to an empty list.
    _typeConvertersMap.put(DeadlineDao.class, Collections.emptyList());
    _typeConvertersMap.put(ScheduleVersionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public DeadlineDao deadlineDao() {
    // Double-checked locking: the unlocked read returns an existing DAO. Otherwise the check is
    // repeated under the lock, so two racing threads still build only one instance.
    if (_deadlineDao != null) {
      return _deadlineDao;
    } else {
      synchronized(this) {
        if(_deadlineDao == null) {
          _deadlineDao = new DeadlineDao_Impl(this);
        }
        return _deadlineDao;
      }
    }
  }

  @Override
  public ScheduleVersionDao scheduleVersionDao() {
    // Same double-checked lazy creation as deadlineDao, guarded by the same lock on this.
    if (_scheduleVersionDao != null) {
      return _scheduleVersionDao;
    } else {
      synchronized(this) {
        if(_scheduleVersionDao == null) {
          _scheduleVersionDao = new ScheduleVersionDao_Impl(this);
        }
        return _scheduleVersionDao;
      }
    }
  }
}
