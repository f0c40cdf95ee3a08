/*
 * Keeps one signed-in user record in the SQLite table user_table through Room, mapping each DbUser
 * field to a column and back. The constructor builds three entity adapters on the same
 * RoomDatabase: insert-or-replace, delete by id, and full update by id. It also builds three
 * reusable statements: a partial login update, a token update and a logout reset. insert, delete,
 * update and updateLoginUser block the caller's thread, and each runs inside its own transaction.
 * updateAccessToken, logout and getLoginUser return RxJava Singles whose work runs only when
 * subscribed. The shared DataConverter turns booleans into integer columns on write and back on
 * read, so both directions depend on its mapping.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvania.kakaowebtoon.localdb.converter.DataConverter;
import com.jalvania.kakaowebtoon.localdb.entity.DbUser;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao over a RoomDatabase with every column named explicitly in SQL text and bind
 * order. A column added to or renamed in user_table therefore needs matching edits in the insert,
 * update, login-update, logout and select text, in both bind methods and in the DbUser constructor
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that all adapters and statements are compiled against; it also provides the
  // transaction calls that each write wraps itself in.
  private final RoomDatabase __db;

  // Writes all 25 columns of a DbUser; used only by insert.
  private final EntityInsertionAdapter<DbUser> __insertionAdapterOfDbUser;

  // Binds only the id, so the other fields of the passed DbUser play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<DbUser> __deletionAdapterOfDbUser;

  // Rewrites all 25 columns of the row whose id matches the entity's id; used only by update.
  private final EntityDeletionOrUpdateAdapter<DbUser> __updateAdapterOfDbUser;

  // Converts the four boolean fields (phoneChangeAllowed, isAdult, isChild, identityVerified) to
  // ints for binding, and converts them back to booleans when rows are read.
  private final DataConverter __dataConverter = new DataConverter();

  // Reused by updateLoginUser; each acquire is paired with a release in a finally block so the
  // next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoginUser;

  // Reused by updateAccessToken, which binds the token first and then the id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessToken;

  // Reused by logout; the statement has no parameters.
  private final SharedSQLiteStatement __preparedStmtOfLogout;

  // Each adapter and statement gets its SQL from createQuery and, for the entity adapters, its
  // values from bind; no query is executed here.
  public UserDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbUser = new EntityInsertionAdapter<DbUser>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that a row conflicting on a unique constraint is removed and this row
        // is written in its place, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `user_table` (`id`,`uid`,`csId`,`accessToken`,`email`,`created`,`deviceRegisterLimit`,`deviceRemoveLimitPerMonth`,`joinMethod`,`language`,`loginMethod`,`providerId`,`loginMethodInfos`,`phoneChangeAllowed`,`redeemCode`,`region`,`sessions`,`termVersion`,`userNick`,`userProfileUrl`,`userStatus`,`birthDate`,`isAdult`,`isChild`,`identityVerified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbUser entity) {
        // Placeholder positions follow the column list in createQuery one to one, from id at 1 to
        // identityVerified at 25.
        stmt.bindLong(1, entity.getId());
        // uid, csId, accessToken, email and created have no bindNull branch, so a DbUser written
        // through this adapter must have them non-null.
        stmt.bindString(2, entity.getUid());
        stmt.bindString(3, entity.getCsId());
        stmt.bindString(4, entity.getAccessToken());
        stmt.bindString(5, entity.getEmail());
        stmt.bindString(6, entity.getCreated());
        stmt.bindLong(7, entity.getDeviceRegisterLimit());
        stmt.bindLong(8, entity.getDeviceRemoveLimitPerMonth());
        // Nullable text columns get an explicit bindNull, so the column stores SQL NULL, which
        // getLoginUser reads back as Java null.
        if (entity.getJoinMethod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getJoinMethod());
        }
        if (entity.getLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getLanguage());
        }
        if (entity.getLoginMethod() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getLoginMethod());
        }
        if (entity.getProviderId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getProviderId());
        }
        if (entity.getLoginMethodInfos() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getLoginMethodInfos());
        }
        final int _tmp;
        // The boolean is turned into an int by the converter before binding; getLoginUser reverses
        // this with toBoolean.
        _tmp = __dataConverter.toInt(entity.getPhoneChangeAllowed());
        stmt.bindLong(14, _tmp);
        if (entity.getRedeemCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getRedeemCode());
        }
        if (entity.getRegion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getRegion());
        }
        if (entity.getSessions() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getSessions());
        }
        // termVersion is bound as a long. userNick and userStatus are bound with no null branch,
        // like the other required text fields.
        stmt.bindLong(18, entity.getTermVersion());
        stmt.bindString(19, entity.getUserNick());
        if (entity.getUserProfileUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getUserProfileUrl());
        }
        stmt.bindString(21, entity.getUserStatus());
        if (entity.getBirthDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getBirthDate());
        }
        final int _tmp_1;
        _tmp_1 = __dataConverter.toInt(entity.isAdult());
        stmt.bindLong(23, _tmp_1);
        final int _tmp_2;
        _tmp_2 = __dataConverter.toInt(entity.isChild());
        stmt.bindLong(24, _tmp_2);
        final int _tmp_3;
        _tmp_3 = __dataConverter.toInt(entity.getIdentityVerified());
        stmt.bindLong(25, _tmp_3);
      }
    };
    this.__deletionAdapterOfDbUser = new EntityDeletionOrUpdateAdapter<DbUser>(__db) {
      @Override
      protected String createQuery() {
        // Removes whatever row currently holds this id, even if its stored values differ from the
        // passed object.
        return "DELETE FROM `user_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbUser entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDbUser = new EntityDeletionOrUpdateAdapter<DbUser>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes. The id
        // appears in both SET and WHERE, so positions 1 and 26 both receive it.
        return "UPDATE OR ABORT `user_table` SET `id` = ?,`uid` = ?,`csId` = ?,`accessToken` = ?,`email` = ?,`created` = ?,`deviceRegisterLimit` = ?,`deviceRemoveLimitPerMonth` = ?,`joinMethod` = ?,`language` = ?,`loginMethod` = ?,`providerId` = ?,`loginMethodInfos` = ?,`phoneChangeAllowed` = ?,`redeemCode` = ?,`region` = ?,`sessions` = ?,`termVersion` = ?,`userNick` = ?,`userProfileUrl` = ?,`userStatus` = ?,`birthDate` = ?,`isAdult` = ?,`isChild` = ?,`identityVerified` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbUser entity) {
        // Positions 1 to 25 mirror the insert binding; position 26 feeds the WHERE clause.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getUid());
        stmt.bindString(3, entity.getCsId());
        stmt.bindString(4, entity.getAccessToken());
        stmt.bindString(5, entity.getEmail());
        stmt.bindString(6, entity.getCreated());
        stmt.bindLong(7, entity.getDeviceRegisterLimit());
        stmt.bindLong(8, entity.getDeviceRemoveLimitPerMonth());
        if (entity.getJoinMethod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getJoinMethod());
        }
        if (entity.getLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getLanguage());
        }
        if (entity.getLoginMethod() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getLoginMethod());
        }
        if (entity.getProviderId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getProviderId());
        }
        if (entity.getLoginMethodInfos() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getLoginMethodInfos());
        }
        final int _tmp;
        _tmp = __dataConverter.toInt(entity.getPhoneChangeAllowed());
        stmt.bindLong(14, _tmp);
        if (entity.getRedeemCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getRedeemCode());
        }
        if (entity.getRegion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getRegion());
        }
        if (entity.getSessions() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getSessions());
        }
        stmt.bindLong(18, entity.getTermVersion());
        stmt.bindString(19, entity.getUserNick());
        if (entity.getUserProfileUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getUserProfileUrl());
        }
        stmt.bindString(21, entity.getUserStatus());
        if (entity.getBirthDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getBirthDate());
        }
        final int _tmp_1;
        _tmp_1 = __dataConverter.toInt(entity.isAdult());
        stmt.bindLong(23, _tmp_1);
        final int _tmp_2;
        _tmp_2 = __dataConverter.toInt(entity.isChild());
        stmt.bindLong(24, _tmp_2);
        final int _tmp_3;
        _tmp_3 = __dataConverter.toInt(entity.getIdentityVerified());
        stmt.bindLong(25, _tmp_3);
        // Example: a DbUser with id 7 binds 7 at positions 1 and 26, so row 7 is targeted and id 7
        // is written back, leaving the key unchanged. If no row has id 7, nothing changes and
        // update returns 0.
        stmt.bindLong(26, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateLoginUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets 22 columns of one row, bound at positions 1 to 22 in the listed order, with the
        // WHERE id at 23. The columns id, accessToken and birthDate are not in the SET list, so
        // they keep their stored values.
        final String _query = "\n"
                + "        UPDATE user_table SET\n"
                + "        uid = ?,\n"
                + "        csId = ?,\n"
                + "        email = ?,\n"
                + "        created = ?,\n"
                + "        deviceRegisterLimit = ?,\n"
                + "        deviceRemoveLimitPerMonth = ?,\n"
                + "        joinMethod = ?,\n"
                + "        language = ?,\n"
                + "        loginMethod = ?,\n"
                + "        providerId = ?,\n"
                + "        loginMethodInfos = ?,\n"
                + "        phoneChangeAllowed = ?,\n"
                + "        redeemCode = ?,\n"
                + "        region = ?,\n"
                + "        sessions = ?,\n"
                + "        termVersion = ?,\n"
                + "        userNick = ?,\n"
                + "        userProfileUrl = ?,\n"
                + "        userStatus = ?,\n"
                + "        isAdult = ?,\n"
                + "        isChild = ?,\n"
                + "        identityVerified = ?\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAccessToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the token column of the row with the given id.
        final String _query = "UPDATE user_table SET accessToken = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfLogout = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has no WHERE clause, so it resets every row in user_table. Listed columns
        // become empty strings, and isAdult, isChild and identityVerified become 0. The columns
        // id, uid, csId, email and loginMethod are not in the SET list and keep their values.
        final String _query = "\n"
                + "        UPDATE user_table SET\n"
                + "            created = '',\n"
                + "            deviceRegisterLimit = '',\n"
                + "            deviceRemoveLimitPerMonth = '',\n"
                + "            joinMethod = '',\n"
                + "            language = '',\n"
                + "            providerId = '',\n"
                + "            loginMethodInfos = '',\n"
                + "            phoneChangeAllowed = '',\n"
                + "            redeemCode = '',\n"
                + "            region = '',\n"
                + "            sessions = '',\n"
                + "            termVersion = '',\n"
                + "            userNick = '',\n"
                + "            userProfileUrl = '',\n"
                + "            userStatus = '',\n"
                + "            birthDate = '',\n"
                + "            isAdult = 0,\n"
                + "            isChild = 0,\n"
                + "            identityVerified = 0,\n"
                + "            accessToken = ''\n"
                + "    ";
        return _query;
      }
    };
  }

  // Returns an empty list because the DataConverter used here is created directly by this class's
  // own field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Bridges the untyped overloads of BaseDao. An argument that is not a DbUser throws
   * ClassCastException here.
   */
  @Override
  public long insert(final Object item) {
    return insert((DbUser) item);
  }

  // Uses the same cast as insert; the typed overload returns the number of rows removed.
  @Override
  public int delete(final Object item) {
    return delete((DbUser) item);
  }

  @Override
  public int update(final Object item) {
    return update((DbUser) item);
  }

  // Runs on the calling thread inside a transaction and returns the row id SQLite reports for the
  // written row.
  public long insert(final DbUser user) {
    // This blocking call refuses to run while a suspending transaction is active, and the check
    // happens before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDbUser.insertAndReturnId(user);
      // Marking success before endTransaction commits the write. If insertAndReturnId throws, this
      // step is skipped and endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed with the user's id, or 0 when none matched; the transaction
  // is handled the same way as in insert.
  public int delete(final DbUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfDbUser.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the full update changed. When no row has the user's id the result
  // is 0, and nothing is inserted in its place.
  public int update(final DbUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfDbUser.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the login profile fields into the row with the given id and returns the number of rows
  // changed. Unlike update, it leaves accessToken and birthDate untouched, and it runs
  // synchronously on the caller's thread.
  @Override
  public int updateLoginUser(final long id, final String uid, final String csId, final String email,
      final String created, final int deviceRegisterLimit, final int deviceRemoveLimitPerMonth,
      final String joinMethod, final String language, final String loginMethod,
      final String providerId, final String loginMethodInfos, final boolean phoneChangeAllowed,
      final String redeemCode, final String region, final String sessions, final int termVersion,
      final String userNick, final String userProfileUrl, final String userStatus,
      final boolean isAdult, final boolean isChild, final boolean identityVerified) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and handed back in the outer finally block, after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoginUser.acquire();
    int _argIndex = 1;
    // uid, csId, email, created, userNick and userStatus are bound with no null branch, so they
    // must be non-null.
    _stmt.bindString(_argIndex, uid);
    _argIndex = 2;
    _stmt.bindString(_argIndex, csId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, email);
    _argIndex = 4;
    _stmt.bindString(_argIndex, created);
    _argIndex = 5;
    // The int limits are widened to long for binding, and getLoginUser reads them back with
    // getInt.
    _stmt.bindLong(_argIndex, deviceRegisterLimit);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, deviceRemoveLimitPerMonth);
    _argIndex = 7;
    if (joinMethod == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, joinMethod);
    }
    _argIndex = 8;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    _argIndex = 9;
    if (loginMethod == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginMethod);
    }
    _argIndex = 10;
    if (providerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, providerId);
    }
    _argIndex = 11;
    if (loginMethodInfos == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginMethodInfos);
    }
    _argIndex = 12;
    // Booleans are mapped inline here, true to 1 and false to 0, rather than through the
    // DataConverter.
    final int _tmp = phoneChangeAllowed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 13;
    if (redeemCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, redeemCode);
    }
    _argIndex = 14;
    if (region == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, region);
    }
    _argIndex = 15;
    if (sessions == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessions);
    }
    _argIndex = 16;
    _stmt.bindLong(_argIndex, termVersion);
    _argIndex = 17;
    _stmt.bindString(_argIndex, userNick);
    _argIndex = 18;
    if (userProfileUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userProfileUrl);
    }
    _argIndex = 19;
    _stmt.bindString(_argIndex, userStatus);
    _argIndex = 20;
    final int _tmp_1 = isAdult ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 21;
    final int _tmp_2 = isChild ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 22;
    final int _tmp_3 = identityVerified ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_3);
    // The id is bound last to match the WHERE placeholder after the 22 SET values; for example, id
    // 3 updates only row 3.
    _argIndex = 23;
    _stmt.bindLong(_argIndex, id);
    // Binding happens before the transaction opens; only the execution runs inside it.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows affected, and that count becomes the
        // method's result.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLoginUser.release(_stmt);
    }
  }

  @Override
  public Single<Integer> updateAccessToken(final long id, final String accessToken) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Acquire, bind, execute and release all happen inside call, so the shared statement is
        // held only while this subscription runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessToken.acquire();
        int _argIndex = 1;
        // accessToken is bound with no null branch, so it must be non-null.
        _stmt.bindString(_argIndex, accessToken);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateAccessToken.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> logout() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The statement is reused as is because there is nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfLogout.acquire();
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
          __preparedStmtOfLogout.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<DbUser>> getLoginUser() {
    final String _sql = "SELECT * FROM user_table LIMIT 1";
    // 0 is the number of bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same _statement serves every subscription to this Single, so it cannot be released
    // inside call and is released in finalize instead.
    return RxRoom.createSingle(new Callable<List<DbUser>>() {
      @Override
      @Nullable
      public List<DbUser> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCsId = CursorUtil.getColumnIndexOrThrow(_cursor, "csId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfDeviceRegisterLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegisterLimit");
          final int _cursorIndexOfDeviceRemoveLimitPerMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRemoveLimitPerMonth");
          final int _cursorIndexOfJoinMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "joinMethod");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLoginMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMethod");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfLoginMethodInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMethodInfos");
          final int _cursorIndexOfPhoneChangeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneChangeAllowed");
          final int _cursorIndexOfRedeemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemCode");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "sessions");
          final int _cursorIndexOfTermVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "termVersion");
          final int _cursorIndexOfUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "userNick");
          final int _cursorIndexOfUserProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileUrl");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          final int _cursorIndexOfIsChild = CursorUtil.getColumnIndexOrThrow(_cursor, "isChild");
          final int _cursorIndexOfIdentityVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "identityVerified");
          // The list is sized from the cursor count, which LIMIT 1 caps at one.
          final List<DbUser> _result = new ArrayList<DbUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbUser _item;
            final long _tmpId;
            // Columns that the writers bind without a null branch are read directly. Nullable
            // columns are checked with isNull first, so SQL NULL becomes Java null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpCsId;
            _tmpCsId = _cursor.getString(_cursorIndexOfCsId);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            final int _tmpDeviceRegisterLimit;
            _tmpDeviceRegisterLimit = _cursor.getInt(_cursorIndexOfDeviceRegisterLimit);
            final int _tmpDeviceRemoveLimitPerMonth;
            _tmpDeviceRemoveLimitPerMonth = _cursor.getInt(_cursorIndexOfDeviceRemoveLimitPerMonth);
            final String _tmpJoinMethod;
            if (_cursor.isNull(_cursorIndexOfJoinMethod)) {
              _tmpJoinMethod = null;
            } else {
              _tmpJoinMethod = _cursor.getString(_cursorIndexOfJoinMethod);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpLoginMethod;
            if (_cursor.isNull(_cursorIndexOfLoginMethod)) {
              _tmpLoginMethod = null;
            } else {
              _tmpLoginMethod = _cursor.getString(_cursorIndexOfLoginMethod);
            }
            final String _tmpProviderId;
            if (_cursor.isNull(_cursorIndexOfProviderId)) {
              _tmpProviderId = null;
            } else {
              _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
            }
            final String _tmpLoginMethodInfos;
            if (_cursor.isNull(_cursorIndexOfLoginMethodInfos)) {
              _tmpLoginMethodInfos = null;
            } else {
              _tmpLoginMethodInfos = _cursor.getString(_cursorIndexOfLoginMethodInfos);
            }
            final boolean _tmpPhoneChangeAllowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPhoneChangeAllowed);
            // The stored int is turned back into a boolean by the same converter that wrote it.
            _tmpPhoneChangeAllowed = __dataConverter.toBoolean(_tmp);
            final String _tmpRedeemCode;
            if (_cursor.isNull(_cursorIndexOfRedeemCode)) {
              _tmpRedeemCode = null;
            } else {
              _tmpRedeemCode = _cursor.getString(_cursorIndexOfRedeemCode);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpSessions;
            if (_cursor.isNull(_cursorIndexOfSessions)) {
              _tmpSessions = null;
            } else {
              _tmpSessions = _cursor.getString(_cursorIndexOfSessions);
            }
            final int _tmpTermVersion;
            _tmpTermVersion = _cursor.getInt(_cursorIndexOfTermVersion);
            final String _tmpUserNick;
            _tmpUserNick = _cursor.getString(_cursorIndexOfUserNick);
            final String _tmpUserProfileUrl;
            if (_cursor.isNull(_cursorIndexOfUserProfileUrl)) {
              _tmpUserProfileUrl = null;
            } else {
              _tmpUserProfileUrl = _cursor.getString(_cursorIndexOfUserProfileUrl);
            }
            final String _tmpUserStatus;
            _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            final String _tmpBirthDate;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            final boolean _tmpIsAdult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIsAdult = __dataConverter.toBoolean(_tmp_1);
            final boolean _tmpIsChild;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChild);
            _tmpIsChild = __dataConverter.toBoolean(_tmp_2);
            final boolean _tmpIdentityVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIdentityVerified);
            _tmpIdentityVerified = __dataConverter.toBoolean(_tmp_3);
            // Arguments follow the table's column order, matching the positions used by the insert
            // binding.
            _item = new DbUser(_tmpId,_tmpUid,_tmpCsId,_tmpAccessToken,_tmpEmail,_tmpCreated,_tmpDeviceRegisterLimit,_tmpDeviceRemoveLimitPerMonth,_tmpJoinMethod,_tmpLanguage,_tmpLoginMethod,_tmpProviderId,_tmpLoginMethodInfos,_tmpPhoneChangeAllowed,_tmpRedeemCode,_tmpRegion,_tmpSessions,_tmpTermVersion,_tmpUserNick,_tmpUserProfileUrl,_tmpUserStatus,_tmpBirthDate,_tmpIsAdult,_tmpIsChild,_tmpIdentityVerified);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
