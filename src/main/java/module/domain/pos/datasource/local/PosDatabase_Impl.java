/*
 * Sets up a Room database over one table, ShopItemEntity, which holds a product id, name and
 * quantity under an auto-increment row id. A unique index on the product id and name pair is part
 * of the schema. It is created alongside the table and checked when the schema is validated. Open
 * and create events go to registered callbacks after this database stores its handle, and posDao
 * lazily builds one shared DAO.
 */
package module.domain.pos.datasource.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import pos.PosDao;
import pos.PosDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import roomutil.DBUtil;
import roomutil.TableInfo;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

public final class PosDatabase_Impl extends PosDatabase {
  /**
   * Volatile so that the DAO assigned under the lock is safely seen by the unlocked read in
   * posDao.
   */
  private volatile PosDao posDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only ShopItemEntity is tracked for invalidation.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "ShopItemEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 4. The identity hash written to room_master_table must equal the one passed
    // after this delegate, or Room treats the schema as changed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is AUTOINCREMENT, so SQLite never reuses the id of a row that was deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShopItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idProduct` INTEGER NOT NULL, `name` TEXT NOT NULL, `qty` INTEGER NOT NULL)");
        // Two rows with the same idProduct and name violate this unique index, so each product and
        // name pair appears at most once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ShopItemEntity_idProduct_name` ON `ShopItemEntity` (`idProduct`, `name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21c16543ab37f5d7467dd89514fc37eb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only ShopItemEntity is dropped, and its index goes with it. Callbacks are told
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `ShopItemEntity`");
        if (PosDatabase_Impl.this.mCallbacks != null) {
          int _size = PosDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PosDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (PosDatabase_Impl.this.mCallbacks != null) {
          int _size = PosDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PosDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and tracker are in place before the callbacks run, so a callback can already
        // query through this database.
        PosDatabase_Impl.this.mDatabase = _db;
        PosDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PosDatabase_Impl.this.mCallbacks != null) {
          int _size = PosDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PosDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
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
        final HashMap<String, TableInfo.Column> _columnsShopItemEntity = new HashMap<String, TableInfo.Column>(4);
        // Only id has primary-key position 1. All four columns are NOT NULL, which matches the
        // true flags.
        _columnsShopItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsShopItemEntity.put("idProduct", new TableInfo.Column("idProduct", "INTEGER", true, 0, null, 1));
        _columnsShopItemEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsShopItemEntity.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShopItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShopItemEntity = new HashSet<TableInfo.Index>(1);
        // The expected index must match by name, uniqueness and column order (idProduct, then
        // name), so a missing or non-unique index fails validation.
        _indicesShopItemEntity.add(new TableInfo.Index("index_ShopItemEntity_idProduct_name", true, Arrays.asList("idProduct","name")));
        final TableInfo _infoShopItemEntity = new TableInfo("ShopItemEntity", _columnsShopItemEntity, _foreignKeysShopItemEntity, _indicesShopItemEntity);
        // Reads the live table, and any difference in columns, keys or indices returns a failed
        // result that shows both descriptions.
        final TableInfo _existingShopItemEntity = TableInfo.read(_db, "ShopItemEntity");
        if (! _infoShopItemEntity.equals(_existingShopItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ShopItemEntity(module.domain.pos.data.entity.ShopItemEntity).\n"
                  + " Expected:\n" + _infoShopItemEntity + "\n"
                  + " Found:\n" + _existingShopItemEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "21c16543ab37f5d7467dd89514fc37eb", "e9e30169d5eda066cd163825a280b9cb");
    // The factory builds the helper from the configured name and this callback, so every create,
    // open and migrate event reaches the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public PosDao posDao() {
    // Double-checked locking: the second null check under the lock stops two threads that both saw
    // null from each creating a PosDao_Impl.
    if (posDao != null) {
      return posDao;
    } else {
      synchronized(this) {
        if(posDao == null) {
          posDao = new PosDao_Impl(this);
        }
        return posDao;
      }
    }
  }
}
