/*
 * Stores and removes records of downloaded episode media files (image size and file and folder
 * paths, keyed by content, episode, region and language) in the SQLite table
 * downloaded_episode_media_table through Room. Single-row inserts, updates and deletes go through
 * adapters that bind an entity's fields and run synchronously inside their own transactions. Bulk
 * deletes are wrapped in RxJava Singles that do nothing until subscribed, then run one DELETE in a
 * transaction and emit the number of rows removed. Reads return rows for one episode and language,
 * sorted by file path, either as a Single or synchronously. Fixed statements are compiled once and
 * reused, while list-based deletes build their SQL on each run.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvania.kakaowebtoon.localdb.entity.DbMediaFile;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DbMediaFileDao_Impl implements DbMediaFileDao {
  /**
   * Database shared by every adapter and statement below; each write opens its own transaction on
   * it, and without setTransactionSuccessful the matching endTransaction rolls the work back.
   */
  private final RoomDatabase __db;

  /**
   * Binds all eight columns of an entity for an INSERT OR REPLACE, so a row that clashes with an
   * existing one on a unique constraint replaces it instead of failing.
   */
  private final EntityInsertionAdapter<DbMediaFile> __insertionAdapterOfDbMediaFile;

  /**
   * Rewrites every column of the row whose region and filePath match the entity's current values.
   */
  private final EntityDeletionOrUpdateAdapter<DbMediaFile> __updateAdapterOfDbMediaFile;

  /**
   * Removes the single row matched by an entity's region and filePath; the other fields are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DbMediaFile> __deletionAdapterOfDbMediaFile;

  /**
   * These three fixed DELETE statements are compiled once and shared; each call must acquire one
   * and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisodeMediaFilesByEpisodeId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisodeMediaFilesByContent;

  private final SharedSQLiteStatement __preparedStmtOfClearDownloadMediaFiles;

  public DbMediaFileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbMediaFile = new EntityInsertionAdapter<DbMediaFile>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbMediaFile value) {
        // Bind indexes follow the column order in createQuery, so reordering either side means
        // reordering both.
        statement.bindLong(1, value.getContentId());
        statement.bindLong(2, value.getEpisodeId());
        statement.bindString(3, value.getRegion());
        statement.bindLong(4, value.getImageHeight());
        statement.bindLong(5, value.getImageWidth());
        statement.bindString(6, value.getFilePath());
        statement.bindString(7, value.getFolderPath());
        // Language is the only nullable column here; a null binds SQL NULL instead of a string.
        if (value.getLanguage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLanguage());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `downloaded_episode_media_table` (`contentId`,`episodeId`,`region`,`imageHeight`,`imageWidth`,`filePath`,`folderPath`,`language`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfDbMediaFile = new EntityDeletionOrUpdateAdapter<DbMediaFile>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbMediaFile value) {
        // Parameters 1 to 8 fill the SET list and 9 to 10 fill the WHERE clause, so region and
        // filePath are bound twice.
        statement.bindLong(1, value.getContentId());
        statement.bindLong(2, value.getEpisodeId());
        statement.bindString(3, value.getRegion());
        statement.bindLong(4, value.getImageHeight());
        statement.bindLong(5, value.getImageWidth());
        statement.bindString(6, value.getFilePath());
        statement.bindString(7, value.getFolderPath());
        if (value.getLanguage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLanguage());
        }
        // The WHERE clause uses the same fields as the SET clause, so the row is found by its
        // region and filePath as passed in; changing either of them in the entity means no
        // existing row matches and the result is 0.
        statement.bindString(9, value.getRegion());
        statement.bindString(10, value.getFilePath());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, and update then rolls back through
        // endTransaction.
        return "UPDATE OR ABORT `downloaded_episode_media_table` SET `contentId` = ?,`episodeId` = ?,`region` = ?,`imageHeight` = ?,`imageWidth` = ?,`filePath` = ?,`folderPath` = ?,`language` = ? WHERE `region` = ? AND `filePath` = ?";
      }
    };
    this.__deletionAdapterOfDbMediaFile = new EntityDeletionOrUpdateAdapter<DbMediaFile>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbMediaFile value) {
        statement.bindString(1, value.getRegion());
        statement.bindString(2, value.getFilePath());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `downloaded_episode_media_table` WHERE `region` = ? AND `filePath` = ?";
      }
    };
    this.__preparedStmtOfDeleteEpisodeMediaFilesByEpisodeId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows with a NULL language never match language = ?, so this statement cannot remove
        // them.
        final String _query = "DELETE FROM downloaded_episode_media_table WHERE episodeId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEpisodeMediaFilesByContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM downloaded_episode_media_table WHERE contentId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDownloadMediaFiles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row in the table without any filter.
        final String _query = "DELETE FROM downloaded_episode_media_table";
        return _query;
      }
    };
  }

  /**
   * The DAO reads and writes only plain column types, so it needs no type converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Bridges the untyped overloads of BaseDao. An argument that is not a DbMediaFile throws
   * ClassCastException here.
   */
  @Override
  public long insert(final Object item) {
    return insert((DbMediaFile) item);
  }

  @Override
  public int delete(final Object item) {
    return delete((DbMediaFile) item);
  }

  @Override
  public int update(final Object item) {
    return update((DbMediaFile) item);
  }

  /**
   * Runs synchronously on the calling thread and returns the new row ID as reported by
   * SupportSQLiteStatement.executeInsert.
   */
  public long insert(final DbMediaFile file) {
    // Room's guard that throws if this thread is inside a coroutine-based transaction, where a
    // blocking call like this one must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDbMediaFile.insertAndReturnId(file);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows matched region and filePath, which is 0 when none did.
   */
  public int update(final DbMediaFile file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfDbMediaFile.handle(file);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, 0 or more, for the entity's region and filePath.
   */
  public int delete(final DbMediaFile file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfDbMediaFile.handle(file);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The delete runs only when the Single is subscribed, on the subscribing thread; each
   * subscription repeats it and emits the count of removed rows.
   */
  @Override
  public Single<Integer> deleteEpisodeMediaFilesByEpisodeId(final long episodeId,
      final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Parameters are bound before the transaction opens; the shared statement is then returned
        // to Room in the outer finally even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisodeMediaFilesByEpisodeId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, episodeId);
        _argIndex = 2;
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
          __preparedStmtOfDeleteEpisodeMediaFilesByEpisodeId.release(_stmt);
        }
      }
    });
  }

  /**
   * Works like deleteEpisodeMediaFilesByEpisodeId but filters on contentId, so every episode of
   * that content in the given language is removed.
   */
  @Override
  public Single<Integer> deleteEpisodeMediaFilesByContent(final long contentId,
      final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisodeMediaFilesByContent.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contentId);
        _argIndex = 2;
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
          __preparedStmtOfDeleteEpisodeMediaFilesByContent.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the number of rows removed; every subscription empties the table again.
   */
  @Override
  public Single<Integer> clearDownloadMediaFiles() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDownloadMediaFiles.acquire();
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
          __preparedStmtOfClearDownloadMediaFiles.release(_stmt);
        }
      }
    });
  }

  /**
   * Parameters are bound once, when this method is called, not on each subscription.
   */
  @Override
  public Single<List<DbMediaFile>> selectDownloadedEpisodes(final long episodeId,
      final String language) {
    // Width comes before height in this column list, which the cursor indexes below follow;
    // language is not selected.
    final String _sql = "SELECT contentId, episodeId, region, imageWidth, imageHeight, filePath, folderPath FROM downloaded_episode_media_table WHERE episodeId = ? AND language = ? ORDER BY filePath ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    // The Single may run the query once per subscription, so the pooled query object is returned
    // only when this callable is finalized instead of after the first run.
    return RxRoom.createSingle(new Callable<List<DbMediaFile>>() {
      @Override
      @Nullable
      public List<DbMediaFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions matching the SELECT list: for example imageWidth is column 3 and
          // imageHeight column 4, though the constructor below takes height before width.
          final int _cursorIndexOfContentId = 0;
          final int _cursorIndexOfEpisodeId = 1;
          final int _cursorIndexOfRegion = 2;
          final int _cursorIndexOfImageWidth = 3;
          final int _cursorIndexOfImageHeight = 4;
          final int _cursorIndexOfFilePath = 5;
          final int _cursorIndexOfFolderPath = 6;
          // Sized from the cursor's row count; an episode with no matching rows gives an empty
          // list, not null.
          final List<DbMediaFile> _result = new ArrayList<DbMediaFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbMediaFile _item;
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final int _tmpImageHeight;
            _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
            final int _tmpImageWidth;
            _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final String _tmpFolderPath;
            _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
            // Language is passed as null because the query does not read that column, so the
            // returned items carry no language.
            _item = new DbMediaFile(_tmpContentId,_tmpEpisodeId,_tmpRegion,_tmpImageHeight,_tmpImageWidth,_tmpFilePath,_tmpFolderPath,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and mapping as selectDownloadedEpisodes, but it runs immediately on the calling
   * thread.
   */
  @Override
  public List<DbMediaFile> selectDownloadedEpisodesSync(final long episodeId,
      final String language) {
    final String _sql = "SELECT contentId, episodeId, region, imageWidth, imageHeight, filePath, folderPath FROM downloaded_episode_media_table WHERE episodeId = ? AND language = ? ORDER BY filePath ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = 0;
      final int _cursorIndexOfEpisodeId = 1;
      final int _cursorIndexOfRegion = 2;
      final int _cursorIndexOfImageWidth = 3;
      final int _cursorIndexOfImageHeight = 4;
      final int _cursorIndexOfFilePath = 5;
      final int _cursorIndexOfFolderPath = 6;
      final List<DbMediaFile> _result = new ArrayList<DbMediaFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbMediaFile _item;
        final long _tmpContentId;
        _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
        final long _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        final int _tmpImageHeight;
        _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
        final int _tmpImageWidth;
        _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpFolderPath;
        _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        _item = new DbMediaFile(_tmpContentId,_tmpEpisodeId,_tmpRegion,_tmpImageHeight,_tmpImageWidth,_tmpFilePath,_tmpFolderPath,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Single version, the pooled query is released as soon as the cursor is closed,
      // since it runs only once.
      _statement.release();
    }
  }

  /**
   * Builds the same DELETE as deleteEpisodeMediaFilesByEpisodeIdList and removes every row whose
   * episodeId is in the list and whose language matches.
   */
  @Override
  public Single<Integer> deleteDownloadedEpisodes(final List<Long> episodeIdList,
      final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM downloaded_episode_media_table WHERE episodeId IN (");
        final int _inputSize = episodeIdList.size();
        // One placeholder per list element: for three ids the SQL ends with IN (?,?,?) AND
        // language = ?.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND language = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // The SQL text depends on the list size, so it is compiled again on each run instead of
        // being shared.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids take parameters 1 to n in list order; unboxing a null element throws
        // NullPointerException.
        for (long _item : episodeIdList) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        // Language goes just after the last id, for example at index 4 when the list holds three
        // ids.
        _argIndex = 1 + _inputSize;
        _stmt.bindString(_argIndex, language);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The list is read when the Single is subscribed, not when this method is called, so changes
   * made to it in between are included.
   */
  @Override
  public Single<Integer> deleteEpisodeMediaFilesByEpisodeIdList(final List<Long> episodeIdList,
      final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM downloaded_episode_media_table WHERE episodeId IN (");
        final int _inputSize = episodeIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND language = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : episodeIdList) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        _argIndex = 1 + _inputSize;
        _stmt.bindString(_argIndex, language);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Filters on contentId instead of episodeId, so rows for every episode of the listed contents in
   * that language are removed.
   */
  @Override
  public Single<Integer> deleteEpisodeMediaFilesByContentIdList(final List<Long> contentIdList,
      final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM downloaded_episode_media_table WHERE contentId IN (");
        // With two content ids the statement becomes IN (?,?) AND language = ?, and language binds
        // at index 3.
        final int _inputSize = contentIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND language = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : contentIdList) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        _argIndex = 1 + _inputSize;
        _stmt.bindString(_argIndex, language);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Matches on folderPath only, so rows for the listed folders are removed regardless of language,
   * content or episode.
   */
  @Override
  public Single<Integer> deleteEpisodeMediaFilesByPath(final List<String> folderPathList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM downloaded_episode_media_table WHERE folderPath IN (");
        final int _inputSize = folderPathList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // No language clause follows here, so the parameter count equals the list size.
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Paths bind to parameters 1 to n in list order.
        for (String _item : folderPathList) {
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
