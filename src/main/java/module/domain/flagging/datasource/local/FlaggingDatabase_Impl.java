/*
 * Sets up a Room database over one table, FlaggingEntity, which holds an integer value for each
 * text key. createOpenHelper builds a delegate that creates, drops and checks the schema at
 * version 2, then hands it to the configured helper factory. The invalidation tracker watches that
 * single table, and flaggingDao lazily builds one DAO tied to this database.
 */
package module.domain.flagging.datasource.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.flagging.db.FlaggingDao;
import app.flagging.db.FlaggingDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import roomutil.DBUtil;
import roomutil.TableInfo;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

public final class FlaggingDatabase_Impl extends FlaggingDatabase {
  /**
   * Volatile so that an instance published inside the synchronized block is visible to threads
   * reading it on the unlocked path.
   */
  private volatile FlaggingDao flaggingDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty and only FlaggingEntity is
    // tracked.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "FlaggingEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 is compared with the stored schema version to decide whether a migration is
    // needed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FlaggingEntity` (`key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is the string passed after this delegate, and if the two
        // differ the stored schema counts as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6589dfd1a305459c31535c0744e29525')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before the destructive-migration callbacks run, so those callbacks
        // already see FlaggingEntity gone.
        _db.execSQL("DROP TABLE IF EXISTS `FlaggingEntity`");
        if (FlaggingDatabase_Impl.this.mCallbacks != null) {
          int _size = FlaggingDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FlaggingDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (FlaggingDatabase_Impl.this.mCallbacks != null) {
          int _size = FlaggingDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FlaggingDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker is initialised before user callbacks run, so a
        // callback that queries this database finds both ready.
        FlaggingDatabase_Impl.this.mDatabase = _db;
        FlaggingDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (FlaggingDatabase_Impl.this.mCallbacks != null) {
          int _size = FlaggingDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FlaggingDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFlaggingEntity = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is 1 only for key, which matches its place as the sole PRIMARY KEY
        // in createAllTables. Both columns are NOT NULL, so both flags are true.
        _columnsFlaggingEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsFlaggingEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlaggingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlaggingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlaggingEntity = new TableInfo("FlaggingEntity", _columnsFlaggingEntity, _foreignKeysFlaggingEntity, _indicesFlaggingEntity);
        // Any difference between the table on disk and the expected description in columns, keys
        // or indices fails validation, and the message shows both.
        final TableInfo _existingFlaggingEntity = TableInfo.read(_db, "FlaggingEntity");
        if (! _infoFlaggingEntity.equals(_existingFlaggingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FlaggingEntity(module.domain.flagging.data.entity.FlaggingEntity).\n"
                  + " Expected:\n" + _infoFlaggingEntity + "\n"
                  + " Found:\n" + _existingFlaggingEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6589dfd1a305459c31535c0744e29525", "ab4d880512b16fbbaf84075969f719ba");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public FlaggingDao flaggingDao() {
    // Double-checked locking: the unlocked read serves the common case. The second null check
    // under the lock stops two threads that both saw null from each building a FlaggingDao_Impl.
    if (flaggingDao != null) {
      return flaggingDao;
    } else {
      synchronized(this) {
        if(flaggingDao == null) {
          flaggingDao = new FlaggingDao_Impl(this);
        }
        return flaggingDao;
      }
    }
  }
}
