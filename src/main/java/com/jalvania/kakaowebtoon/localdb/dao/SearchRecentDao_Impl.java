/*
 * Implements SearchRecentDao over one RoomDatabase. The constructor builds three statement
 * adapters holding the insert-or-replace, delete-by-id and update-by-id SQL, each filled from
 * DbSearchRecent getters. Writes cast or take a DbSearchRecent and run inside a transaction that
 * commits only if the statement returns normally. The Single variants defer the same work until
 * subscription. selectAll turns cursor rows into DbSearchRecent objects through RxRoom.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvania.kakaowebtoon.localdb.entity.DbSearchRecent;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SearchRecentDao_Impl implements SearchRecentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbSearchRecent;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDbSearchRecent;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDbSearchRecent;

  public SearchRecentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSearchRecent = new EntityInsertionAdapter<DbSearchRecent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid, which is
        // returned. A nonzero id such as 7 replaces row 7 instead.
        return "INSERT OR REPLACE INTO `search_recent_table` (`id`,`keyword`,`createDate`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final DbSearchRecent value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getKeyword());
        stmt.bindLong(3, value.getCreated());
      }
    };
    this.__deletionAdapterOfDbSearchRecent = new EntityDeletionOrUpdateAdapter<DbSearchRecent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `search_recent_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final DbSearchRecent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDbSearchRecent = new EntityDeletionOrUpdateAdapter<DbSearchRecent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound both in SET and in WHERE with the same value, so the key never changes.
        // OR ABORT makes a constraint clash throw, which skips setTransactionSuccessful and rolls
        // back.
        return "UPDATE OR ABORT `search_recent_table` SET `id` = ?,`keyword` = ?,`createDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final DbSearchRecent value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getKeyword());
        stmt.bindLong(3, value.getCreated());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public long insert(final Object data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A non-DbSearchRecent argument throws ClassCastException before anything is written; the
      // finally block still ends the transaction without committing.
      final long _result = __insertionAdapterOfDbSearchRecent.insertAndReturnId((DbSearchRecent)data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran; any exception above leaves
      // the write rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Object data) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns rows affected, 0 when no row has that id.
      _total +=__deletionAdapterOfDbSearchRecent.handle((DbSearchRecent)data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Object data) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDbSearchRecent.handle((DbSearchRecent)data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteSingle(final DbSearchRecent dbSearchRecent) {
    // Nothing runs until subscription, on the subscriber's thread, and unlike delete there is no
    // assertNotSuspendingTransaction check.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDbSearchRecent.handle(dbSearchRecent);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final DbSearchRecent dbSearchRecent) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDbSearchRecent.insertAndReturnId(dbSearchRecent);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<DbSearchRecent>> selectAll() {
    final String _sql = "SELECT * FROM search_recent_table ORDER BY createDate DESC";
    // The statement comes from Room's pool with no bind arguments and goes back to it only in
    // finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs the callable on subscription; the list returned is never null, so
    // an empty table emits an empty list.
    return RxRoom.createSingle(new Callable<List<DbSearchRecent>>() {
      @Override
      @Nullable
      public List<DbSearchRecent> call() throws Exception {
        // false and null mean the cursor is read directly, with no copying and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final List<DbSearchRecent> _result = new ArrayList<DbSearchRecent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbSearchRecent _item;
            final int _tmpId;
            // The id column is read as int although the adapters bind it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            _item = new DbSearchRecent(_tmpId,_tmpKeyword,_tmpCreated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is an int, a long or a String.
    return Collections.emptyList();
  }
}
