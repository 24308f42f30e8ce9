/*
 * Stores and reads two SQLite tables through one shared RoomDatabase: PpobMenuEntity, held as
 * CatalogProduct rows, and CatalogEntity, held as CatalogEntity rows. The constructor builds every
 * statement holder once. The insert methods pass whole lists to an insertion adapter whose SQL and
 * binder are defined here, and the clear methods reuse a delete statement that takes no
 * parameters. Each write makes the same calls on database in order: b(), c(), the work, t() only
 * when the work returns normally, and g() in a finally block. The observe methods return LiveData
 * whose callable runs SELECT * and turns each cursor row into an object with readMenu or
 * readCatalog.
 */
package app.melsato.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.catalog.CatalogEntity;
import app.catalog.CatalogProduct;

import p1.a_2;
import p1.b_2;
import p1.d_2;
import p1.e_2;

import r1.c_2;

import t1.f_2;

public final class PpobMenuDaoImpl implements PpobDao {
    /**
     * Shared by every adapter, statement and query in this class, and passed to each of them at
     * construction.
     */
    private final RoomDatabase database;
    /**
     * Writes CatalogProduct objects into the PpobMenuEntity table, using the twelve columns named
     * in its SQL.
     */
    private final b_2<CatalogProduct> ppobMenuInsertionAdapter;
    private final b_2<CatalogEntity> catalogInsertionAdapter;
    /**
     * Holds SQL that deletes the single PpobMenuEntity row whose id matches.
     */
    private final a_2<CatalogProduct> ppobMenuDeletionAdapter;
    /**
     * These statements take no parameters and empty a whole table. clearHistory and clearProducts
     * get one with a() and hand it back with f().
     */
    private final e_2 deleteAllPpobMenusStatement;
    private final e_2 deleteAllCatalogsStatement;

    public PpobMenuDaoImpl(RoomDatabase _db) {
        this.database = _db;
        this.ppobMenuInsertionAdapter = new b_2<CatalogProduct>(_db) {
            // SQL of this statement
            @Override
            public String d() {
                // INSERT OR REPLACE means a row whose id is already stored overwrites the old row
                // instead of failing the insert. The column order here must match bind positions 1
                // to 12 in g below.
                return "INSERT OR REPLACE INTO `PpobMenuEntity` (`id`,`name`,`title`,`description`,`imageUrl`,`type`,`isNew`,`categoryId`,`categoryName`,`categoryTitle`,`categoryDescription`,`isWebView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // binds the entity's fields to the statement's parameters
            @Override
            public void g(f_2 statement, CatalogProduct entity) {
                // id and categoryId are always bound as numbers, so they have no null branch. The
                // booleans isNew and isWebView are bound as 1 or 0, and readMenu turns any nonzero
                // value back into true.
                statement.W(1, (long) entity.getId());
                // Each nullable string follows this pattern: if it is null, only its position goes
                // to B0; otherwise the position and value go to x.
                if (entity.getName() == null) {
                    statement.B0(2);
                } else {
                    statement.x(2, entity.getName());
                }
                if (entity.getTitle() == null) {
                    statement.B0(3);
                } else {
                    statement.x(3, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.B0(4);
                } else {
                    statement.x(4, entity.getDescription());
                }
                if (entity.getImageUrl() == null) {
                    statement.B0(5);
                } else {
                    statement.x(5, entity.getImageUrl());
                }
                if (entity.getType() == null) {
                    statement.B0(6);
                } else {
                    statement.x(6, entity.getType());
                }
                statement.W(7, entity.isNew() ? 1 : 0);
                statement.W(8, (long) entity.getCategoryId());
                if (entity.getCategoryName() == null) {
                    statement.B0(9);
                } else {
                    statement.x(9, entity.getCategoryName());
                }
                if (entity.getCategoryTitle() == null) {
                    statement.B0(10);
                } else {
                    statement.x(10, entity.getCategoryTitle());
                }
                if (entity.getCategoryDescription() == null) {
                    statement.B0(11);
                } else {
                    statement.x(11, entity.getCategoryDescription());
                }
                statement.W(12, entity.isWebView() ? 1 : 0);
            }
        };
        this.catalogInsertionAdapter = new b_2<CatalogEntity>(_db) {
            @Override
            public String d() {
                // The nine columns are bound in this order by g below, positions 1 to 9.
                return "INSERT OR REPLACE INTO `CatalogEntity` (`id`,`code`,`title`,`summary`,`terms`,`image`,`callToAction`,`actionId`,`actionValue`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(f_2 statement, CatalogEntity entity) {
                statement.W(1, (long) entity.getId());
                if (entity.getCode() == null) {
                    statement.B0(2);
                } else {
                    statement.x(2, entity.getCode());
                }
                if (entity.getTitle() == null) {
                    statement.B0(3);
                } else {
                    statement.x(3, entity.getTitle());
                }
                if (entity.getSummary() == null) {
                    statement.B0(4);
                } else {
                    statement.x(4, entity.getSummary());
                }
                if (entity.getTerms() == null) {
                    statement.B0(5);
                } else {
                    statement.x(5, entity.getTerms());
                }
                if (entity.getImage() == null) {
                    statement.B0(6);
                } else {
                    statement.x(6, entity.getImage());
                }
                if (entity.getCallToAction() == null) {
                    statement.B0(7);
                } else {
                    statement.x(7, entity.getCallToAction());
                }
                // actionId is a nullable Integer, unlike id. When it is null it goes to B0;
                // otherwise its int value is widened to long, so readCatalog can tell a stored
                // null apart from 0.
                if (entity.getActionId() == null) {
                    statement.B0(8);
                } else {
                    statement.W(8, (long) entity.getActionId().intValue());
                }
                if (entity.getActionValue() == null) {
                    statement.B0(9);
                } else {
                    statement.x(9, entity.getActionValue());
                }
            }
        };
        this.ppobMenuDeletionAdapter = new a_2<CatalogProduct>(_db) {
            @Override
            public String d() {
                return "DELETE FROM `PpobMenuEntity` WHERE `id` = ?";
            }
        };
        this.deleteAllPpobMenusStatement = new e_2(_db) {
            @Override
            public String d() {
                // There is no WHERE clause, so every row in PpobMenuEntity is removed.
                return "DELETE FROM PpobMenuEntity";
            }
        };
        this.deleteAllCatalogsStatement = new e_2(_db) {
            @Override
            public String d() {
                return "DELETE FROM CatalogEntity";
            }
        };
    }

    // columns missing from the cursor fall back to 0, false or null
    private CatalogEntity readCatalog(Cursor c) {
        // Columns are looked up by name, so the mapping does not depend on the column order that
        // SELECT * returns. A column that is absent gives -1.
        int columnIndex = c.getColumnIndex("id");
        int columnIndex2 = c.getColumnIndex("code");
        int columnIndex3 = c.getColumnIndex("title");
        int columnIndex4 = c.getColumnIndex("summary");
        int columnIndex5 = c.getColumnIndex("terms");
        int columnIndex6 = c.getColumnIndex("image");
        int columnIndex7 = c.getColumnIndex("callToAction");
        int columnIndex8 = c.getColumnIndex("actionId");
        int columnIndex9 = c.getColumnIndex("actionValue");
        int id = columnIndex == -1 ? 0 : c.getInt(columnIndex);
        String code = columnIndex2 == -1 ? null : c.getString(columnIndex2);
        String title = columnIndex3 == -1 ? null : c.getString(columnIndex3);
        String summary = columnIndex4 == -1 ? null : c.getString(columnIndex4);
        String terms = columnIndex5 == -1 ? null : c.getString(columnIndex5);
        String image = columnIndex6 == -1 ? null : c.getString(columnIndex6);
        String callToAction = columnIndex7 == -1 ? null : c.getString(columnIndex7);
        // The isNull check keeps a stored NULL as null rather than reading it as a number.
        Integer actionId = columnIndex8 == -1 || c.isNull(columnIndex8) ? null
                : Integer.valueOf(c.getInt(columnIndex8));
        String actionValue = columnIndex9 == -1 ? null : c.getString(columnIndex9);
        return new CatalogEntity(id, code, title, summary, terms, image, callToAction, actionId, actionValue);
    }

    /**
     * Uses the same fallbacks for missing columns as readCatalog.
     */
    private CatalogProduct readMenu(Cursor c) {
        int columnIndex = c.getColumnIndex("id");
        int columnIndex2 = c.getColumnIndex("name");
        int columnIndex3 = c.getColumnIndex("title");
        int columnIndex4 = c.getColumnIndex("description");
        int columnIndex5 = c.getColumnIndex("imageUrl");
        int columnIndex6 = c.getColumnIndex("type");
        int columnIndex7 = c.getColumnIndex("isNew");
        int columnIndex8 = c.getColumnIndex("categoryId");
        int columnIndex9 = c.getColumnIndex("categoryName");
        int columnIndex10 = c.getColumnIndex("categoryTitle");
        int columnIndex11 = c.getColumnIndex("categoryDescription");
        int columnIndex12 = c.getColumnIndex("isWebView");
        int id = columnIndex == -1 ? 0 : c.getInt(columnIndex);
        String name = columnIndex2 == -1 ? null : c.getString(columnIndex2);
        String title = columnIndex3 == -1 ? null : c.getString(columnIndex3);
        String description = columnIndex4 == -1 ? null : c.getString(columnIndex4);
        String imageUrl = columnIndex5 == -1 ? null : c.getString(columnIndex5);
        String type = columnIndex6 == -1 ? null : c.getString(columnIndex6);
        // Any nonzero stored integer counts as true: 1 gives true, 0 gives false, and a missing
        // column also gives false.
        boolean isNew = columnIndex7 == -1 ? false : c.getInt(columnIndex7) != 0;
        int categoryId = columnIndex8 == -1 ? 0 : c.getInt(columnIndex8);
        String categoryName = columnIndex9 == -1 ? null : c.getString(columnIndex9);
        String categoryTitle = columnIndex10 == -1 ? null : c.getString(columnIndex10);
        String categoryDescription = columnIndex11 != -1 ? c.getString(columnIndex11) : null;
        boolean isWebView = columnIndex12 == -1 ? false : c.getInt(columnIndex12) != 0;
        return new CatalogProduct(id, name, title, description, imageUrl, type, isNew, categoryId, categoryName, categoryTitle, categoryDescription, isWebView);
    }

    @Override
    public LiveData<List<CatalogProduct>> observeHistory() {
        // One query object is created for each call of observeHistory and is shared by every run
        // of the callable below. The callable's finalize calls i() on it.
        final d_2 query = d_2.c("SELECT * FROM PpobMenuEntity", 0);
        // The table-name array lists PpobMenuEntity, the only table this query reads.
        return this.database.i().d(new String[]{"PpobMenuEntity"}, false, new Callable<List<CatalogProduct>>() {
            @Override
            protected void finalize() {
                query.i();
            }

            @Override
            public List<CatalogProduct> call() throws Exception {
                // The finally block closes the cursor even if readMenu throws partway through the
                // rows.
                Cursor cursor = c_2.b(PpobMenuDaoImpl.this.database, query, false, null);
                try {
                    // The list is sized to the row count up front. An empty table gives an empty
                    // list, never null.
                    List<CatalogProduct> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(PpobMenuDaoImpl.this.readMenu(cursor));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insertHistory(List<CatalogProduct> menus) {
        // If h throws, t() is skipped, g() still runs in the finally block, and the exception
        // reaches the caller.
        this.database.b();
        this.database.c();
        try {
            this.ppobMenuInsertionAdapter.h(menus);
            this.database.t();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void insertProducts(List<CatalogEntity> catalog) {
        // Same order and failure handling as insertHistory.
        this.database.b();
        this.database.c();
        try {
            this.catalogInsertionAdapter.h(catalog);
            this.database.t();
        } finally {
            this.database.g();
        }
    }

    @Override
    public LiveData<List<CatalogEntity>> observeProducts() {
        // Built in the same way as observeHistory, but over CatalogEntity.
        final d_2 query = d_2.c("SELECT * FROM CatalogEntity", 0);
        return this.database.i().d(new String[]{"CatalogEntity"}, false, new Callable<List<CatalogEntity>>() {
            @Override
            protected void finalize() {
                query.i();
            }

            @Override
            public List<CatalogEntity> call() throws Exception {
                Cursor cursor = c_2.b(PpobMenuDaoImpl.this.database, query, false, null);
                try {
                    List<CatalogEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(PpobMenuDaoImpl.this.readCatalog(cursor));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void clearHistory() {
        this.database.b();
        // The statement is taken before c() and handed back with f() after g() in the finally
        // block, so it is returned even when E() throws.
        f_2 statement = this.deleteAllPpobMenusStatement.a();
        this.database.c();
        try {
            statement.E();
            this.database.t();
        } finally {
            this.database.g();
            this.deleteAllPpobMenusStatement.f(statement);
        }
    }

    @Override
    public void clearProducts() {
        this.database.b();
        // Follows the same order and hand-back as clearHistory, applied to CatalogEntity.
        f_2 statement = this.deleteAllCatalogsStatement.a();
        this.database.c();
        try {
            statement.E();
            this.database.t();
        } finally {
            this.database.g();
            this.deleteAllCatalogsStatement.f(statement);
        }
    }
}
