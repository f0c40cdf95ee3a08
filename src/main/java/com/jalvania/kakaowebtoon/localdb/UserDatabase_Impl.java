/*
 * Opens a one-table SQLite database through Room and supplies the other parts Room's RoomDatabase
 * asks for: the invalidation tracker, the table wipe, the converter and auto-migration lists, and
 * a UserDao created on first use. createOpenHelper wraps a RoomOpenHelper delegate whose hooks
 * create, drop, validate and open the schema at version 1. The helper itself comes from the
 * factory in the DatabaseConfiguration. When the database opens, onOpen stores it in mDatabase and
 * starts invalidation tracking before the builder callbacks run. user_table is the only table that
 * the tracker watches and that clearAllTables empties.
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
import com.jalvania.kakaowebtoon.localdb.dao.UserDao;
import com.jalvania.kakaowebtoon.localdb.dao.UserDao_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of UserDatabase (version 1): the signed-in user in user_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // This field is volatile so that a thread reading a non-null _userDao outside the lock in
  // getUserDao sees a fully built UserDao_Impl. It is written only inside synchronized(this).
  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) fixes the schema version at 1. The first string after the delegate is the same
    // identity hash that createAllTables writes into room_master_table, and RoomOpenHelper
    // compares the stored hash with these strings on open to detect a schema that no longer
    // matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column here must appear with the same type and the same nullability in
        // onValidateSchema's map, or a migrated database fails validation. id is the only primary
        // key column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `csId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `email` TEXT NOT NULL, `created` TEXT NOT NULL, `deviceRegisterLimit` INTEGER NOT NULL, `deviceRemoveLimitPerMonth` INTEGER NOT NULL, `joinMethod` TEXT, `language` TEXT, `loginMethod` TEXT, `providerId` TEXT, `loginMethodInfos` TEXT, `phoneChangeAllowed` INTEGER NOT NULL, `redeemCode` TEXT, `region` TEXT, `sessions` TEXT, `termVersion` INTEGER NOT NULL, `userNick` TEXT NOT NULL, `userProfileUrl` TEXT, `userStatus` TEXT NOT NULL, `birthDate` TEXT, `isAdult` INTEGER NOT NULL, `isChild` INTEGER NOT NULL, `identityVerified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps room_master_table to a single row, which INSERT OR REPLACE overwrites
        // on each run instead of adding another row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '467cd89ed42f9a0967b19f3dac89e090')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only user_table is dropped. After a destructive migration Room rebuilds it through
        // createAllTables, which also rewrites the identity row.
        db.execSQL("DROP TABLE IF EXISTS `user_table`");
        // mCallbacks is read once into a local so that one null check covers the whole loop. Each
        // callback then learns through onDestructiveMigration that the stored user was wiped.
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
        // mDatabase is set before the callbacks run, so a callback's onOpen already finds the
        // database available through RoomDatabase.
        mDatabase = db;
        // The invalidation tracker is set up on this connection before any builder callback can
        // run a query on it.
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
        // Runs before any migration step. This schema declares no FTS tables, so nothing here
        // depends on FTS triggers.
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
        // The capacity of 25 matches the 25 columns that createAllTables declares for user_table.
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(25);
        // Column arguments are name, type affinity, notNull, primary key position, default value
        // and origin. A position of 1 marks id as the first and only key column, and 0 marks a
        // column outside the key.
        _columnsUserTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("csId", new TableInfo.Column("csId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("deviceRegisterLimit", new TableInfo.Column("deviceRegisterLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("deviceRemoveLimitPerMonth", new TableInfo.Column("deviceRemoveLimitPerMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // joinMethod is the first column with notNull false, matching its missing NOT NULL in
        // createAllTables.
        _columnsUserTable.put("joinMethod", new TableInfo.Column("joinMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("loginMethod", new TableInfo.Column("loginMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("loginMethodInfos", new TableInfo.Column("loginMethodInfos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("phoneChangeAllowed", new TableInfo.Column("phoneChangeAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("redeemCode", new TableInfo.Column("redeemCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("sessions", new TableInfo.Column("sessions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("termVersion", new TableInfo.Column("termVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userNick", new TableInfo.Column("userNick", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userProfileUrl", new TableInfo.Column("userProfileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userStatus", new TableInfo.Column("userStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("isChild", new TableInfo.Column("isChild", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("identityVerified", new TableInfo.Column("identityVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        // Reads the schema that is actually stored in the file, so the comparison checks the real
        // table rather than the one this code expects.
        final TableInfo _existingUserTable = TableInfo.read(db, "user_table");
        if (!_infoUserTable.equals(_existingUserTable)) {
          // The message prints both the expected and the found schema, so a mismatch shows which
          // column differs. RoomOpenHelper then fails the open with this text.
          return new RoomOpenHelper.ValidationResult(false, "user_table(com.jalvania.kakaowebtoon.localdb).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "467cd89ed42f9a0967b19f3dac89e090", "ea3bd0a5657bf243b00815ee644b86b5");
    // config.name is the database file name. SupportSQLiteOpenHelper treats a null name as an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker maps only user_table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, the checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction so that it commits as one unit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that the transaction closes even when the DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint writes the emptied table back into the main file before VACUUM
      // compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so VACUUM is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the type converters it needs, so Room can check that they were supplied on
    // the builder.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This set is empty because the database declares no auto-migrations, and getAutoMigrations
    // likewise returns an empty list.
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
  public UserDao getUserDao() {
    // The first null check lets later calls skip the lock once the DAO exists. The second check,
    // inside the lock, stops two threads that both passed the first check from creating two
    // instances.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
