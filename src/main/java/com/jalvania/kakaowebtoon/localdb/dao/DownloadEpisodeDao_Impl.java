/*
 * Stores and queries downloaded episode rows in the SQLite table downloaded_episode_table through
 * Room, implementing the DownloadEpisodeDao interface. The constructor builds one insert adapter,
 * one delete adapter, two update adapters and ten shared statements, all tied to the same
 * RoomDatabase, and the methods below reuse them instead of compiling SQL on every call. Each
 * write runs between beginTransaction and endTransaction and is marked successful only after the
 * statement returns, so a thrown exception leaves the table unchanged. Most methods return RxJava
 * Singles that do nothing until subscribed and redo their query or update on each subscription.
 * Most listing queries skip rows whose reserveDelete flag is 1 or whose downloadStatus is not 2,
 * so setting the flag hides a row before a later delete removes it.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvania.kakaowebtoon.localdb.converter.DataConverter;
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode;
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeCompactInfoForViewer;
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeContentInfo;
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeInfo;
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeInfoForViewer;
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisodeShortInfo;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeDownloadStatusInfo;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeNumberInfo;
import com.jalvania.kakaowebtoon.localdb.entity.DbReserveDeleteInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements every DownloadEpisodeDao operation against one RoomDatabase. The adapter fields are
 * declared with raw types, which is why unchecked warnings are suppressed here. Instances hold
 * only final fields set in the constructor, and each method either runs its SQL directly on the
 * calling thread or defers it into a Single.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadEpisodeDao_Impl implements DownloadEpisodeDao {
  // The database that owns the table; every adapter, shared statement, cursor query and
  // transaction in this class goes through this one instance, so all of them share its connection
  // and transaction state.
  private final RoomDatabase __db;

  // Writes a whole DbDownloadEpisode as one row with all 45 columns; used by
  // insert(DbDownloadEpisode).
  private final EntityInsertionAdapter __insertionAdapterOfDbDownloadEpisode;

  // Converts between entity types and column values: booleans go through toInt and toBoolean, Date
  // values through toLong and toDate, and the badge map through badgeToString and toBadgeMap. The
  // same instance serves every bind and every cursor read below, so stored and loaded values
  // always pass through the same conversions.
  private final DataConverter __dataConverter = new DataConverter();

  // Deletes the row whose episodeId and region match the given entity; no other field of the
  // entity is read.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDbDownloadEpisode;

  // Overwrites every column of the row whose episodeId and region match the given entity.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDbDownloadEpisode;

  // Updates only the five columns carried by DbReserveDeleteInfo, leaving the rest of the row
  // untouched; used by updateReserveDeleteInfoList(List).
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDbReserveDeleteInfoAsDbDownloadEpisode;

  // Compiled once and reused through acquire and release; removes rows by episodeId and language,
  // which is a different pair from the episodeId and region used by the delete adapter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadedEpisode;

  // Reused statement that sets reserveDelete to 1 for one episodeId in one language.
  private final SharedSQLiteStatement __preparedStmtOfReserveDeleteDownloadedEpisode;

  // Reused statement that removes every row of one contentId in one language, whatever the
  // reserveDelete flag.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadedEpisodesByContent;

  // Reused statement that sets reserveDelete to 1 for every row of one contentId in one language.
  private final SharedSQLiteStatement __preparedStmtOfReserveDeleteDownloadedEpisodesByContent;

  // Reused statement with no parameters that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfClearDownloadedEpisodes;

  // Reused statement with no parameters that sets reserveDelete to 1 on every row, in any
  // language.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReserveDeleteInfoList;

  // Reused statement that flags rows whose stored downloadDate is at or before a given long value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReserveDeleteInfoByDate;

  // Reused statement that sets expireDate and useType together for one episodeId and language.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadedEpisodeExpireDateAndUseType;

  // Reused statement that sets only expireDate for one episodeId and language.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadedEpisodeExpireDate;

  // Reused statement that sets downloadStatus for one episodeId and language.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadedEpisodeDownloadStatus;

  // Builds all adapters and shared statements eagerly; none of them touches the database until a
  // method acquires or runs it, so construction does no I/O.
  public DownloadEpisodeDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter supplies the SQL once and binds one entity per call; its column order and
    // the bind indexes below must stay in step.
    this.__insertionAdapterOfDbDownloadEpisode = new EntityInsertionAdapter<DbDownloadEpisode>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row on a unique key be deleted and the new row written,
        // so inserting an episode already on disk overwrites it instead of failing. The 45 column
        // names and 45 placeholders pair up by position with bind indexes 1 to 45.
        return "INSERT OR REPLACE INTO `downloaded_episode_table` (`episodeId`,`region`,`contentId`,`title`,`episodeTitle`,`contentImageUrl`,`contentEpisodeImageUrl`,`downloadPath`,`titleImageUrl`,`bgImageUrl`,`defaultView`,`scrollView`,`turningPageView`,`turningPageDirection`,`hasMargin`,`bgColor`,`badgeMap`,`episodeNumber`,`isAlive`,`language`,`bgm`,`downloadDate`,`expireDate`,`purchasedDateTime`,`serialStartDateTime`,`readable`,`read`,`seoId`,`status`,`useType`,`useTypeImageKey`,`adult`,`ageLimit`,`externalVideoFrom`,`externalVideoKey`,`externalVideoLocation`,`downloadStatus`,`updateDate`,`fileCount`,`aid`,`zid`,`reserveDelete`,`userId`,`totalCountInWebtoon`,`positionInWebtoon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDownloadEpisode value) {
        // Indexes 1 to 4 are bound with no null check, so episodeId, region, contentId and title
        // must be present; the same holds for userId at 43 and the numeric columns, which are
        // primitives.
        stmt.bindLong(1, value.getEpisodeId());
        stmt.bindString(2, value.getRegion());
        stmt.bindLong(3, value.getContentId());
        stmt.bindString(4, value.getTitle());
        // Nullable text columns follow this pattern: a null getter result becomes SQL NULL through
        // bindNull, because bindString is never handed a null.
        if (value.getEpisodeTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEpisodeTitle());
        }
        if (value.getContentImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentImageUrl());
        }
        if (value.getContentEpisodeImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentEpisodeImageUrl());
        }
        if (value.getDownloadPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadPath());
        }
        if (value.getTitleImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleImageUrl());
        }
        if (value.getBgImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBgImageUrl());
        }
        if (value.getDefaultView() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDefaultView());
        }
        // The four layout flags are stored as integers through toInt; queries elsewhere only
        // compare such flag columns with 0 and 1, and reads turn them back with toBoolean.
        stmt.bindLong(12, __dataConverter.toInt(value.getScrollView()));
        stmt.bindLong(13, __dataConverter.toInt(value.getTurningPageView()));
        stmt.bindLong(14, __dataConverter.toInt(value.getTurningPageDirection()));
        stmt.bindLong(15, __dataConverter.toInt(value.getHasMargin()));
        // bgColor is an int widened to the long that bindLong takes; it is read back with getInt,
        // so values outside the int range are not expected.
        stmt.bindLong(16, value.getBgColor());
        final String _tmp_4;
        // The badge map is stored as one TEXT column; when badgeToString returns null the column
        // becomes NULL, and reads pass NULL or text back through toBadgeMap.
        _tmp_4 = __dataConverter.badgeToString(value.getBadgeMap());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        // episodeNumber is the value the next/previous lookups and all ORDER BY clauses sort on.
        stmt.bindLong(18, value.getEpisodeNumber());
        // isAlive is stored as an integer flag; several queries filter on isAlive = 1 or isAlive =
        // 0.
        stmt.bindLong(19, __dataConverter.toInt(value.isAlive()));
        if (value.getLanguage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLanguage());
        }
        if (value.getBgm() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBgm());
        }
        // Date columns are converted to Long first and may come back null, in which case the
        // column is bound as NULL; on read, NULL is mapped back to a null Date without calling
        // toDate.
        final Long _tmp_6;
        _tmp_6 = __dataConverter.toLong(value.getDownloadDate());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = __dataConverter.toLong(value.getExpireDate());
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_7);
        }
        final Long _tmp_8;
        _tmp_8 = __dataConverter.toLong(value.getPurchasedDateTime());
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_8);
        }
        final Long _tmp_9;
        _tmp_9 = __dataConverter.toLong(value.getSerialStartDateTime());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_9);
        }
        // readable and read are stored as integer flags through the same toInt conversion as the
        // other booleans.
        stmt.bindLong(26, __dataConverter.toInt(value.getReadable()));
        stmt.bindLong(27, __dataConverter.toInt(value.getRead()));
        if (value.getSeoId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSeoId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStatus());
        }
        if (value.getUseType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUseType());
        }
        if (value.getUseTypeImageKey() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUseTypeImageKey());
        }
        // adult is stored as an integer flag; ageLimit that follows is a plain int column.
        stmt.bindLong(32, __dataConverter.toInt(value.getAdult()));
        stmt.bindLong(33, value.getAgeLimit());
        if (value.getExternalVideoFrom() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getExternalVideoFrom());
        }
        if (value.getExternalVideoKey() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getExternalVideoKey());
        }
        if (value.getExternalVideoLocation() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getExternalVideoLocation());
        }
        // downloadStatus is a nullable Integer. A NULL here satisfies neither downloadStatus = 2
        // nor downloadStatus != 2 in SQL, so such a row is missing from the status-2 listings and
        // also from selectReserveDeleteDownloadedEpisodes.
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getDownloadStatus());
        }
        // updateDate has no null branch: the Long from toLong is unboxed straight into bindLong,
        // so the converted value must never be null or this call throws before the row is written.
        stmt.bindLong(38, __dataConverter.toLong(value.getUpdateDate()));
        // fileCount is a primitive int column, read back later by selectEpisodeFileCount.
        stmt.bindLong(39, value.getFileCount());
        if (value.getAid() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAid());
        }
        if (value.getZid() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getZid());
        }
        // reserveDelete is stored through toInt; the listing queries test reserveDelete = 0 and
        // the flagging statements write 1, so the two must agree.
        stmt.bindLong(42, __dataConverter.toInt(value.getReserveDelete()));
        // userId is bound without a null check and is read back by
        // selectReserveDeleteDownloadedEpisodes, which also assumes it is present.
        stmt.bindString(43, value.getUserId());
        // The last two columns are plain ints; the placeholder count ends here at 45.
        stmt.bindLong(44, value.getTotalCountInWebtoon());
        stmt.bindLong(45, value.getPositionInWebtoon());
      }
    };
    // The delete adapter matches only on episodeId and region, so a partially filled entity with
    // correct keys is enough to delete a row.
    this.__deletionAdapterOfDbDownloadEpisode = new EntityDeletionOrUpdateAdapter<DbDownloadEpisode>(__db) {
      @Override
      public String createQuery() {
        // handle returns how many rows this statement removed, 0 when no row has that key pair.
        return "DELETE FROM `downloaded_episode_table` WHERE `episodeId` = ? AND `region` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDownloadEpisode value) {
        // Index 1 and 2 pair with the two placeholders of the WHERE clause, in the same order.
        stmt.bindLong(1, value.getEpisodeId());
        stmt.bindString(2, value.getRegion());
      }
    };
    // The full-row update adapter rewrites every column of an existing row and never inserts.
    this.__updateAdapterOfDbDownloadEpisode = new EntityDeletionOrUpdateAdapter<DbDownloadEpisode>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception; the
        // surrounding transaction in update then ends without being marked successful. There are
        // 47 placeholders: 45 in SET followed by 2 in WHERE.
        return "UPDATE OR ABORT `downloaded_episode_table` SET `episodeId` = ?,`region` = ?,`contentId` = ?,`title` = ?,`episodeTitle` = ?,`contentImageUrl` = ?,`contentEpisodeImageUrl` = ?,`downloadPath` = ?,`titleImageUrl` = ?,`bgImageUrl` = ?,`defaultView` = ?,`scrollView` = ?,`turningPageView` = ?,`turningPageDirection` = ?,`hasMargin` = ?,`bgColor` = ?,`badgeMap` = ?,`episodeNumber` = ?,`isAlive` = ?,`language` = ?,`bgm` = ?,`downloadDate` = ?,`expireDate` = ?,`purchasedDateTime` = ?,`serialStartDateTime` = ?,`readable` = ?,`read` = ?,`seoId` = ?,`status` = ?,`useType` = ?,`useTypeImageKey` = ?,`adult` = ?,`ageLimit` = ?,`externalVideoFrom` = ?,`externalVideoKey` = ?,`externalVideoLocation` = ?,`downloadStatus` = ?,`updateDate` = ?,`fileCount` = ?,`aid` = ?,`zid` = ?,`reserveDelete` = ?,`userId` = ?,`totalCountInWebtoon` = ?,`positionInWebtoon` = ? WHERE `episodeId` = ? AND `region` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDownloadEpisode value) {
        // Indexes 1 to 45 repeat the insert adapter's binding exactly, so a column added to one
        // adapter must be added to the other in the same position.
        stmt.bindLong(1, value.getEpisodeId());
        stmt.bindString(2, value.getRegion());
        stmt.bindLong(3, value.getContentId());
        stmt.bindString(4, value.getTitle());
        if (value.getEpisodeTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEpisodeTitle());
        }
        if (value.getContentImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentImageUrl());
        }
        if (value.getContentEpisodeImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentEpisodeImageUrl());
        }
        if (value.getDownloadPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadPath());
        }
        if (value.getTitleImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleImageUrl());
        }
        if (value.getBgImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBgImageUrl());
        }
        if (value.getDefaultView() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDefaultView());
        }
        stmt.bindLong(12, __dataConverter.toInt(value.getScrollView()));
        stmt.bindLong(13, __dataConverter.toInt(value.getTurningPageView()));
        stmt.bindLong(14, __dataConverter.toInt(value.getTurningPageDirection()));
        stmt.bindLong(15, __dataConverter.toInt(value.getHasMargin()));
        stmt.bindLong(16, value.getBgColor());
        final String _tmp_4;
        _tmp_4 = __dataConverter.badgeToString(value.getBadgeMap());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        stmt.bindLong(18, value.getEpisodeNumber());
        stmt.bindLong(19, __dataConverter.toInt(value.isAlive()));
        if (value.getLanguage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLanguage());
        }
        if (value.getBgm() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBgm());
        }
        final Long _tmp_6;
        _tmp_6 = __dataConverter.toLong(value.getDownloadDate());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = __dataConverter.toLong(value.getExpireDate());
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_7);
        }
        final Long _tmp_8;
        _tmp_8 = __dataConverter.toLong(value.getPurchasedDateTime());
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_8);
        }
        final Long _tmp_9;
        _tmp_9 = __dataConverter.toLong(value.getSerialStartDateTime());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_9);
        }
        stmt.bindLong(26, __dataConverter.toInt(value.getReadable()));
        stmt.bindLong(27, __dataConverter.toInt(value.getRead()));
        if (value.getSeoId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSeoId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStatus());
        }
        if (value.getUseType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUseType());
        }
        if (value.getUseTypeImageKey() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUseTypeImageKey());
        }
        stmt.bindLong(32, __dataConverter.toInt(value.getAdult()));
        stmt.bindLong(33, value.getAgeLimit());
        if (value.getExternalVideoFrom() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getExternalVideoFrom());
        }
        if (value.getExternalVideoKey() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getExternalVideoKey());
        }
        if (value.getExternalVideoLocation() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getExternalVideoLocation());
        }
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getDownloadStatus());
        }
        // As in the insert adapter, updateDate is unboxed without a null check, so the converted
        // value must not be null.
        stmt.bindLong(38, __dataConverter.toLong(value.getUpdateDate()));
        stmt.bindLong(39, value.getFileCount());
        if (value.getAid() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAid());
        }
        if (value.getZid() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getZid());
        }
        stmt.bindLong(42, __dataConverter.toInt(value.getReserveDelete()));
        stmt.bindString(43, value.getUserId());
        stmt.bindLong(44, value.getTotalCountInWebtoon());
        stmt.bindLong(45, value.getPositionInWebtoon());
        // The WHERE keys come from the same object as the SET values, so the row is found by its
        // current episodeId and region and those two columns are written back unchanged; changing
        // a key this way finds no row and updates nothing.
        stmt.bindLong(46, value.getEpisodeId());
        stmt.bindString(47, value.getRegion());
      }
    };
    // Lets a lightweight DbReserveDeleteInfo update a downloaded episode row without loading the
    // full entity.
    this.__updateAdapterOfDbReserveDeleteInfoAsDbDownloadEpisode = new EntityDeletionOrUpdateAdapter<DbReserveDeleteInfo>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: five SET columns followed by the two WHERE keys; any column not
        // listed keeps its stored value.
        return "UPDATE OR ABORT `downloaded_episode_table` SET `contentId` = ?,`episodeId` = ?,`userId` = ?,`region` = ?,`reserveDelete` = ? WHERE `episodeId` = ? AND `region` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbReserveDeleteInfo value) {
        // Bind indexes follow the SET list order contentId, episodeId, userId, region,
        // reserveDelete, not the constructor order of DbReserveDeleteInfo.
        stmt.bindLong(1, value.getContentId());
        stmt.bindLong(2, value.getEpisodeId());
        stmt.bindString(3, value.getUserId());
        stmt.bindString(4, value.getRegion());
        // Writing a false reserveDelete here clears the flag, so this adapter can both set and
        // undo a pending deletion.
        stmt.bindLong(5, __dataConverter.toInt(value.getReserveDelete()));
        // The keys are bound a second time for the WHERE clause, from the same getters as indexes
        // 2 and 4.
        stmt.bindLong(6, value.getEpisodeId());
        stmt.bindString(7, value.getRegion());
      }
    };
    // Each SharedSQLiteStatement supplies its SQL lazily and hands out one reusable compiled
    // statement through acquire; callers must call release afterwards so the next acquire can
    // reuse it.
    this.__preparedStmtOfDeleteDownloadedEpisode = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Matches by language rather than region, so every region's row for that episode in that
        // language is removed.
        final String _query = "DELETE FROM downloaded_episode_table WHERE episodeId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReserveDeleteDownloadedEpisode = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Flags without deleting, which hides the row from the listing queries that require
        // reserveDelete = 0.
        final String _query = "UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE episodeId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownloadedEpisodesByContent = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Deletes regardless of the reserveDelete flag and of downloadStatus.
        final String _query = "DELETE FROM downloaded_episode_table WHERE contentId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReserveDeleteDownloadedEpisodesByContent = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Content-wide counterpart of the single-episode flag statement; it also touches rows
        // already flagged, and they are counted in the result.
        final String _query = "UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE contentId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDownloadedEpisodes = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // No WHERE clause: every row in every language is removed.
        final String _query = "DELETE FROM downloaded_episode_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReserveDeleteInfoList = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // No WHERE clause: every row in every language is flagged, including rows already flagged,
        // which are counted too.
        final String _query = "UPDATE downloaded_episode_table SET reserveDelete = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReserveDeleteInfoByDate = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Compares the stored long from toLong with the bound long; rows whose downloadDate is
        // NULL never match, so they are not flagged.
        final String _query = "UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE downloadDate <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadedEpisodeExpireDateAndUseType = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Parameter order is expireDate, useType, episodeId, language, and the methods that
        // acquire these statements bind in exactly that order.
        final String _query = "UPDATE downloaded_episode_table SET expireDate = ?, useType = ? WHERE episodeId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadedEpisodeExpireDate = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Parameter order is expireDate, episodeId, language.
        final String _query = "UPDATE downloaded_episode_table SET expireDate = ? WHERE episodeId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadedEpisodeDownloadStatus = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Parameter order is downloadStatus, episodeId, language; writing 2 makes the row visible
        // to the listing queries again if reserveDelete is 0.
        final String _query = "UPDATE downloaded_episode_table SET downloadStatus = ? WHERE episodeId = ? AND language = ?";
        return _query;
      }
    };
  }

  /**
   * Bridges the untyped overloads of BaseDao. An argument that is not a DbDownloadEpisode throws
   * ClassCastException here.
   */
  @Override
  public long insert(final Object item) {
    return insert((DbDownloadEpisode) item);
  }

  @Override
  public int delete(final Object item) {
    return delete((DbDownloadEpisode) item);
  }

  @Override
  public int update(final Object item) {
    return update((DbDownloadEpisode) item);
  }

  // Flags a list of episodes in one language. The SQL text is built on every call because the
  // number of placeholders depends on the list size, so it cannot use a shared statement.
  @Override
  public Single<Integer> reserveDeleteDownloadedEpisodeList(final List<Long> episodeIdList,
      final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Built inside the callable, so the list is read at subscription time, not when this
        // method is called; changes to the list in between are seen by the query.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE episodeId IN (");
        final int _inputSize = episodeIdList.size();
        // Appends one placeholder per id; for a list of 3 ids the clause reads IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND language = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled for each subscription from the SQL built just above.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids take indexes 1 to the list size in iteration order; a null element in the list fails
        // while unboxing to long.
        for (long _item : episodeIdList) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        // The language index is computed from the list size rather than taken from the loop
        // counter: with 3 ids it is 1 + 3 = 4, the placeholder after the IN list.
        _argIndex = 1 + _inputSize;
        _stmt.bindString(_argIndex, language);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows SQLite changed, including rows whose
          // flag was already 1.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Synchronous insert of one entity inside its own transaction. insertAndReturnId gives the
  // SQLite row id of the written row, which after a REPLACE is the id of the new row rather than
  // the replaced one.
  public long insert(final DbDownloadEpisode episode) {
    // Fails fast when called from inside a suspending Room transaction, where a blocking
    // transaction on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If binding or the insert throws, setTransactionSuccessful is skipped and endTransaction in
      // the finally block rolls the write back.
      long _result = __insertionAdapterOfDbDownloadEpisode.insertAndReturnId(episode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Synchronous delete by the entity's episodeId and region; returns the count of removed rows, 0
  // when the row is absent.
  public int delete(final DbDownloadEpisode episode) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the adapter's DELETE once and returns its affected-row count, which is added
      // to the running total.
      _total +=__deletionAdapterOfDbDownloadEpisode.handle(episode);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Synchronous full-row update keyed by episodeId and region; returns 0 when no such row exists,
  // and throws on a constraint violation because of OR ABORT.
  public int update(final DbDownloadEpisode episode) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned total is the adapter's affected-row count for this one entity.
      _total +=__updateAdapterOfDbDownloadEpisode.handle(episode);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Applies a list of DbReserveDeleteInfo updates in one transaction when subscribed.
  // handleMultiple runs the five-column update once per element and sums the changed rows; an
  // exception on any element rolls back every element. An empty list gives 0.
  @Override
  public Single<Integer> updateReserveDeleteInfoList(final List<DbReserveDeleteInfo> reserveDeleteInfoList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Elements whose key matches no row add 0, so the total can be smaller than the list
          // size; duplicates are applied again and counted again.
          _total +=__updateAdapterOfDbReserveDeleteInfoAsDbDownloadEpisode.handleMultiple(reserveDeleteInfoList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes one episode in one language when subscribed, whatever its reserveDelete flag, and
  // emits the number of removed rows.
  @Override
  public Single<Integer> deleteDownloadedEpisode(final long episodeId, final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the try, and released in the outer
        // finally, so it is returned for reuse whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadedEpisode.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, episodeId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, language);
        try {
          // The inner try commits only after executeUpdateDelete returns; the outer try exists
          // solely to guarantee release.
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteDownloadedEpisode.release(_stmt);
        }
      }
    });
  }

  // Sets reserveDelete to 1 for one episode in one language when subscribed, leaving the row in
  // place, and emits how many rows matched.
  @Override
  public Single<Integer> reserveDeleteDownloadedEpisode(final long episodeId, final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Same acquire, bind, transaction and release order as deleteDownloadedEpisode; release
        // must stay in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfReserveDeleteDownloadedEpisode.acquire();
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
          __preparedStmtOfReserveDeleteDownloadedEpisode.release(_stmt);
        }
      }
    });
  }

  // Removes every row of one content in one language when subscribed and emits the count; the flag
  // and download status are not checked.
  @Override
  public Single<Integer> deleteDownloadedEpisodesByContent(final long contentId, final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Binding order is contentId at index 1 and language at index 2, matching the statement's
        // WHERE clause.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadedEpisodesByContent.acquire();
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
          __preparedStmtOfDeleteDownloadedEpisodesByContent.release(_stmt);
        }
      }
    });
  }

  // Flags every row of one content in one language when subscribed; the emitted count includes
  // rows that were already flagged.
  @Override
  public Single<Integer> reserveDeleteDownloadedEpisodesByContent(final long contentId,
      final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfReserveDeleteDownloadedEpisodesByContent.acquire();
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
          __preparedStmtOfReserveDeleteDownloadedEpisodesByContent.release(_stmt);
        }
      }
    });
  }

  // Flags every episode of several contents in one language when subscribed. Like the episode-list
  // variant, the SQL is rebuilt per subscription with one placeholder per content id, and the
  // language sits at index list size + 1.
  @Override
  public Single<Integer> reserveDeleteDownloadedEpisodesByContentIdList(
      final List<Long> selectedContentIdList, final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE contentId IN (");
        final int _inputSize = selectedContentIdList.size();
        // For contents 10 and 20 the SQL becomes ... WHERE contentId IN (?,?) AND language = ?,
        // binding 10, 20 and then the language at index 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND language = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : selectedContentIdList) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        _argIndex = 1 + _inputSize;
        _stmt.bindString(_argIndex, language);
        // One transaction covers the single UPDATE, so all contents are flagged together or none
        // are.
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

  // Lists one summary per content in a language, built only from rows that are not flagged and
  // have downloadStatus 2. The statement is acquired and bound when this method is called, and
  // each subscription runs it again on the database.
  @Override
  public Single<List<DbDownloadEpisodeContentInfo>> selectDownloadedEpisodeContentInfoAll(
      final String language) {
    // GROUP BY contentId yields one row per content. lastDownloadDate is the largest stored
    // downloadDate, episodeCount counts the group's non-null episodeIds, and isOnlyAlive is the
    // smallest isAlive, so a content with isAlive values 1, 1, 0 gets 0 and only an all-1 group
    // gets 1. Plain columns such as title come from one row of the group. Groups are sorted newest
    // download first.
    final String _sql = "SELECT contentId, title, contentImageUrl, titleImageUrl, bgImageUrl, bgColor, language, badgeMap, adult, region, max(downloadDate) as lastDownloadDate, count(episodeId) as episodeCount, min(isAlive) as isOnlyAlive FROM downloaded_episode_table WHERE reserveDelete = 0 AND downloadStatus = 2 AND language = ? GROUP BY contentId ORDER BY lastDownloadDate DESC";
    // The pooled RoomSQLiteQuery is sized for one argument, the language at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    // createSingle runs the callable on each subscription and delivers the list as the Single's
    // value; an empty table yields an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<DbDownloadEpisodeContentInfo>>() {
      @Override
      @Nullable
      public List<DbDownloadEpisodeContentInfo> call() throws Exception {
        // Runs the bound query on the database; the cursor is closed in the finally below even
        // when a conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are fixed to the position of each column in the SELECT list, so
          // reordering or inserting a column in the SQL requires renumbering these constants.
          final int _cursorIndexOfContentId = 0;
          final int _cursorIndexOfTitle = 1;
          final int _cursorIndexOfContentImageUrl = 2;
          final int _cursorIndexOfTitleImageUrl = 3;
          final int _cursorIndexOfBgImageUrl = 4;
          final int _cursorIndexOfBgColor = 5;
          final int _cursorIndexOfLanguage = 6;
          final int _cursorIndexOfBadgeMap = 7;
          final int _cursorIndexOfAdult = 8;
          final int _cursorIndexOfRegion = 9;
          final int _cursorIndexOfLastDownloadDate = 10;
          final int _cursorIndexOfEpisodeCount = 11;
          final int _cursorIndexOfIsOnlyAlive = 12;
          // The list is sized from the cursor's row count so it does not grow while rows are
          // added.
          final List<DbDownloadEpisodeContentInfo> _result = new ArrayList<DbDownloadEpisodeContentInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbDownloadEpisodeContentInfo _item;
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final String _tmpTitle;
            // title is read without a null check, matching the non-null binding used on insert.
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContentImageUrl;
            if (_cursor.isNull(_cursorIndexOfContentImageUrl)) {
              _tmpContentImageUrl = null;
            } else {
              _tmpContentImageUrl = _cursor.getString(_cursorIndexOfContentImageUrl);
            }
            final String _tmpTitleImageUrl;
            if (_cursor.isNull(_cursorIndexOfTitleImageUrl)) {
              _tmpTitleImageUrl = null;
            } else {
              _tmpTitleImageUrl = _cursor.getString(_cursorIndexOfTitleImageUrl);
            }
            final String _tmpBgImageUrl;
            if (_cursor.isNull(_cursorIndexOfBgImageUrl)) {
              _tmpBgImageUrl = null;
            } else {
              _tmpBgImageUrl = _cursor.getString(_cursorIndexOfBgImageUrl);
            }
            final int _tmpBgColor;
            // bgColor is read as int, the inverse of the widening bind on insert.
            _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBadgeMap)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBadgeMap);
            }
            final Map<String, String> _tmpBadgeMap;
            // The raw text or null is handed to toBadgeMap, which decides the map for a NULL
            // column.
            _tmpBadgeMap = __dataConverter.toBadgeMap(_tmp);
            final boolean _tmpAdult;
            // adult is read as an integer and turned into a boolean by toBoolean, the inverse of
            // toInt on insert.
            _tmpAdult = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfAdult));
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final Date _tmpLastDownloadDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastDownloadDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastDownloadDate);
            }
            // max(downloadDate) is NULL when every row in the group has a NULL date, and that case
            // gives a null Date without calling toDate.
            _tmpLastDownloadDate = _tmp_2 == null ? null : __dataConverter.toDate(_tmp_2);
            final int _tmpEpisodeCount;
            _tmpEpisodeCount = _cursor.getInt(_cursorIndexOfEpisodeCount);
            final int _tmpIsOnlyAlive;
            // isOnlyAlive stays an int instead of a boolean, so callers see the raw minimum of the
            // group's isAlive values.
            _tmpIsOnlyAlive = _cursor.getInt(_cursorIndexOfIsOnlyAlive);
            // Constructor arguments are not in SELECT order: badgeMap comes before language here,
            // so the order must follow the DbDownloadEpisodeContentInfo constructor, not the
            // column indexes.
            _item = new DbDownloadEpisodeContentInfo(_tmpContentId,_tmpTitle,_tmpContentImageUrl,_tmpTitleImageUrl,_tmpBgImageUrl,_tmpBgColor,_tmpBadgeMap,_tmpLanguage,_tmpLastDownloadDate,_tmpAdult,_tmpRegion,_tmpEpisodeCount,_tmpIsOnlyAlive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, because every
      // new subscription reuses the same bound statement; releasing it after the first run would
      // break later subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists each non-flagged episode of one content in one language, lowest episodeNumber first.
  // Unlike the other listings it does not filter on downloadStatus, so rows in any status are
  // returned along with their status value.
  @Override
  public Single<List<DbEpisodeDownloadStatusInfo>> selectEpisodeDownloadStatus(final long contentId,
      final String language) {
    final String _sql = "SELECT contentId, episodeId, region, reserveDelete, downloadStatus, episodeNumber, readable FROM downloaded_episode_table WHERE contentId = ? AND language = ? AND reserveDelete = 0 ORDER BY episodeNumber ASC";
    // Two arguments: contentId at index 1 and language at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<List<DbEpisodeDownloadStatusInfo>>() {
      @Override
      @Nullable
      public List<DbEpisodeDownloadStatusInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = 0;
          final int _cursorIndexOfEpisodeId = 1;
          final int _cursorIndexOfRegion = 2;
          final int _cursorIndexOfReserveDelete = 3;
          final int _cursorIndexOfDownloadStatus = 4;
          final int _cursorIndexOfEpisodeNumber = 5;
          final int _cursorIndexOfReadable = 6;
          final List<DbEpisodeDownloadStatusInfo> _result = new ArrayList<DbEpisodeDownloadStatusInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbEpisodeDownloadStatusInfo _item;
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final boolean _tmpReserveDelete;
            // reserveDelete is always 0 here because of the WHERE clause, yet it is still read and
            // converted so the result object is filled.
            _tmpReserveDelete = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfReserveDelete));
            final int _tmpDownloadStatus;
            // downloadStatus is read with getInt, which turns a NULL column into 0.
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final boolean _tmpReadable;
            _tmpReadable = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfReadable));
            // Arguments follow the DbEpisodeDownloadStatusInfo constructor, with episodeNumber
            // moved ahead of region.
            _item = new DbEpisodeDownloadStatusInfo(_tmpContentId,_tmpEpisodeId,_tmpEpisodeNumber,_tmpRegion,_tmpReserveDelete,_tmpDownloadStatus,_tmpReadable);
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

  // Flags the selected episodes in one language when subscribed, but only rows with isAlive = 1
  // that are not yet flagged. The emitted count therefore covers only newly flagged rows; ids that
  // are already flagged or have isAlive 0 are skipped.
  @Override
  public Single<Integer> updateDeleteReserveAliveEpisodes(final List<Long> selectedEpisodes,
      final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The reserveDelete = 0 test sits before the IN list, so the placeholders still start at
        // index 1.
        _stringBuilder.append("UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE reserveDelete = 0 AND episodeId IN (");
        final int _inputSize = selectedEpisodes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND isAlive = 1 AND language = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : selectedEpisodes) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        // With 2 ids, the language goes to index 1 + 2 = 3, after the IN list placeholders.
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

  // Deletes the listed episodes in every language and region when subscribed, but only rows whose
  // reserveDelete is already 1; unflagged rows with the same ids stay.
  @Override
  public Single<Integer> deleteByReserveInfo(final List<Long> episodeIdList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM downloaded_episode_table WHERE episodeId IN (");
        final int _inputSize = episodeIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The flag test needs no parameter, so the only bound values are the ids at indexes 1 to
        // the list size.
        _stringBuilder.append(") AND reserveDelete = 1");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : episodeIdList) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        // All matching rows are removed in one transaction, and the emitted count is the number
        // deleted.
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

  // Overload that deletes the listed episodes in one language when subscribed, without checking
  // reserveDelete, so unflagged rows with those ids are removed as well.
  @Override
  public Single<Integer> deleteByReserveInfo(final List<Long> episodeIdList,
      final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM downloaded_episode_table WHERE episodeId IN (");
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
        // The language index is list size + 1, as in the other list-based statements.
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

  // Lists every episode in one language whose isAlive is 1, that is not flagged and has
  // downloadStatus 2, across all contents, with no ORDER BY, so row order is whatever SQLite
  // returns.
  @Override
  public Single<List<DbDownloadEpisodeInfo>> selectAliveDownloadedEpisodes(final String language) {
    // The SELECT has no title column, so the result objects are built without a title.
    final String _sql = "SELECT episodeId, contentId, episodeTitle, contentEpisodeImageUrl, purchasedDateTime, serialStartDateTime, useType, useTypeImageKey, expireDate, episodeNumber, adult, language, region, fileCount, isAlive FROM downloaded_episode_table WHERE isAlive = 1 AND language = ? AND reserveDelete = 0 AND downloadStatus = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<List<DbDownloadEpisodeInfo>>() {
      @Override
      @Nullable
      public List<DbDownloadEpisodeInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = 0;
          final int _cursorIndexOfContentId = 1;
          final int _cursorIndexOfEpisodeTitle = 2;
          final int _cursorIndexOfContentEpisodeImageUrl = 3;
          final int _cursorIndexOfPurchasedDateTime = 4;
          final int _cursorIndexOfSerialStartDateTime = 5;
          final int _cursorIndexOfUseType = 6;
          final int _cursorIndexOfUseTypeImageKey = 7;
          final int _cursorIndexOfExpireDate = 8;
          final int _cursorIndexOfEpisodeNumber = 9;
          final int _cursorIndexOfAdult = 10;
          final int _cursorIndexOfLanguage = 11;
          final int _cursorIndexOfRegion = 12;
          final int _cursorIndexOfFileCount = 13;
          final int _cursorIndexOfIsAlive = 14;
          // The index constants below follow this SELECT and differ from those of
          // selectDownloadedEpisodes, which has title at index 2.
          final List<DbDownloadEpisodeInfo> _result = new ArrayList<DbDownloadEpisodeInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbDownloadEpisodeInfo _item;
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            // title is not selected in this query, so each result carries a null title.
            final String _tmpTitle = null;
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpContentEpisodeImageUrl;
            if (_cursor.isNull(_cursorIndexOfContentEpisodeImageUrl)) {
              _tmpContentEpisodeImageUrl = null;
            } else {
              _tmpContentEpisodeImageUrl = _cursor.getString(_cursorIndexOfContentEpisodeImageUrl);
            }
            final Date _tmpPurchasedDateTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfPurchasedDateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPurchasedDateTime);
            }
            // A NULL purchase date gives a null Date; the same pattern handles serialStartDateTime
            // and expireDate below.
            _tmpPurchasedDateTime = _tmp == null ? null : __dataConverter.toDate(_tmp);
            final Date _tmpSerialStartDateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSerialStartDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSerialStartDateTime);
            }
            _tmpSerialStartDateTime = _tmp_1 == null ? null : __dataConverter.toDate(_tmp_1);
            final String _tmpUseType;
            if (_cursor.isNull(_cursorIndexOfUseType)) {
              _tmpUseType = null;
            } else {
              _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
            }
            final String _tmpUseTypeImageKey;
            if (_cursor.isNull(_cursorIndexOfUseTypeImageKey)) {
              _tmpUseTypeImageKey = null;
            } else {
              _tmpUseTypeImageKey = _cursor.getString(_cursorIndexOfUseTypeImageKey);
            }
            final Date _tmpExpireDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfExpireDate);
            }
            _tmpExpireDate = _tmp_2 == null ? null : __dataConverter.toDate(_tmp_2);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final boolean _tmpAdult;
            _tmpAdult = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfAdult));
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final int _tmpFileCount;
            _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
            final boolean _tmpIsAlive;
            _tmpIsAlive = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAlive));
            // DbDownloadEpisodeInfo takes region second and contentId third, which is why the
            // arguments do not follow column order.
            _item = new DbDownloadEpisodeInfo(_tmpEpisodeId,_tmpRegion,_tmpContentId,_tmpTitle,_tmpEpisodeTitle,_tmpContentEpisodeImageUrl,_tmpEpisodeNumber,_tmpIsAlive,_tmpLanguage,_tmpExpireDate,_tmpPurchasedDateTime,_tmpSerialStartDateTime,_tmpUseType,_tmpUseTypeImageKey,_tmpAdult,_tmpFileCount);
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

  // Lists the downloaded episodes of one content in one language that are not flagged and have
  // downloadStatus 2, highest episodeNumber first.
  @Override
  public Single<List<DbDownloadEpisodeInfo>> selectDownloadedEpisodes(final long contentId,
      final String language) {
    // Same shape as selectAliveDownloadedEpisodes, but with title selected and no isAlive filter,
    // so every column index from title on is one higher.
    final String _sql = "SELECT episodeId, contentId, title, episodeTitle, contentEpisodeImageUrl, purchasedDateTime, serialStartDateTime, useType, useTypeImageKey, expireDate, episodeNumber, adult, language, region, fileCount, isAlive FROM downloaded_episode_table WHERE contentId = ? AND language = ? AND reserveDelete = 0 AND downloadStatus = 2 ORDER BY episodeNumber DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<List<DbDownloadEpisodeInfo>>() {
      @Override
      @Nullable
      public List<DbDownloadEpisodeInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = 0;
          final int _cursorIndexOfContentId = 1;
          final int _cursorIndexOfTitle = 2;
          final int _cursorIndexOfEpisodeTitle = 3;
          final int _cursorIndexOfContentEpisodeImageUrl = 4;
          final int _cursorIndexOfPurchasedDateTime = 5;
          final int _cursorIndexOfSerialStartDateTime = 6;
          final int _cursorIndexOfUseType = 7;
          final int _cursorIndexOfUseTypeImageKey = 8;
          final int _cursorIndexOfExpireDate = 9;
          final int _cursorIndexOfEpisodeNumber = 10;
          final int _cursorIndexOfAdult = 11;
          final int _cursorIndexOfLanguage = 12;
          final int _cursorIndexOfRegion = 13;
          final int _cursorIndexOfFileCount = 14;
          final int _cursorIndexOfIsAlive = 15;
          final List<DbDownloadEpisodeInfo> _result = new ArrayList<DbDownloadEpisodeInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbDownloadEpisodeInfo _item;
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            // title is read with a null check here even though it is bound without one on insert.
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpContentEpisodeImageUrl;
            if (_cursor.isNull(_cursorIndexOfContentEpisodeImageUrl)) {
              _tmpContentEpisodeImageUrl = null;
            } else {
              _tmpContentEpisodeImageUrl = _cursor.getString(_cursorIndexOfContentEpisodeImageUrl);
            }
            final Date _tmpPurchasedDateTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfPurchasedDateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPurchasedDateTime);
            }
            _tmpPurchasedDateTime = _tmp == null ? null : __dataConverter.toDate(_tmp);
            final Date _tmpSerialStartDateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSerialStartDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSerialStartDateTime);
            }
            _tmpSerialStartDateTime = _tmp_1 == null ? null : __dataConverter.toDate(_tmp_1);
            final String _tmpUseType;
            if (_cursor.isNull(_cursorIndexOfUseType)) {
              _tmpUseType = null;
            } else {
              _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
            }
            final String _tmpUseTypeImageKey;
            if (_cursor.isNull(_cursorIndexOfUseTypeImageKey)) {
              _tmpUseTypeImageKey = null;
            } else {
              _tmpUseTypeImageKey = _cursor.getString(_cursorIndexOfUseTypeImageKey);
            }
            final Date _tmpExpireDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfExpireDate);
            }
            _tmpExpireDate = _tmp_2 == null ? null : __dataConverter.toDate(_tmp_2);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final boolean _tmpAdult;
            _tmpAdult = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfAdult));
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final int _tmpFileCount;
            _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
            final boolean _tmpIsAlive;
            _tmpIsAlive = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAlive));
            // Same constructor as in selectAliveDownloadedEpisodes, but with the title read from
            // the row.
            _item = new DbDownloadEpisodeInfo(_tmpEpisodeId,_tmpRegion,_tmpContentId,_tmpTitle,_tmpEpisodeTitle,_tmpContentEpisodeImageUrl,_tmpEpisodeNumber,_tmpIsAlive,_tmpLanguage,_tmpExpireDate,_tmpPurchasedDateTime,_tmpSerialStartDateTime,_tmpUseType,_tmpUseTypeImageKey,_tmpAdult,_tmpFileCount);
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

  // Loads one downloaded episode for viewing, filtered by episodeId, language, reserveDelete = 0
  // and downloadStatus 2. The Single fails with EmptyResultSetException when no row matches.
  @Override
  public Single<DbDownloadEpisodeInfoForViewer> selectDownloadedEpisode(final long episodeId,
      final String language) {
    // When several rows match, for example the same episodeId stored under two regions, ORDER BY
    // episodeNumber ASC decides which one moveToFirst reads and the rest are ignored.
    final String _sql = "SELECT episodeId, contentId, episodeTitle, contentEpisodeImageUrl, purchasedDateTime, serialStartDateTime, useType, useTypeImageKey, expireDate, episodeNumber, adult, language, region, fileCount, isAlive, status, ageLimit, readable, downloadDate FROM downloaded_episode_table WHERE episodeId = ? AND language = ? AND reserveDelete = 0 AND downloadStatus = 2 ORDER BY episodeNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<DbDownloadEpisodeInfoForViewer>() {
      @Override
      @Nullable
      public DbDownloadEpisodeInfoForViewer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = 0;
          final int _cursorIndexOfContentId = 1;
          final int _cursorIndexOfEpisodeTitle = 2;
          final int _cursorIndexOfContentEpisodeImageUrl = 3;
          final int _cursorIndexOfPurchasedDateTime = 4;
          final int _cursorIndexOfSerialStartDateTime = 5;
          final int _cursorIndexOfUseType = 6;
          final int _cursorIndexOfUseTypeImageKey = 7;
          final int _cursorIndexOfExpireDate = 8;
          final int _cursorIndexOfEpisodeNumber = 9;
          final int _cursorIndexOfAdult = 10;
          final int _cursorIndexOfLanguage = 11;
          final int _cursorIndexOfRegion = 12;
          final int _cursorIndexOfFileCount = 13;
          final int _cursorIndexOfIsAlive = 14;
          final int _cursorIndexOfStatus = 15;
          final int _cursorIndexOfAgeLimit = 16;
          final int _cursorIndexOfReadable = 17;
          final int _cursorIndexOfDownloadDate = 18;
          final DbDownloadEpisodeInfoForViewer _result;
          // Only the first row is read; an empty cursor leaves the result null and leads to the
          // exception below.
          if(_cursor.moveToFirst()) {
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpContentEpisodeImageUrl;
            if (_cursor.isNull(_cursorIndexOfContentEpisodeImageUrl)) {
              _tmpContentEpisodeImageUrl = null;
            } else {
              _tmpContentEpisodeImageUrl = _cursor.getString(_cursorIndexOfContentEpisodeImageUrl);
            }
            final Date _tmpPurchasedDateTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfPurchasedDateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPurchasedDateTime);
            }
            _tmpPurchasedDateTime = _tmp == null ? null : __dataConverter.toDate(_tmp);
            final Date _tmpSerialStartDateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSerialStartDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSerialStartDateTime);
            }
            _tmpSerialStartDateTime = _tmp_1 == null ? null : __dataConverter.toDate(_tmp_1);
            final String _tmpUseType;
            if (_cursor.isNull(_cursorIndexOfUseType)) {
              _tmpUseType = null;
            } else {
              _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
            }
            final String _tmpUseTypeImageKey;
            if (_cursor.isNull(_cursorIndexOfUseTypeImageKey)) {
              _tmpUseTypeImageKey = null;
            } else {
              _tmpUseTypeImageKey = _cursor.getString(_cursorIndexOfUseTypeImageKey);
            }
            final Date _tmpExpireDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfExpireDate);
            }
            _tmpExpireDate = _tmp_2 == null ? null : __dataConverter.toDate(_tmp_2);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final boolean _tmpAdult;
            _tmpAdult = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfAdult));
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final int _tmpFileCount;
            _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
            final boolean _tmpIsAlive;
            _tmpIsAlive = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAlive));
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpAgeLimit;
            // ageLimit is read with getInt, so a NULL column gives 0.
            _tmpAgeLimit = _cursor.getInt(_cursorIndexOfAgeLimit);
            final boolean _tmpReadable;
            _tmpReadable = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfReadable));
            final Date _tmpDownloadDate;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            // downloadDate is the last selected column and is converted like the other dates, NULL
            // becoming a null Date.
            _tmpDownloadDate = _tmp_6 == null ? null : __dataConverter.toDate(_tmp_6);
            // Arguments follow the DbDownloadEpisodeInfoForViewer constructor: region, then
            // contentId, and downloadDate placed after language.
            _result = new DbDownloadEpisodeInfoForViewer(_tmpEpisodeId,_tmpRegion,_tmpContentId,_tmpEpisodeTitle,_tmpContentEpisodeImageUrl,_tmpEpisodeNumber,_tmpIsAlive,_tmpLanguage,_tmpDownloadDate,_tmpExpireDate,_tmpPurchasedDateTime,_tmpSerialStartDateTime,_tmpReadable,_tmpStatus,_tmpUseType,_tmpUseTypeImageKey,_tmpAdult,_tmpAgeLimit,_tmpFileCount);
          } else {
            _result = null;
          }
          // Throwing turns a missing row into an error signal of the Single instead of a null
          // value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Loads one episode with every column the viewer needs, with the same filters, ordering and
  // empty-result error as selectDownloadedEpisode.
  @Override
  public Single<DbDownloadEpisodeCompactInfoForViewer> selectDownloadedEpisodeCompact(
      final long episodeId, final String language) {
    // 38 columns are selected; the constants below map each name to its position, from episodeId
    // at 0 to contentImageUrl at 37.
    final String _sql = "SELECT episodeId, contentId, episodeTitle, contentEpisodeImageUrl, purchasedDateTime, serialStartDateTime, useType, useTypeImageKey, expireDate, episodeNumber, adult, language, region, fileCount, isAlive, status, ageLimit, readable, bgColor, bgImageUrl,seoId,bgm,title, externalVideoFrom, externalVideoKey, externalVideoLocation, aid, zid ,scrollView,turningPageView,turningPageDirection,hasMargin, read, titleImageUrl, downloadPath, defaultView, downloadDate, contentImageUrl FROM downloaded_episode_table WHERE episodeId = ? AND language = ? AND reserveDelete = 0 AND downloadStatus = 2 ORDER BY episodeNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<DbDownloadEpisodeCompactInfoForViewer>() {
      @Override
      @Nullable
      public DbDownloadEpisodeCompactInfoForViewer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = 0;
          final int _cursorIndexOfContentId = 1;
          final int _cursorIndexOfEpisodeTitle = 2;
          final int _cursorIndexOfContentEpisodeImageUrl = 3;
          final int _cursorIndexOfPurchasedDateTime = 4;
          final int _cursorIndexOfSerialStartDateTime = 5;
          final int _cursorIndexOfUseType = 6;
          final int _cursorIndexOfUseTypeImageKey = 7;
          final int _cursorIndexOfExpireDate = 8;
          final int _cursorIndexOfEpisodeNumber = 9;
          final int _cursorIndexOfAdult = 10;
          final int _cursorIndexOfLanguage = 11;
          final int _cursorIndexOfRegion = 12;
          final int _cursorIndexOfFileCount = 13;
          final int _cursorIndexOfIsAlive = 14;
          final int _cursorIndexOfStatus = 15;
          final int _cursorIndexOfAgeLimit = 16;
          final int _cursorIndexOfReadable = 17;
          final int _cursorIndexOfBgColor = 18;
          final int _cursorIndexOfBgImageUrl = 19;
          final int _cursorIndexOfSeoId = 20;
          final int _cursorIndexOfBgm = 21;
          final int _cursorIndexOfTitle = 22;
          final int _cursorIndexOfExternalVideoFrom = 23;
          final int _cursorIndexOfExternalVideoKey = 24;
          final int _cursorIndexOfExternalVideoLocation = 25;
          final int _cursorIndexOfAid = 26;
          final int _cursorIndexOfZid = 27;
          final int _cursorIndexOfScrollView = 28;
          final int _cursorIndexOfTurningPageView = 29;
          final int _cursorIndexOfTurningPageDirection = 30;
          final int _cursorIndexOfHasMargin = 31;
          final int _cursorIndexOfRead = 32;
          final int _cursorIndexOfTitleImageUrl = 33;
          final int _cursorIndexOfDownloadPath = 34;
          final int _cursorIndexOfDefaultView = 35;
          final int _cursorIndexOfDownloadDate = 36;
          final int _cursorIndexOfContentImageUrl = 37;
          // If the SELECT list changes, every constant after the changed column shifts, because
          // they are plain numbers.
          final DbDownloadEpisodeCompactInfoForViewer _result;
          if(_cursor.moveToFirst()) {
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpContentEpisodeImageUrl;
            if (_cursor.isNull(_cursorIndexOfContentEpisodeImageUrl)) {
              _tmpContentEpisodeImageUrl = null;
            } else {
              _tmpContentEpisodeImageUrl = _cursor.getString(_cursorIndexOfContentEpisodeImageUrl);
            }
            final Date _tmpPurchasedDateTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfPurchasedDateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPurchasedDateTime);
            }
            _tmpPurchasedDateTime = _tmp == null ? null : __dataConverter.toDate(_tmp);
            final Date _tmpSerialStartDateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSerialStartDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSerialStartDateTime);
            }
            _tmpSerialStartDateTime = _tmp_1 == null ? null : __dataConverter.toDate(_tmp_1);
            final String _tmpUseType;
            if (_cursor.isNull(_cursorIndexOfUseType)) {
              _tmpUseType = null;
            } else {
              _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
            }
            final String _tmpUseTypeImageKey;
            if (_cursor.isNull(_cursorIndexOfUseTypeImageKey)) {
              _tmpUseTypeImageKey = null;
            } else {
              _tmpUseTypeImageKey = _cursor.getString(_cursorIndexOfUseTypeImageKey);
            }
            final Date _tmpExpireDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfExpireDate);
            }
            _tmpExpireDate = _tmp_2 == null ? null : __dataConverter.toDate(_tmp_2);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final boolean _tmpAdult;
            _tmpAdult = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfAdult));
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final int _tmpFileCount;
            _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
            final boolean _tmpIsAlive;
            _tmpIsAlive = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAlive));
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpAgeLimit;
            _tmpAgeLimit = _cursor.getInt(_cursorIndexOfAgeLimit);
            final boolean _tmpReadable;
            _tmpReadable = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfReadable));
            final int _tmpBgColor;
            _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
            final String _tmpBgImageUrl;
            if (_cursor.isNull(_cursorIndexOfBgImageUrl)) {
              _tmpBgImageUrl = null;
            } else {
              _tmpBgImageUrl = _cursor.getString(_cursorIndexOfBgImageUrl);
            }
            final String _tmpSeoId;
            if (_cursor.isNull(_cursorIndexOfSeoId)) {
              _tmpSeoId = null;
            } else {
              _tmpSeoId = _cursor.getString(_cursorIndexOfSeoId);
            }
            final String _tmpBgm;
            if (_cursor.isNull(_cursorIndexOfBgm)) {
              _tmpBgm = null;
            } else {
              _tmpBgm = _cursor.getString(_cursorIndexOfBgm);
            }
            final String _tmpTitle;
            // title is read with no null check in this method, unlike selectDownloadedEpisodes.
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpExternalVideoFrom;
            if (_cursor.isNull(_cursorIndexOfExternalVideoFrom)) {
              _tmpExternalVideoFrom = null;
            } else {
              _tmpExternalVideoFrom = _cursor.getString(_cursorIndexOfExternalVideoFrom);
            }
            final String _tmpExternalVideoKey;
            if (_cursor.isNull(_cursorIndexOfExternalVideoKey)) {
              _tmpExternalVideoKey = null;
            } else {
              _tmpExternalVideoKey = _cursor.getString(_cursorIndexOfExternalVideoKey);
            }
            final String _tmpExternalVideoLocation;
            if (_cursor.isNull(_cursorIndexOfExternalVideoLocation)) {
              _tmpExternalVideoLocation = null;
            } else {
              _tmpExternalVideoLocation = _cursor.getString(_cursorIndexOfExternalVideoLocation);
            }
            final String _tmpAid;
            if (_cursor.isNull(_cursorIndexOfAid)) {
              _tmpAid = null;
            } else {
              _tmpAid = _cursor.getString(_cursorIndexOfAid);
            }
            final String _tmpZid;
            if (_cursor.isNull(_cursorIndexOfZid)) {
              _tmpZid = null;
            } else {
              _tmpZid = _cursor.getString(_cursorIndexOfZid);
            }
            final boolean _tmpScrollView;
            // The four layout flags and read are integer columns turned back into booleans with
            // toBoolean, the reverse of toInt on insert.
            _tmpScrollView = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfScrollView));
            final boolean _tmpTurningPageView;
            _tmpTurningPageView = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfTurningPageView));
            final boolean _tmpTurningPageDirection;
            _tmpTurningPageDirection = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfTurningPageDirection));
            final boolean _tmpHasMargin;
            _tmpHasMargin = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfHasMargin));
            final boolean _tmpRead;
            _tmpRead = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfRead));
            final String _tmpTitleImageUrl;
            if (_cursor.isNull(_cursorIndexOfTitleImageUrl)) {
              _tmpTitleImageUrl = null;
            } else {
              _tmpTitleImageUrl = _cursor.getString(_cursorIndexOfTitleImageUrl);
            }
            final String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
            }
            final String _tmpDefaultView;
            if (_cursor.isNull(_cursorIndexOfDefaultView)) {
              _tmpDefaultView = null;
            } else {
              _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            }
            final Date _tmpDownloadDate;
            final Long _tmp_16;
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            // Null downloadDate gives a null Date, as with the other date columns.
            _tmpDownloadDate = _tmp_16 == null ? null : __dataConverter.toDate(_tmp_16);
            final String _tmpContentImageUrl;
            if (_cursor.isNull(_cursorIndexOfContentImageUrl)) {
              _tmpContentImageUrl = null;
            } else {
              _tmpContentImageUrl = _cursor.getString(_cursorIndexOfContentImageUrl);
            }
            // The constructor takes the 38 values in its own order, unrelated to the SELECT order;
            // adding a column means editing the SQL, a new index constant, a read block and this
            // call.
            _result = new DbDownloadEpisodeCompactInfoForViewer(_tmpEpisodeId,_tmpRegion,_tmpContentId,_tmpEpisodeTitle,_tmpDownloadDate,_tmpTitle,_tmpTitleImageUrl,_tmpContentImageUrl,_tmpContentEpisodeImageUrl,_tmpEpisodeNumber,_tmpIsAlive,_tmpLanguage,_tmpBgColor,_tmpBgm,_tmpDefaultView,_tmpScrollView,_tmpTurningPageView,_tmpTurningPageDirection,_tmpHasMargin,_tmpSeoId,_tmpBgImageUrl,_tmpExpireDate,_tmpPurchasedDateTime,_tmpSerialStartDateTime,_tmpReadable,_tmpRead,_tmpStatus,_tmpUseType,_tmpUseTypeImageKey,_tmpAdult,_tmpDownloadPath,_tmpAgeLimit,_tmpExternalVideoFrom,_tmpExternalVideoKey,_tmpExternalVideoLocation,_tmpAid,_tmpZid,_tmpFileCount);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Reads one episode's number, ids, region, flag and status for one episodeId and language among
  // rows that are not flagged and have downloadStatus 2; the Single fails with
  // EmptyResultSetException when none match.
  @Override
  public Single<DbEpisodeNumberInfo> selectDownloadedEpisodeNumber(final long episodeId,
      final String language) {
    // There is no ORDER BY, so with several matching rows the one SQLite returns first is used.
    final String _sql = "SELECT episodeNumber, episodeId, contentId, region, reserveDelete, downloadStatus FROM downloaded_episode_table WHERE episodeId = ? AND language = ? AND reserveDelete = 0 AND downloadStatus = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<DbEpisodeNumberInfo>() {
      @Override
      @Nullable
      public DbEpisodeNumberInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeNumber = 0;
          final int _cursorIndexOfEpisodeId = 1;
          final int _cursorIndexOfContentId = 2;
          final int _cursorIndexOfRegion = 3;
          final int _cursorIndexOfReserveDelete = 4;
          final int _cursorIndexOfDownloadStatus = 5;
          final DbEpisodeNumberInfo _result;
          if(_cursor.moveToFirst()) {
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final boolean _tmpReserveDelete;
            _tmpReserveDelete = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfReserveDelete));
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            // DbEpisodeNumberInfo takes episodeId before episodeNumber, the reverse of the SELECT
            // order.
            _result = new DbEpisodeNumberInfo(_tmpEpisodeId,_tmpEpisodeNumber,_tmpContentId,_tmpRegion,_tmpReserveDelete,_tmpDownloadStatus);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Finds the stored episode of the same content with the smallest episodeNumber above
  // currentEpisodeNumber, among rows in this language that are not flagged, have downloadStatus 2
  // and have isAlive 0. The Single fails with EmptyResultSetException when none exists.
  @Override
  public Single<DbDownloadEpisodeShortInfo> getNextDownloadedEpisode(final long contentId,
      final int currentEpisodeNumber, final String language) {
    // With currentEpisodeNumber 5 and stored numbers 3, 6 and 8, the filter keeps 6 and 8,
    // ascending order puts 6 first and LIMIT 1 returns it; with current 8 nothing is left and the
    // Single errors.
    final String _sql = "SELECT episodeId, region, contentId, episodeNumber, read, readable, status, adult, useType, ageLimit, isAlive FROM downloaded_episode_table WHERE contentId = ? AND episodeNumber > ? AND language = ? AND reserveDelete = 0 AND downloadStatus = 2 AND isAlive = 0 ORDER BY episodeNumber ASC LIMIT 1";
    // Three arguments in WHERE order: contentId, currentEpisodeNumber, language.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentEpisodeNumber);
    _argIndex = 3;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<DbDownloadEpisodeShortInfo>() {
      @Override
      @Nullable
      public DbDownloadEpisodeShortInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = 0;
          final int _cursorIndexOfRegion = 1;
          final int _cursorIndexOfContentId = 2;
          final int _cursorIndexOfEpisodeNumber = 3;
          final int _cursorIndexOfRead = 4;
          final int _cursorIndexOfReadable = 5;
          final int _cursorIndexOfStatus = 6;
          final int _cursorIndexOfAdult = 7;
          final int _cursorIndexOfUseType = 8;
          final int _cursorIndexOfAgeLimit = 9;
          final int _cursorIndexOfIsAlive = 10;
          final DbDownloadEpisodeShortInfo _result;
          if(_cursor.moveToFirst()) {
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final boolean _tmpRead;
            _tmpRead = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfRead));
            final boolean _tmpReadable;
            _tmpReadable = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfReadable));
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpAdult;
            _tmpAdult = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfAdult));
            final String _tmpUseType;
            if (_cursor.isNull(_cursorIndexOfUseType)) {
              _tmpUseType = null;
            } else {
              _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
            }
            final int _tmpAgeLimit;
            _tmpAgeLimit = _cursor.getInt(_cursorIndexOfAgeLimit);
            final boolean _tmpIsAlive;
            _tmpIsAlive = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAlive));
            // Constructor order is episodeId, region, contentId, episodeNumber, isAlive, readable,
            // read, status, useType, adult, ageLimit.
            _result = new DbDownloadEpisodeShortInfo(_tmpEpisodeId,_tmpRegion,_tmpContentId,_tmpEpisodeNumber,_tmpIsAlive,_tmpReadable,_tmpRead,_tmpStatus,_tmpUseType,_tmpAdult,_tmpAgeLimit);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Mirror of getNextDownloadedEpisode: it takes the largest episodeNumber below
  // currentEpisodeNumber with the same filters and the same empty-result error.
  @Override
  public Single<DbDownloadEpisodeShortInfo> getPrevDownloadedEpisode(final long contentId,
      final int currentEpisodeNumber, final String language) {
    // With currentEpisodeNumber 5 and stored numbers 3, 6 and 8, only 3 passes episodeNumber < 5,
    // and descending order with LIMIT 1 returns it; with current 3 nothing is left.
    final String _sql = "SELECT episodeId, region, contentId, episodeNumber, read, readable, status, adult, useType, ageLimit, isAlive FROM downloaded_episode_table WHERE contentId = ? AND episodeNumber < ? AND language = ? AND reserveDelete = 0 AND downloadStatus = 2 AND isAlive = 0 ORDER BY episodeNumber DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentEpisodeNumber);
    _argIndex = 3;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<DbDownloadEpisodeShortInfo>() {
      @Override
      @Nullable
      public DbDownloadEpisodeShortInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = 0;
          final int _cursorIndexOfRegion = 1;
          final int _cursorIndexOfContentId = 2;
          final int _cursorIndexOfEpisodeNumber = 3;
          final int _cursorIndexOfRead = 4;
          final int _cursorIndexOfReadable = 5;
          final int _cursorIndexOfStatus = 6;
          final int _cursorIndexOfAdult = 7;
          final int _cursorIndexOfUseType = 8;
          final int _cursorIndexOfAgeLimit = 9;
          final int _cursorIndexOfIsAlive = 10;
          final DbDownloadEpisodeShortInfo _result;
          if(_cursor.moveToFirst()) {
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final boolean _tmpRead;
            _tmpRead = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfRead));
            final boolean _tmpReadable;
            _tmpReadable = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfReadable));
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpAdult;
            _tmpAdult = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfAdult));
            final String _tmpUseType;
            if (_cursor.isNull(_cursorIndexOfUseType)) {
              _tmpUseType = null;
            } else {
              _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
            }
            final int _tmpAgeLimit;
            _tmpAgeLimit = _cursor.getInt(_cursorIndexOfAgeLimit);
            final boolean _tmpIsAlive;
            _tmpIsAlive = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAlive));
            _result = new DbDownloadEpisodeShortInfo(_tmpEpisodeId,_tmpRegion,_tmpContentId,_tmpEpisodeNumber,_tmpIsAlive,_tmpReadable,_tmpRead,_tmpStatus,_tmpUseType,_tmpAdult,_tmpAgeLimit);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Lists, across all languages, the rows that are flagged or whose downloadStatus is not 2, with
  // only the columns DbReserveDeleteInfo holds.
  @Override
  public Single<List<DbReserveDeleteInfo>> selectReserveDeleteDownloadedEpisodes() {
    // In SQL a NULL downloadStatus makes downloadStatus != 2 unknown, so an unflagged row with
    // NULL status is not returned here.
    final String _sql = "SELECT contentId, episodeId, userId, region, reserveDelete FROM downloaded_episode_table WHERE reserveDelete = 1 OR downloadStatus != 2";
    // No arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DbReserveDeleteInfo>>() {
      @Override
      @Nullable
      public List<DbReserveDeleteInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = 0;
          final int _cursorIndexOfEpisodeId = 1;
          final int _cursorIndexOfUserId = 2;
          final int _cursorIndexOfRegion = 3;
          final int _cursorIndexOfReserveDelete = 4;
          final List<DbReserveDeleteInfo> _result = new ArrayList<DbReserveDeleteInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbReserveDeleteInfo _item;
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final String _tmpUserId;
            // userId is read without a null check, matching the non-null bind on insert.
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final boolean _tmpReserveDelete;
            _tmpReserveDelete = __dataConverter.toBoolean(_cursor.getInt(_cursorIndexOfReserveDelete));
            _item = new DbReserveDeleteInfo(_tmpContentId,_tmpEpisodeId,_tmpUserId,_tmpRegion,_tmpReserveDelete);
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

  // Runs synchronously on the calling thread and returns the fileCount of the first unflagged row
  // for this episodeId and language, whatever its downloadStatus. Returns null both when no row
  // matches and when the column is NULL, so callers cannot tell the two apart.
  @Override
  public Integer selectEpisodeFileCount(final long episodeId, final String language) {
    final String _sql = "SELECT fileCount FROM downloaded_episode_table WHERE episodeId = ? AND language = ? AND reserveDelete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    // The assert comes after binding but before any database work, so a call from inside a
    // suspending transaction fails without running the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 is the only selected column; an explicit NULL check keeps a NULL column from
        // being read as 0.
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
      // Released right after the read, since no Single keeps the statement for later
      // subscriptions.
      _statement.release();
    }
  }

  // Synchronously deletes every row in the table in one transaction and returns the number
  // removed, 0 for an empty table.
  @Override
  public int clearDownloadedEpisodes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDownloadedEpisodes.acquire();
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
      // Released in the outer finally so the shared statement is reusable even when the delete
      // throws.
      __preparedStmtOfClearDownloadedEpisodes.release(_stmt);
    }
  }

  // Flags every row in every language when subscribed and emits how many rows the UPDATE touched.
  @Override
  public Single<Integer> updateReserveDeleteInfoList() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReserveDeleteInfoList.acquire();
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
          __preparedStmtOfUpdateReserveDeleteInfoList.release(_stmt);
        }
      }
    });
  }

  // Flags rows whose stored downloadDate is at or before deleteDate when subscribed. deleteDate
  // must use the same long scale that toLong writes for dates, because the comparison is a raw
  // integer compare; for a stored value of 1000, a deleteDate of 1000 matches and 999 does not.
  @Override
  public Single<Integer> updateReserveDeleteInfoByDate(final long deleteDate) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReserveDeleteInfoByDate.acquire();
        int _argIndex = 1;
        // deleteDate is captured when this method is called and bound on each subscription.
        _stmt.bindLong(_argIndex, deleteDate);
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
          __preparedStmtOfUpdateReserveDeleteInfoByDate.release(_stmt);
        }
      }
    });
  }

  // Sets expireDate and useType of one episode in one language when subscribed, for every matching
  // row whatever its flag or status, and emits the number of rows changed.
  @Override
  public Single<Integer> updateDownloadedEpisodeExpireDateAndUseType(final long episodeId,
      final String language, final long expireDate, final String useType) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadedEpisodeExpireDateAndUseType.acquire();
        int _argIndex = 1;
        // expireDate is taken as a raw long and bound as is, so it must already be on the same
        // scale that toLong uses when a row is inserted.
        _stmt.bindLong(_argIndex, expireDate);
        _argIndex = 2;
        // useType is bound with bindString and no null branch, so a null useType cannot be written
        // through this method.
        _stmt.bindString(_argIndex, useType);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, episodeId);
        _argIndex = 4;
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
          __preparedStmtOfUpdateDownloadedEpisodeExpireDateAndUseType.release(_stmt);
        }
      }
    });
  }

  // Sets only expireDate of one episode in one language when subscribed; the bind order is
  // expireDate, episodeId, language, as in the statement's SQL.
  @Override
  public Single<Integer> updateDownloadedEpisodeExpireDate(final long episodeId,
      final String language, final long expireDate) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadedEpisodeExpireDate.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, expireDate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, episodeId);
        _argIndex = 3;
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
          __preparedStmtOfUpdateDownloadedEpisodeExpireDate.release(_stmt);
        }
      }
    });
  }

  // Synchronously sets downloadStatus for one episode in one language and returns the number of
  // rows changed. Unlike most writes here it runs on the calling thread, and it asserts first that
  // the call is not inside a suspending transaction.
  @Override
  public int updateDownloadedEpisodeDownloadStatus(final long episodeId, final String language,
      final int downloadStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadedEpisodeDownloadStatus.acquire();
    int _argIndex = 1;
    // downloadStatus is bound first because its placeholder comes first in the SET clause, ahead
    // of the WHERE keys.
    _stmt.bindLong(_argIndex, downloadStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, episodeId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, language);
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
      __preparedStmtOfUpdateDownloadedEpisodeDownloadStatus.release(_stmt);
    }
  }

  // Reports the type converters that must be supplied to the database from outside; the list is
  // empty because DataConverter is created directly in a field of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
