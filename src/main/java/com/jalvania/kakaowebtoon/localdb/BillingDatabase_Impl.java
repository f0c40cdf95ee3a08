/*
 * Provides the Room-backed SQLite store for one table, b_data_table, whose billing rows are keyed
 * by an integer id. createOpenHelper builds a RoomOpenHelper delegate that creates, drops, opens
 * and validates the schema against a stored identity hash, then hands that callback to the
 * configured helper factory. The invalidation tracker watches the same table, so observers learn
 * of writes made through the DAO. getBillingDao lazily builds one DAO bound to this database, and
 * clearAllTables empties the table and then compacts the file.
 */
package com.jalvania.kakaowebtoon.localdb;

import androidx.annotation.NonNull;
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
import com.jalvania.kakaowebtoon.localdb.dao.BillingDao;
import com.jalvania.kakaowebtoon.localdb.dao.BillingDao_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of BillingDatabase (version 2): billing requests in b_data_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillingDatabase_Impl extends BillingDatabase {
  // Volatile so that the unlocked first read in getBillingDao sees a fully constructed DAO that
  // another thread published.
  private volatile BillingDao _billingDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 passed to Delegate is the schema version; RoomOpenHelper checks it and the identity
    // hash in room_master_table to choose between creating, migrating or failing.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only skuId, siteCode, userId, paymentId, purchaseToken and orderId may be null;
        // inserting null into any other column violates its NOT NULL constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `b_data_table` (`id` INTEGER NOT NULL, `skuId` TEXT, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `siteCode` TEXT, `userId` TEXT, `paymentId` TEXT, `purchaseToken` TEXT, `orderId` TEXT, `amount` REAL NOT NULL, `billingState` TEXT NOT NULL, `isDelete` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that later opens compare with the hash passed to
        // RoomOpenHelper below; a mismatch at the same version stops the open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1330c06b1b318eea7389e47f0f10ed2a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Reached when Room falls back to a destructive migration; rows are lost, and the
        // callbacks are then told of it.
        db.execSQL("DROP TABLE IF EXISTS `b_data_table`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file is first created; the callbacks added on the builder (for
        // example the search history trigger) run here.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored before the tracker is set up, because the tracker and the callbacks
        // that follow work through this open database.
        mDatabase = db;
        // Installs change tracking on this connection so that writes to b_data_table reach
        // registered observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room clears full-text-search sync triggers before any migration; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * After a migration the tables must match what createAllTables makes, else opening fails.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // In each Column, the boolean is NOT NULL and the int is the position in the primary key,
        // so 1 on id makes it the sole key column and 0 marks the rest as outside it.
        final HashMap<String, TableInfo.Column> _columnsBDataTable = new HashMap<String, TableInfo.Column>(12);
        _columnsBDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("skuId", new TableInfo.Column("skuId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("siteCode", new TableInfo.Column("siteCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("paymentId", new TableInfo.Column("paymentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("billingState", new TableInfo.Column("billingState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDataTable.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBDataTable = new TableInfo("b_data_table", _columnsBDataTable, _foreignKeysBDataTable, _indicesBDataTable);
        // Reads the real columns, foreign keys and indices from the file; equals compares all of
        // them, so a changed type or an extra index fails validation.
        final TableInfo _existingBDataTable = TableInfo.read(db, "b_data_table");
        if (!_infoBDataTable.equals(_existingBDataTable)) {
          // A false result makes RoomOpenHelper refuse the open, and this message shows the
          // expected and found layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, "b_data_table(com.jalvania.kakaowebtoon.localdb).\n"
                  + " Expected:\n" + _infoBDataTable + "\n"
                  + " Found:\n" + _existingBDataTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1330c06b1b318eea7389e47f0f10ed2a", "09e45d5cfeadb95d928a21bc9acedc32");
    // The helper is named after config.name, so the file location or in-memory mode comes from the
    // builder configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // b_data_table is the only observed table; both maps stay empty because the schema has no FTS
    // shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "b_data_table");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so other connections see either every row or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `b_data_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file
      // so that VACUUM can shrink it; the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it needs, so Room can check them against the
    // converters given on the builder.
    _typeConvertersMap.put(BillingDao.class, BillingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set is empty and getAutoMigrations below
    // returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BillingDao getBillingDao() {
    // Double-checked locking: the fast path skips the lock, and the recheck inside synchronized
    // makes racing threads share a single DAO.
    if (_billingDao != null) {
      return _billingDao;
    } else {
      synchronized(this) {
        if(_billingDao == null) {
          _billingDao = new BillingDao_Impl(this);
        }
        return _billingDao;
      }
    }
  }
}
