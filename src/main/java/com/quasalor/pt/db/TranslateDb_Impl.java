/*
 * Opens and maintains the SQLite file behind TranslateDb for Room. createOpenHelper builds a
 * RoomOpenHelper whose version-2 delegate creates the TranslateBean and master tables, checks the
 * found schema against the expected columns and forwards lifecycle events to registered callbacks.
 * The invalidation tracker watches that one table, clearAllTables empties it, and translateDao
 * lazily builds one TranslateDao_Impl shared by all callers.
 */
package com.quasalor.pt.db;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database exposing TranslateDao over the single TranslateBean table, at schema version 2 as
 * passed to the open-helper delegate.
 */
public final class TranslateDb_Impl extends TranslateDb {
  private volatile TranslateDao _translateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 is compared with the file's user version; a mismatch runs the configured
    // migrations or, if destructive fallback is allowed, dropAllTables followed by
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id, a TEXT column, is the primary key, so inserting a row
        // whose id already exists collides with the stored row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TranslateBean` (`fromText` TEXT NOT NULL, `toText` TEXT NOT NULL, `type` INTEGER NOT NULL, `fromLanguage` TEXT NOT NULL, `toLanguage` TEXT NOT NULL, `showIcon` INTEGER NOT NULL, `showSpeech` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` TEXT NOT NULL, `speechLanguage` TEXT NOT NULL, `isCustom` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 records the schema's identity hash, the same string handed to
        // RoomOpenHelper below; on open Room compares the stored value with it to detect a schema
        // change that kept the version number.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '819d938b708bb46e83262040d0b33003')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TranslateBean`");
        // mCallbacks is null when no callbacks were added to the builder; each registered callback
        // hears about the dropped data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the callbacks' onOpen, so
        // queries those callbacks run already see an open database and tracked tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before migrations alter tables; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 12 matches the table's twelve columns. Each Column takes name, type, not-null
        // flag, primary key position and default; id has position 1 and every other column 0.
        final HashMap<String, TableInfo.Column> _columnsTranslateBean = new HashMap<String, TableInfo.Column>(12);
        _columnsTranslateBean.put("fromText", new TableInfo.Column("fromText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("toText", new TableInfo.Column("toText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("fromLanguage", new TableInfo.Column("fromLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("toLanguage", new TableInfo.Column("toLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("showIcon", new TableInfo.Column("showIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("showSpeech", new TableInfo.Column("showSpeech", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("speechLanguage", new TableInfo.Column("speechLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslateBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslateBean = new TableInfo("TranslateBean", _columnsTranslateBean, _foreignKeysTranslateBean, _indicesTranslateBean);
        // TableInfo.read gets the columns, foreign keys and indices that exist in the file; equals
        // compares all of them, so an extra column, a nullable column or an index fails
        // validation, and the message shows both versions.
        final TableInfo _existingTranslateBean = TableInfo.read(_db, "TranslateBean");
        if (! _infoTranslateBean.equals(_existingTranslateBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TranslateBean(com.quasalor.pt.bean.TranslateBean).\n"
                  + " Expected:\n" + _infoTranslateBean + "\n"
                  + " Found:\n" + _existingTranslateBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "819d938b708bb46e83262040d0b33003", "e5edff556faad79a3bc831420dd47010");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so observers are invalidated only by writes to TranslateBean.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TranslateBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TranslateBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally, so it runs even when the delete fails: the full WAL checkpoint writes logged
      // pages into the main file before any VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction that endTransaction did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TranslateDao.class, TranslateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public TranslateDao translateDao() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built DAO, and
    // the second check inside the lock keeps two racing threads from building two instances.
    if (_translateDao != null) {
      return _translateDao;
    } else {
      synchronized(this) {
        if(_translateDao == null) {
          _translateDao = new TranslateDao_Impl(this);
        }
        return _translateDao;
      }
    }
  }
}
