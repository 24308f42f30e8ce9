/*
 * Sets up a Room database over a single HistorySearchEntity table that stores a creation time for
 * each search string. createOpenHelper gives the helper factory a delegate at schema version 1
 * that creates, drops and validates that table, and it routes open and create events to registered
 * callbacks. getHistoryDao builds the DAO once and then returns that same instance on every call.
 */
package module.domain.history.datasource.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.local.HistoryDao;
import app.local.HistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import roomutil.DBUtil;
import roomutil.TableInfo;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

public final class HistoryDatabase_Impl extends HistoryDatabase {
  /**
   * Volatile, which is what makes the unlocked first read in getHistoryDao see a fully built
   * instance.
   */
  private volatile HistoryDao historyDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because the schema has no shadow tables or views, so HistorySearchEntity
    // is the only table watched for changes.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "HistorySearchEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // search is the primary key, so the table holds at most one row for each search string,
        // and both columns reject null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistorySearchEntity` (`search` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`search`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must equal the first string passed after the delegate below, or the
        // stored schema is treated as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e34bbf4cfcee680d9f4f24e2c723f979')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop comes first, so destructive-migration callbacks run against a database that no
        // longer has HistorySearchEntity.
        _db.execSQL("DROP TABLE IF EXISTS `HistorySearchEntity`");
        if (HistoryDatabase_Impl.this.mCallbacks != null) {
          int _size = HistoryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            HistoryDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (HistoryDatabase_Impl.this.mCallbacks != null) {
          int _size = HistoryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            HistoryDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker is initialised before the callbacks, which may query
        // through this database.
        HistoryDatabase_Impl.this.mDatabase = _db;
        HistoryDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (HistoryDatabase_Impl.this.mCallbacks != null) {
          int _size = HistoryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            HistoryDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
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
        final HashMap<String, TableInfo.Column> _columnsHistorySearchEntity = new HashMap<String, TableInfo.Column>(2);
        // The primary-key argument is 1 for search and 0 for createdAt, matching the single-column
        // key declared in createAllTables.
        _columnsHistorySearchEntity.put("search", new TableInfo.Column("search", "TEXT", true, 1, null, 1));
        _columnsHistorySearchEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistorySearchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistorySearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistorySearchEntity = new TableInfo("HistorySearchEntity", _columnsHistorySearchEntity, _foreignKeysHistorySearchEntity, _indicesHistorySearchEntity);
        // The table as it exists on disk is compared with the expected one. Any mismatch returns
        // false with both descriptions, so the error shows what differs.
        final TableInfo _existingHistorySearchEntity = TableInfo.read(_db, "HistorySearchEntity");
        if (! _infoHistorySearchEntity.equals(_existingHistorySearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HistorySearchEntity(module.domain.history.data.entity.HistorySearchEntity).\n"
                  + " Expected:\n" + _infoHistorySearchEntity + "\n"
                  + " Found:\n" + _existingHistorySearchEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e34bbf4cfcee680d9f4f24e2c723f979", "0eae596948f14fafd85c7808a8958d32");
    // The helper takes its name from the configuration and this callback, so every create, open
    // and migrate event passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public HistoryDao getHistoryDao() {
    // This is the fast path with no lock. The null check is repeated inside the lock so that two
    // racing callers still end up with one HistoryDao_Impl.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new HistoryDao_Impl(this);
        }
        return historyDao;
      }
    }
  }
}
