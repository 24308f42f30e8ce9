/*
 * Room database implementation for the PPOB data source, built on two tables, PpobMenuEntity and
 * CatalogEntity. f builds the open helper around a delegate whose a creates the tables with SQL,
 * whose b drops them, and whose g checks the live tables against expected column sets, reporting a
 * mismatch as a failed ValidationResult. e tells the InvalidationTracker which two tables to
 * watch. getPpobDao creates one PpobMenuDaoImpl over this database on first use and returns that
 * same instance to every later caller.
 */
package module.domain.ppob.datasource.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.melsato.data.PpobDao;
import app.melsato.data.PpobMenuDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import r1.f_2;

public final class PpobDataBase_Impl extends PpobDataBase {
  /**
   * Volatile so that threads reading this without the lock in getPpobDao see a DAO that was fully
   * built inside the synchronized block.
   */
  private volatile PpobDao _ppobDao;

  @Override
  protected InvalidationTracker e() {
    // No shadow tables and no views are declared, so both maps stay empty and only the two entity
    // tables named below are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PpobMenuEntity","CatalogEntity");
  }

  @Override
  protected t1.c_2 f(DatabaseConfiguration config) {
    // Delegate is given schema version 4, and the SQL in a must stay in step with the column maps
    // in g, because g checks the live tables against those maps.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void a(t1.b_2 _db) {
        // Every PpobMenuEntity column is NOT NULL and id is the primary key; these flags must
        // match the column map built in g, or validation rejects the table.
        _db.w("CREATE TABLE IF NOT EXISTS `PpobMenuEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `isNew` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `categoryTitle` TEXT NOT NULL, `categoryDescription` TEXT NOT NULL, `isWebView` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In CatalogEntity only id is NOT NULL, and every other column accepts null, including the
        // INTEGER actionId; g mirrors this with false as the third argument of each column entry.
        _db.w("CREATE TABLE IF NOT EXISTS `CatalogEntity` (`id` INTEGER NOT NULL, `code` TEXT, `title` TEXT, `summary` TEXT, `terms` TEXT, `image` TEXT, `callToAction` TEXT, `actionId` INTEGER, `actionValue` TEXT, PRIMARY KEY(`id`))");
        _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the
        // stored hash rather than adding a row; the hash equals the first string passed to
        // RoomOpenHelper below.
        _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45a52709cd3e826ffd67645a7ccb2546')");
      }

      @Override
      public void b(t1.b_2 _db) {
        // Both entity tables are dropped before any element of h receives b, so those elements see
        // the database with the tables already gone.
        _db.w("DROP TABLE IF EXISTS `PpobMenuEntity`");
        _db.w("DROP TABLE IF EXISTS `CatalogEntity`");
        // h may be null, so the loop runs only when it is set; its size is read once, before the
        // loop starts.
        if (PpobDataBase_Impl.this.h != null) {
          for (int _i = 0, _size = PpobDataBase_Impl.this.h.size(); _i < _size; _i++) {
            PpobDataBase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(t1.b_2 _db) {
        if (PpobDataBase_Impl.this.h != null) {
          for (int _i = 0, _size = PpobDataBase_Impl.this.h.size(); _i < _size; _i++) {
            PpobDataBase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(t1.b_2 _db) {
        // The opened database is stored in field a before o is called and before any element of h
        // receives c.
        PpobDataBase_Impl.this.a = _db;
        PpobDataBase_Impl.this.o(_db);
        if (PpobDataBase_Impl.this.h != null) {
          for (int _i = 0, _size = PpobDataBase_Impl.this.h.size(); _i < _size; _i++) {
            PpobDataBase_Impl.this.h.get(_i).c(_db);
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
      protected RoomOpenHelper.ValidationResult g(t1.b_2 _db) {
        // This is the expected shape of PpobMenuEntity: 12 columns, no foreign keys and no
        // indices. In each column entry the third argument is true exactly where the CREATE
        // statement says NOT NULL, and the fourth is 1 only for id, the PRIMARY KEY column.
        final HashMap<String, f_2.a_2> _columnsPpobMenuEntity = new HashMap<String, f_2.a_2>(12);
        _columnsPpobMenuEntity.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPpobMenuEntity.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsPpobMenuEntity.put("title", new f_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsPpobMenuEntity.put("description", new f_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsPpobMenuEntity.put("imageUrl", new f_2.a_2("imageUrl", "TEXT", true, 0, null, 1));
        _columnsPpobMenuEntity.put("type", new f_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPpobMenuEntity.put("isNew", new f_2.a_2("isNew", "INTEGER", true, 0, null, 1));
        _columnsPpobMenuEntity.put("categoryId", new f_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
        _columnsPpobMenuEntity.put("categoryName", new f_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        _columnsPpobMenuEntity.put("categoryTitle", new f_2.a_2("categoryTitle", "TEXT", true, 0, null, 1));
        _columnsPpobMenuEntity.put("categoryDescription", new f_2.a_2("categoryDescription", "TEXT", true, 0, null, 1));
        _columnsPpobMenuEntity.put("isWebView", new f_2.a_2("isWebView", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysPpobMenuEntity = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesPpobMenuEntity = new HashSet<f_2.d_2>(0);
        final f_2 _infoPpobMenuEntity = new f_2("PpobMenuEntity", _columnsPpobMenuEntity, _foreignKeysPpobMenuEntity, _indicesPpobMenuEntity);
        // f_2.a reads the table as it exists in _db. On a mismatch the method returns at once with
        // both descriptions, so CatalogEntity is not checked when PpobMenuEntity has already
        // failed.
        final f_2 _existingPpobMenuEntity = f_2.a(_db, "PpobMenuEntity");
        if (!_infoPpobMenuEntity.equals(_existingPpobMenuEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PpobMenuEntity(module.domain.ppob.data.entity.PpobMenuEntity).\n"
                  + " Expected:\n" + _infoPpobMenuEntity + "\n"
                  + " Found:\n" + _existingPpobMenuEntity);
        }
        // The same check for CatalogEntity with its 9 columns; the third argument is false for
        // every column except id, matching the nullable columns in its CREATE statement.
        final HashMap<String, f_2.a_2> _columnsCatalogEntity = new HashMap<String, f_2.a_2>(9);
        _columnsCatalogEntity.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCatalogEntity.put("code", new f_2.a_2("code", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("summary", new f_2.a_2("summary", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("terms", new f_2.a_2("terms", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("image", new f_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("callToAction", new f_2.a_2("callToAction", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("actionId", new f_2.a_2("actionId", "INTEGER", false, 0, null, 1));
        _columnsCatalogEntity.put("actionValue", new f_2.a_2("actionValue", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysCatalogEntity = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesCatalogEntity = new HashSet<f_2.d_2>(0);
        final f_2 _infoCatalogEntity = new f_2("CatalogEntity", _columnsCatalogEntity, _foreignKeysCatalogEntity, _indicesCatalogEntity);
        final f_2 _existingCatalogEntity = f_2.a(_db, "CatalogEntity");
        if (!_infoCatalogEntity.equals(_existingCatalogEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CatalogEntity(module.domain.ppob.data.entity.CatalogEntity).\n"
                  + " Expected:\n" + _infoCatalogEntity + "\n"
                  + " Found:\n" + _existingCatalogEntity);
        }
        // Reached only when both tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "45a52709cd3e826ffd67645a7ccb2546", "a266a8b19affd88df29343708b6121f8");
    // config.b, config.c and the open callback go through the t1.c_2.b_2 builder, and config.a
    // turns the built configuration into the helper that is returned.
    final t1.c_2.b_2 _sqliteConfig = t1.c_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final t1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public PpobDao getPpobDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_ppobDao != null) {
      return _ppobDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and entering the block; this keeps a single PpobMenuDaoImpl per
        // database.
        if(_ppobDao == null) {
          _ppobDao = new PpobMenuDaoImpl(this);
        }
        return _ppobDao;
      }
    }
  }
}
