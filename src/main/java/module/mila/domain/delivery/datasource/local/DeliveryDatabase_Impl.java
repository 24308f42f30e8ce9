/*
 * Sets up a two-table SQLite store for delivery data and hands out its two data-access objects. f
 * builds an open callback: its a creates the LocationEntity and ItemCategoryEntity tables plus
 * room_master_table, its b drops the two entity tables, and its g checks that the tables in _db
 * have the expected columns. e passes the same two table names to e_2. deliveryDao and
 * deliveryItemDao each build their object on the first call and then return that same object,
 * built on this database instance.
 */
package module.mila.domain.delivery.datasource.local;

import androidx.room.e_2;
import androidx.room.h_2;
import androidx.room.i_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import delivery.db.DeliveryDao;
import deliverydb.DeliveryDao_Impl;
import delivery.db.DeliveryWriteDao;
import deliverydb.DeliveryWriteDao_Impl;
import r1.f_2;

public final class DeliveryDatabase_Impl extends DeliveryDatabase {
  /**
   * Read without a lock on the fast path of deliveryDao; volatile makes the object written inside
   * the synchronized block visible, fully built, to other threads.
   */
  private volatile DeliveryDao locationDao;

  /**
   * Plays the same once-only role as locationDao, for deliveryItemDao.
   */
  private volatile DeliveryWriteDao itemCategoryDao;

  @Override
  protected e_2 e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The two names match the tables that a creates and g checks; both maps are empty, so no
    // entries are passed in either.
    return new e_2(this, _shadowTablesMap, _viewTables, "LocationEntity","ItemCategoryEntity");
  }

  @Override
  protected t1.c_2 f(androidx.room.a_2 config) {
    final i_2 _openCallback = new i_2(config, new i_2.a_2(2) {
      @Override
      public void a(t1.b_2 _db) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when a row is inserted
        // without one; the other five columns accept NULL.
        _db.w("CREATE TABLE IF NOT EXISTS `LocationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeId` TEXT, `name` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL)");
        // id here has no AUTOINCREMENT, unlike LocationEntity; IF NOT EXISTS leaves an existing
        // table untouched.
        _db.w("CREATE TABLE IF NOT EXISTS `ItemCategoryEntity` (`id` INTEGER NOT NULL, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
        _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id and overwrites any earlier hash;
        // this literal is identical to the first string passed after the callback below, so
        // editing only one of them makes them differ.
        _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a671c0de2df9cb362c00b6f348c1802e')");
      }

      @Override
      public void b(t1.b_2 _db) {
        // Only the two entity tables are dropped; room_master_table stays in place.
        _db.w("DROP TABLE IF EXISTS `LocationEntity`");
        _db.w("DROP TABLE IF EXISTS `ItemCategoryEntity`");
        // h may be null, so it is checked before looping; each entry is cast to h_2.b_2 and its b
        // gets the same _db, in list order.
        if (DeliveryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = DeliveryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((h_2.b_2) DeliveryDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void c(t1.b_2 _db) {
        // Same null check and in-order pass over h as in b, calling a on each entry instead.
        if (DeliveryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = DeliveryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((h_2.b_2) DeliveryDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(t1.b_2 _db) {
        // Field a is set to _db before o runs and before any entry of h has c called.
        DeliveryDatabase_Impl.this.a = _db;
        DeliveryDatabase_Impl.this.o(_db);
        if (DeliveryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = DeliveryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((h_2.b_2) DeliveryDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(t1.b_2 _db) {
      }

      @Override
      public void f(t1.b_2 _db) {
        r1.c_2.a(_db);
      }

      @Override
      protected i_2.b_2 g(t1.b_2 _db) {
        // The six entries mirror the LocationEntity columns created in a, with the same names and
        // SQL types; only id is built with true and 1 as its third and fourth arguments.
        final HashMap<String, f_2.a_2> _columnsLocationEntity = new HashMap<String, f_2.a_2>(6);
        _columnsLocationEntity.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLocationEntity.put("placeId", new f_2.a_2("placeId", "TEXT", false, 0, null, 1));
        _columnsLocationEntity.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsLocationEntity.put("address", new f_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsLocationEntity.put("latitude", new f_2.a_2("latitude", "REAL", false, 0, null, 1));
        _columnsLocationEntity.put("longitude", new f_2.a_2("longitude", "REAL", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysLocationEntity = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesLocationEntity = new HashSet<f_2.d_2>(0);
        final f_2 _infoLocationEntity = new f_2("LocationEntity", _columnsLocationEntity, _foreignKeysLocationEntity, _indicesLocationEntity);
        // The expected description is compared with the one f_2.a returns for the same table name
        // from _db.
        final f_2 _existingLocationEntity = f_2.a(_db, "LocationEntity");
        // On a mismatch g returns at once with both descriptions in the message, so
        // ItemCategoryEntity is checked only after LocationEntity matches.
        if (!_infoLocationEntity.equals(_existingLocationEntity)) {
          return new i_2.b_2(false, "LocationEntity(module.mila.domain.delivery.data.entity.LocationEntity).\n"
                  + " Expected:\n" + _infoLocationEntity + "\n"
                  + " Found:\n" + _existingLocationEntity);
        }
        // Three entries matching the ItemCategoryEntity columns from a; again only id gets true
        // and 1.
        final HashMap<String, f_2.a_2> _columnsItemCategoryEntity = new HashMap<String, f_2.a_2>(3);
        _columnsItemCategoryEntity.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsItemCategoryEntity.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsItemCategoryEntity.put("code", new f_2.a_2("code", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysItemCategoryEntity = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesItemCategoryEntity = new HashSet<f_2.d_2>(0);
        final f_2 _infoItemCategoryEntity = new f_2("ItemCategoryEntity", _columnsItemCategoryEntity, _foreignKeysItemCategoryEntity, _indicesItemCategoryEntity);
        final f_2 _existingItemCategoryEntity = f_2.a(_db, "ItemCategoryEntity");
        if (!_infoItemCategoryEntity.equals(_existingItemCategoryEntity)) {
          return new i_2.b_2(false, "ItemCategoryEntity(module.mila.domain.delivery.data.entity.ItemCategoryEntity).\n"
                  + " Expected:\n" + _infoItemCategoryEntity + "\n"
                  + " Found:\n" + _existingItemCategoryEntity);
        }
        return new i_2.b_2(true, null);
      }
    }, "a671c0de2df9cb362c00b6f348c1802e", "7a2b7d6e2f0647231b8850c9925eb3a1");
    // A config is built from config.b, config.c and _openCallback, then passed to config.a.a; f
    // returns the helper that call gives back.
    final t1.c_2.b_2 _sqliteConfig = t1.c_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final t1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public DeliveryDao deliveryDao() {
    // Takes the lock-free path once the object exists; the second null check inside the lock stops
    // two threads that both saw null from building two DeliveryDao_Impl objects.
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        if(locationDao == null) {
          locationDao = new DeliveryDao_Impl(this);
        }
        return locationDao;
      }
    }
  }

  @Override
  public DeliveryWriteDao deliveryItemDao() {
    // Same double-checked pattern as deliveryDao, here holding a DeliveryWriteDao_Impl built on
    // this database.
    if (itemCategoryDao != null) {
      return itemCategoryDao;
    } else {
      synchronized(this) {
        if(itemCategoryDao == null) {
          itemCategoryDao = new DeliveryWriteDao_Impl(this);
        }
        return itemCategoryDao;
      }
    }
  }
}
