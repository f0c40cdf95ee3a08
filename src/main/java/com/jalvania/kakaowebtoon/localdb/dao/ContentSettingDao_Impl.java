/*
 * Stores and reads per-content settings rows in content_setting_table through Room: sort type,
 * viewer type, initial home tab position and list type. The constructor builds one insertion
 * adapter, a delete adapter, an update adapter and four shared single-column UPDATE statements,
 * all bound to the same RoomDatabase, and the write methods reuse them. Every write runs inside a
 * transaction that commits only if setTransactionSuccessful is reached, so an exception rolls it
 * back. Whole-row delete and update match on contentId and region, while the single-column updates
 * and the selects match on contentId and languageCode, so one call can reach rows of several
 * regions.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvania.kakaowebtoon.localdb.entity.DbContentSetting;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentSettingDao_Impl implements ContentSettingDao {
  // Database that every adapter and statement is bound to; it also provides the begin, success and
  // end transaction calls each write wraps around its statement.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbContentSetting;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDbContentSetting;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDbContentSetting;

  // Each SharedSQLiteStatement compiles its UPDATE once and hands out that statement through
  // acquire; it must be given back with release, which every method here does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentViewerType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContentSettingSortType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContentSettingSortTypeDefault;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHomeTabInitialPosition;

  public ContentSettingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbContentSetting = new EntityInsertionAdapter<DbContentSetting>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row that conflicts on a unique or primary key and writes the new
        // one, so insert also works as an upsert instead of failing.
        return "INSERT OR REPLACE INTO `content_setting_table` (`region`,`contentId`,`languageCode`,`sortType`,`viewerType`,`initialTabPosition`,`listType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbContentSetting value) {
        // Slots follow the column list: 1 region, 2 contentId, 3 languageCode, 4 sortType, 5
        // viewerType, 6 initialTabPosition, 7 listType. viewerType is the only value checked for
        // null, and it is bound as SQL NULL when absent.
        stmt.bindString(1, value.getRegion());
        stmt.bindLong(2, value.getContentId());
        stmt.bindString(3, value.getLanguageCode());
        stmt.bindLong(4, value.getSortType());
        if (value.getViewerType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getViewerType());
        }
        stmt.bindLong(6, value.getInitialTabPosition());
        stmt.bindLong(7, value.getListType());
      }
    };
    this.__deletionAdapterOfDbContentSetting = new EntityDeletionOrUpdateAdapter<DbContentSetting>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only contentId and region of the passed object are read; its other fields play no part
        // in which row is deleted.
        return "DELETE FROM `content_setting_table` WHERE `contentId` = ? AND `region` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbContentSetting value) {
        stmt.bindLong(1, value.getContentId());
        stmt.bindString(2, value.getRegion());
      }
    };
    this.__updateAdapterOfDbContentSetting = new EntityDeletionOrUpdateAdapter<DbContentSetting>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and throw, which skips
        // setTransactionSuccessful in update so the transaction rolls back.
        return "UPDATE OR ABORT `content_setting_table` SET `region` = ?,`contentId` = ?,`languageCode` = ?,`sortType` = ?,`viewerType` = ?,`initialTabPosition` = ?,`listType` = ? WHERE `contentId` = ? AND `region` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbContentSetting value) {
        stmt.bindString(1, value.getRegion());
        stmt.bindLong(2, value.getContentId());
        stmt.bindString(3, value.getLanguageCode());
        stmt.bindLong(4, value.getSortType());
        if (value.getViewerType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getViewerType());
        }
        stmt.bindLong(6, value.getInitialTabPosition());
        stmt.bindLong(7, value.getListType());
        // Slots 8 and 9 take the WHERE key from the same object as the SET values. The row is
        // therefore found by the object's own contentId and region, and those columns are
        // rewritten with the same values. An object with contentId 5 and region "A" changes only
        // the row keyed 5/"A", and update returns 0 when no such row exists.
        stmt.bindLong(8, value.getContentId());
        stmt.bindString(9, value.getRegion());
      }
    };
    this.__preparedStmtOfUpdateContentViewerType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE content_setting_table SET viewerType = ? WHERE contentId = ? AND languageCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentSettingSortType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE content_setting_table SET sortType = ? WHERE contentId = ? AND languageCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentSettingSortTypeDefault = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Resets sortType to 0 on every row of the given language, whatever its contentId or
        // region.
        final String _query = "UPDATE content_setting_table SET sortType = 0 WHERE languageCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHomeTabInitialPosition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE content_setting_table SET initialTabPosition = ? WHERE contentId = ? AND languageCode = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every bound column is written as a long or a String.
    return Collections.emptyList();
  }

  /**
   * Bridges the untyped overloads of BaseDao. An argument that is not a DbContentSetting throws
   * ClassCastException here.
   */
  @Override
  public long insert(final Object item) {
    return insert((DbContentSetting) item);
  }

  @Override
  public int delete(final Object item) {
    return delete((DbContentSetting) item);
  }

  @Override
  public int update(final Object item) {
    return update((DbContentSetting) item);
  }

  public long insert(final DbContentSetting setting) {
    // Fails fast when called from inside a suspending coroutine transaction, where a blocking DAO
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row written, whether it was newly inserted or replaced an
      // existing one.
      long _result = __insertionAdapterOfDbContentSetting.insertAndReturnId(setting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public int delete(final DbContentSetting setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has this contentId and
      // region.
      int _total = __deletionAdapterOfDbContentSetting.handle(setting);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  public int update(final DbContentSetting setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfDbContentSetting.handle(setting);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateContentViewerType(final long contentId, final String languageCode,
      final String viewerType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentViewerType.acquire();
    int _argIndex = 1;
    // Slot 1 holds the new viewerType, and slots 2 and 3 form the contentId/languageCode filter,
    // so the rows for that content and language in every region get the value.
    _stmt.bindString(_argIndex, viewerType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, languageCode);
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows matched. A result of 0 means no setting row exists for this
        // content and language, and nothing is inserted in its place.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally returns the shared statement even when the update or the
      // transaction throws.
      __preparedStmtOfUpdateContentViewerType.release(_stmt);
    }
  }

  @Override
  public int updateContentSettingSortType(final long contentId, final String languageCode,
      final int sortType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentSettingSortType.acquire();
    int _argIndex = 1;
    // Same layout as updateContentViewerType: the new sortType goes in slot 1, followed by the
    // contentId/languageCode filter.
    _stmt.bindLong(_argIndex, sortType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, languageCode);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateContentSettingSortType.release(_stmt);
    }
  }

  @Override
  public Single<Integer> updateContentSettingSortTypeDefault(final String language) {
    // fromCallable defers the work until subscription and runs it on the subscribing thread. Each
    // new subscription runs the UPDATE again and emits the changed row count.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentSettingSortTypeDefault.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, language);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateContentSettingSortTypeDefault.release(_stmt);
        }
      }
    });
  }

  @Override
  public int updateHomeTabInitialPosition(final long contentId, final String languageCode,
      final int initialTabPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHomeTabInitialPosition.acquire();
    int _argIndex = 1;
    // The new initialTabPosition goes in slot 1, and contentId and languageCode filter the rows as
    // in the other single-column updates.
    _stmt.bindLong(_argIndex, initialTabPosition);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, languageCode);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateHomeTabInitialPosition.release(_stmt);
    }
  }

  @Override
  public Integer selectContentSettingSortType(final long contentId, final String languageCode) {
    // Rows from several regions can share a contentId and languageCode. The query has no ORDER BY,
    // so when more than one row matches, SQLite decides which row's value comes back.
    final String _sql = "SELECT sortType FROM content_setting_table WHERE contentId = ? AND languageCode = ?";
    // Pooled query object with room for 2 arguments; it is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, languageCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Returns null both when no row matches and when the stored sortType is NULL, so callers
      // cannot tell the two apart and must check for null before unboxing.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<String> selectContentViewerType(final long contentId, final String languageCode) {
    final String _sql = "SELECT viewerType FROM content_setting_table WHERE contentId = ? AND languageCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, languageCode);
    // createSingle defers the query until subscription. The statement is bound once here and
    // reused by every subscription.
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A missing row and a NULL viewerType both end the Single with EmptyResultSetException
          // instead of a value, because an RxJava Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays bound so the Single can be
          // subscribed again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is garbage-collected, not at
        // the end of each query.
        _statement.release();
      }
    });
  }

  @Override
  public Integer selectHomeTabInitialPosition(final long contentId, final String languageCode) {
    final String _sql = "SELECT initialTabPosition FROM content_setting_table WHERE contentId = ? AND languageCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, languageCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Same null rules as selectContentSettingSortType: no matching row or a NULL column gives
      // null.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
