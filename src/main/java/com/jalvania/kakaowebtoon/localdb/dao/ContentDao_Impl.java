/*
 * Keeps content rows and their episode rows in two SQLite tables, content_table and episode_table,
 * through Room. Full-row writes go through insertion adapters built once in the constructor;
 * depending on the method, a conflicting row is either replaced or left alone. Partial writes go
 * through update adapters whose column lists leave reading state untouched. Single-purpose updates
 * go through shared prepared statements, each acquired, bound, run inside a transaction and then
 * released. Most methods return RxJava Singles that do nothing until subscribed, while a few block
 * on the caller's thread. The reading-history query pairs each content row with its last-read
 * episode, which it loads through a second, batched query.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvania.kakaowebtoon.localdb.converter.DataConverter;
import com.jalvania.kakaowebtoon.localdb.entity.ContentWithEpisodes;
import com.jalvania.kakaowebtoon.localdb.entity.DbContent;
import com.jalvania.kakaowebtoon.localdb.entity.DbContentReadHistory;
import com.jalvania.kakaowebtoon.localdb.entity.DbContentUpdate;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisode;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeCipherKey;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeLast;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeReadHistory;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeUpdate;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeViewPosition;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Implements ContentDao on top of one RoomDatabase. Every adapter and shared statement is created
 * in the constructor and kept for the life of the object, so each call only binds values and runs
 * SQL. Transactions are opened and closed inside each method, never held between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl extends ContentDao {
  // Every adapter, shared statement and query below is created against this database, and each
  // method begins and ends its own transaction on it.
  private final RoomDatabase __db;

  // One converter instance serves every bind and every read. Dates, booleans and the badge map are
  // therefore stored and restored by the same rules. It is created here rather than supplied from
  // outside, which is why getRequiredConverters returns an empty list.
  private final DataConverter __dataConverter = new DataConverter();

  // Whole-row content insert that replaces a conflicting row. It is used by insert(DbContent).
  private final EntityInsertionAdapter<DbContent> __insertionAdapterOfDbContent;

  // Whole-row episode insert that replaces a conflicting row. It is used by insert(DbEpisode).
  private final EntityInsertionAdapter<DbEpisode> __insertionAdapterOfDbEpisode;

  // Same binding as __insertionAdapterOfDbContent, but the SQL ignores conflicts, so an existing
  // row stays exactly as stored. It is used by insertIgnore(DbContent).
  private final EntityInsertionAdapter<DbContent> __insertionAdapterOfDbContent_1;

  // Ignore-on-conflict twin of the episode adapter. It is used by insertIgnore(List), which can
  // insert many episodes in one transaction.
  private final EntityInsertionAdapter<DbEpisode> __insertionAdapterOfDbEpisode_1;

  // Rewrites only the listed metadata columns of a content row, matched by contentId and region.
  private final EntityDeletionOrUpdateAdapter<DbContentUpdate> __updateAdapterOfDbContentUpdate;

  // Rewrites only the listed metadata columns of an episode row, matched by episodeId and region.
  private final EntityDeletionOrUpdateAdapter<DbEpisodeUpdate> __updateAdapterOfDbEpisodeUpdate;

  // Despite the field name, the SQL removes every row of content_table, not only its reading
  // fields.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContentReadHistory;

  // Removes every row of episode_table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEpisodeReadHistory;

  // Resets the reading fields of all episodes of one content in one language.
  private final SharedSQLiteStatement __preparedStmtOfClearContentAllReadHistory;

  // Resets a content row's last-read episode and date for one content and language.
  private final SharedSQLiteStatement __preparedStmtOfClearContentReadHistory;

  // Records which episode of a content was read last, and when.
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentReadHistory;

  // Records the reading position of a single episode and marks it viewed.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEpisodeReadHistory;

  // Stores the adult-check time of one content row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdultCheckDateTime;

  // Sets the historySync flag on every episode of one content in one language.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHistorySync;

  // Builds every adapter and statement up front, with its SQL text fixed here. Each bind method
  // must fill placeholders in the exact column order of its own createQuery string; a shift of one
  // position silently writes values into the wrong columns.
  public ContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbContent = new EntityInsertionAdapter<DbContent>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, final DbContent value) {
        // Positions 1 to 16 follow the column list in createQuery below. A new column must be
        // added at the same place in both. Region and title are bound with no null branch, so the
        // DbContent passed in must carry non-null values for them.
        statement.bindLong(1, value.getContentId());
        statement.bindString(2, value.getRegion());
        statement.bindString(3, value.getTitle());
        // Nullable text columns take an explicit bindNull branch because bindString does not
        // accept null. A null field is therefore stored as SQL NULL.
        if (value.getContentImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContentImageUrl());
        }
        if (value.getTitleImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitleImageUrl());
        }
        if (value.getBgImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBgImageUrl());
        }
        // bgColor is stored as a plain integer with no conversion.
        statement.bindLong(7, value.getBgColor());
        final String _tmp;
        // The badge map is flattened by the converter into one text value for the badgeList
        // column. A null result from the converter is stored as NULL.
        _tmp = __dataConverter.badgeToString(value.getBadgeMap());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (value.getLanguage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLanguage());
        }
        statement.bindLong(10, value.getLastEpisodeId());
        final Long _tmp_1;
        // Dates are stored as Long values produced by the converter. When the converter yields
        // null, the column gets NULL, which readers later detect with isNull.
        _tmp_1 = __dataConverter.toLong(value.getLastReadDate());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        // The adult boolean is stored as an integer through the converter, and read back with
        // toBoolean on the read side.
        statement.bindLong(12, __dataConverter.toInt(value.getAdult()));
        statement.bindLong(13, value.getAgeLimit());
        if (value.getSeoId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSeoId());
        }
        final Long _tmp_3;
        // Unlike lastReadDate, updateDate has no null branch. The converted Long is unboxed
        // straight into bindLong, so it must be non-null here or the unboxing throws.
        _tmp_3 = __dataConverter.toLong(value.getUpdateDate());
        statement.bindLong(15, _tmp_3);
        statement.bindLong(16, value.getAdultCheckDateTime());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // On a key conflict, OR REPLACE deletes the stored row and inserts this one. Every column,
        // including lastReadDate and adultCheckDateTime, then takes the values of the object
        // passed in, not the previously stored ones.
        return "INSERT OR REPLACE INTO `content_table` (`contentId`,`region`,`title`,`contentImageUrl`,`titleImageUrl`,`bgImageUrl`,`bgColor`,`badgeList`,`language`,`lastEpisodeId`,`lastReadDate`,`adult`,`ageLimit`,`seoId`,`updateDate`,`adultCheckDateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfDbEpisode = new EntityInsertionAdapter<DbEpisode>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, final DbEpisode value) {
        // Forty positions follow the column list in createQuery below. episodeId, region and
        // contentId come first, and region is bound without a null branch, so it must be non-null.
        statement.bindLong(1, value.getEpisodeId());
        statement.bindString(2, value.getRegion());
        statement.bindLong(3, value.getContentId());
        if (value.getEpisodeTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEpisodeTitle());
        }
        if (value.getContentImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContentImageUrl());
        }
        if (value.getAid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAid());
        }
        if (value.getZid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getZid());
        }
        statement.bindLong(8, value.getFileCount());
        statement.bindLong(9, value.getPosition());
        statement.bindLong(10, value.getEpisodeSize());
        statement.bindLong(11, value.getEpisodeNumber());
        // isAlive and the other boolean fields further down are stored as integers through the
        // converter.
        statement.bindLong(12, __dataConverter.toInt(value.isAlive()));
        if (value.getLanguage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getLanguage());
        }
        final Long _tmp_1;
        // Five optional dates follow: readDate, downloadDate, expireDate, purchasedDateTime and
        // serialStartDateTime. Each one becomes NULL when the converter returns null. The read
        // queries also require readDate > 0, so a NULL readDate keeps an episode out of the
        // history lists.
        _tmp_1 = __dataConverter.toLong(value.getReadDate());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dataConverter.toLong(value.getDownloadDate());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dataConverter.toLong(value.getExpireDate());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __dataConverter.toLong(value.getPurchasedDateTime());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __dataConverter.toLong(value.getSerialStartDateTime());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        // isViewedEpisode and readable are stored as converter integers. The history queries
        // compare isViewedEpisode with 1, so whatever toInt returns for true must be the value
        // those queries match.
        statement.bindLong(19, __dataConverter.toInt(value.isViewedEpisode()));
        statement.bindLong(20, __dataConverter.toInt(value.getReadable()));
        // Season numbers are plain integers, written as given.
        statement.bindLong(21, value.getSeasonEpisodeNo());
        statement.bindLong(22, value.getSeasonNo());
        if (value.getSeoId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getSeoId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getStatus());
        }
        if (value.getUseType() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getUseType());
        }
        if (value.getUseTypeImageKey() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getUseTypeImageKey());
        }
        if (value.getBgm() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getBgm());
        }
        if (value.getExternalVideoKey() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getExternalVideoKey());
        }
        if (value.getExternalVideoFrom() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getExternalVideoFrom());
        }
        if (value.getExternalVideoLocation() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getExternalVideoLocation());
        }
        if (value.getDefaultView() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getDefaultView());
        }
        // The display and sync flags that follow are converted booleans. historySync and
        // loginHistory are set again later by updateEpisodeReadHistory and updateHistorySync.
        statement.bindLong(32, __dataConverter.toInt(value.getAdult()));
        statement.bindLong(33, value.getAgeLimit());
        statement.bindLong(34, __dataConverter.toInt(value.getHasMargin()));
        statement.bindLong(35, __dataConverter.toInt(value.getScrollView()));
        statement.bindLong(36, __dataConverter.toInt(value.getTurningPageDirection()));
        statement.bindLong(37, __dataConverter.toInt(value.getTurningPageView()));
        statement.bindLong(38, __dataConverter.toInt(value.getHistorySync()));
        statement.bindLong(39, __dataConverter.toInt(value.getLoginHistory()));
        final Long _tmp_15;
        // updateDate is unboxed with no null branch, as in the content adapter, so the converted
        // value must be non-null.
        _tmp_15 = __dataConverter.toLong(value.getUpdateDate());
        statement.bindLong(40, _tmp_15);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE swaps in the whole row. An episode reinserted this way loses any stored
        // position, readDate or isViewedEpisode unless the passed object carries them.
        return "INSERT OR REPLACE INTO `episode_table` (`episodeId`,`region`,`contentId`,`episodeTitle`,`contentImageUrl`,`aid`,`zid`,`fileCount`,`position`,`episodeSize`,`episodeNumber`,`isAlive`,`language`,`readDate`,`downloadDate`,`expireDate`,`purchasedDateTime`,`serialStartDateTime`,`isViewedEpisode`,`readable`,`seasonEpisodeNo`,`seasonNo`,`seoId`,`status`,`useType`,`useTypeImageKey`,`bgm`,`externalVideoKey`,`externalVideoFrom`,`externalVideoLocation`,`defaultView`,`adult`,`ageLimit`,`hasMargin`,`scrollView`,`turningPageDirection`,`turningPageView`,`historySync`,`loginHistory`,`updateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly like __insertionAdapterOfDbContent; only the conflict clause in the SQL
    // differs. Any column change must be made in both adapters.
    this.__insertionAdapterOfDbContent_1 = new EntityInsertionAdapter<DbContent>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, final DbContent value) {
        statement.bindLong(1, value.getContentId());
        statement.bindString(2, value.getRegion());
        statement.bindString(3, value.getTitle());
        if (value.getContentImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContentImageUrl());
        }
        if (value.getTitleImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitleImageUrl());
        }
        if (value.getBgImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBgImageUrl());
        }
        statement.bindLong(7, value.getBgColor());
        final String _tmp;
        _tmp = __dataConverter.badgeToString(value.getBadgeMap());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (value.getLanguage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLanguage());
        }
        statement.bindLong(10, value.getLastEpisodeId());
        final Long _tmp_1;
        _tmp_1 = __dataConverter.toLong(value.getLastReadDate());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        statement.bindLong(12, __dataConverter.toInt(value.getAdult()));
        statement.bindLong(13, value.getAgeLimit());
        if (value.getSeoId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSeoId());
        }
        final Long _tmp_3;
        _tmp_3 = __dataConverter.toLong(value.getUpdateDate());
        statement.bindLong(15, _tmp_3);
        statement.bindLong(16, value.getAdultCheckDateTime());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a row whose key already exists, without raising an error, and keeps the
        // stored row's reading fields.
        return "INSERT OR IGNORE INTO `content_table` (`contentId`,`region`,`title`,`contentImageUrl`,`titleImageUrl`,`bgImageUrl`,`bgColor`,`badgeList`,`language`,`lastEpisodeId`,`lastReadDate`,`adult`,`ageLimit`,`seoId`,`updateDate`,`adultCheckDateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly like __insertionAdapterOfDbEpisode; only the conflict clause differs. Column
    // changes must be mirrored in both adapters.
    this.__insertionAdapterOfDbEpisode_1 = new EntityInsertionAdapter<DbEpisode>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, final DbEpisode value) {
        statement.bindLong(1, value.getEpisodeId());
        statement.bindString(2, value.getRegion());
        statement.bindLong(3, value.getContentId());
        if (value.getEpisodeTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEpisodeTitle());
        }
        if (value.getContentImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContentImageUrl());
        }
        if (value.getAid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAid());
        }
        if (value.getZid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getZid());
        }
        statement.bindLong(8, value.getFileCount());
        statement.bindLong(9, value.getPosition());
        statement.bindLong(10, value.getEpisodeSize());
        statement.bindLong(11, value.getEpisodeNumber());
        statement.bindLong(12, __dataConverter.toInt(value.isAlive()));
        if (value.getLanguage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getLanguage());
        }
        final Long _tmp_1;
        _tmp_1 = __dataConverter.toLong(value.getReadDate());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dataConverter.toLong(value.getDownloadDate());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dataConverter.toLong(value.getExpireDate());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __dataConverter.toLong(value.getPurchasedDateTime());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __dataConverter.toLong(value.getSerialStartDateTime());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        statement.bindLong(19, __dataConverter.toInt(value.isViewedEpisode()));
        statement.bindLong(20, __dataConverter.toInt(value.getReadable()));
        statement.bindLong(21, value.getSeasonEpisodeNo());
        statement.bindLong(22, value.getSeasonNo());
        if (value.getSeoId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getSeoId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getStatus());
        }
        if (value.getUseType() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getUseType());
        }
        if (value.getUseTypeImageKey() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getUseTypeImageKey());
        }
        if (value.getBgm() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getBgm());
        }
        if (value.getExternalVideoKey() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getExternalVideoKey());
        }
        if (value.getExternalVideoFrom() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getExternalVideoFrom());
        }
        if (value.getExternalVideoLocation() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getExternalVideoLocation());
        }
        if (value.getDefaultView() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getDefaultView());
        }
        statement.bindLong(32, __dataConverter.toInt(value.getAdult()));
        statement.bindLong(33, value.getAgeLimit());
        statement.bindLong(34, __dataConverter.toInt(value.getHasMargin()));
        statement.bindLong(35, __dataConverter.toInt(value.getScrollView()));
        statement.bindLong(36, __dataConverter.toInt(value.getTurningPageDirection()));
        statement.bindLong(37, __dataConverter.toInt(value.getTurningPageView()));
        statement.bindLong(38, __dataConverter.toInt(value.getHistorySync()));
        statement.bindLong(39, __dataConverter.toInt(value.getLoginHistory()));
        final Long _tmp_15;
        _tmp_15 = __dataConverter.toLong(value.getUpdateDate());
        statement.bindLong(40, _tmp_15);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE lets a batch of episodes be inserted while existing rows, with their reading
        // progress, stay as they are.
        return "INSERT OR IGNORE INTO `episode_table` (`episodeId`,`region`,`contentId`,`episodeTitle`,`contentImageUrl`,`aid`,`zid`,`fileCount`,`position`,`episodeSize`,`episodeNumber`,`isAlive`,`language`,`readDate`,`downloadDate`,`expireDate`,`purchasedDateTime`,`serialStartDateTime`,`isViewedEpisode`,`readable`,`seasonEpisodeNo`,`seasonNo`,`seoId`,`status`,`useType`,`useTypeImageKey`,`bgm`,`externalVideoKey`,`externalVideoFrom`,`externalVideoLocation`,`defaultView`,`adult`,`ageLimit`,`hasMargin`,`scrollView`,`turningPageDirection`,`turningPageView`,`historySync`,`loginHistory`,`updateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfDbContentUpdate = new EntityDeletionOrUpdateAdapter<DbContentUpdate>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, final DbContentUpdate value) {
        // Positions 1 to 10 fill the SET list. Positions 11 and 12 bind contentId and region again
        // for the WHERE clause, so the key columns are rewritten with their own values.
        statement.bindLong(1, value.getContentId());
        statement.bindString(2, value.getRegion());
        statement.bindString(3, value.getTitle());
        if (value.getContentImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContentImageUrl());
        }
        if (value.getTitleImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitleImageUrl());
        }
        if (value.getBgImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBgImageUrl());
        }
        statement.bindLong(7, value.getBgColor());
        final String _tmp;
        _tmp = __dataConverter.badgeToString(value.getBadgeMap());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (value.getLanguage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLanguage());
        }
        // The SET list ends at adult. lastEpisodeId, lastReadDate, ageLimit, seoId, updateDate and
        // adultCheckDateTime are not written, so an update keeps their stored values.
        statement.bindLong(10, __dataConverter.toInt(value.getAdult()));
        // The WHERE values come from the same object as the SET values. A DbContentUpdate can
        // therefore only update the row it already names.
        statement.bindLong(11, value.getContentId());
        statement.bindString(12, value.getRegion());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT stops this statement on a constraint failure. When no row matches contentId and
        // region, zero rows change and no error is raised.
        return "UPDATE OR ABORT `content_table` SET `contentId` = ?,`region` = ?,`title` = ?,`contentImageUrl` = ?,`titleImageUrl` = ?,`bgImageUrl` = ?,`bgColor` = ?,`badgeList` = ?,`language` = ?,`adult` = ? WHERE `contentId` = ? AND `region` = ?";
      }
    };
    this.__updateAdapterOfDbEpisodeUpdate = new EntityDeletionOrUpdateAdapter<DbEpisodeUpdate>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, final DbEpisodeUpdate value) {
        // Positions 1 to 33 follow the SET list. They differ from the insert adapter's order
        // because several columns are skipped, so indexes cannot be copied between the two.
        statement.bindLong(1, value.getEpisodeId());
        statement.bindString(2, value.getRegion());
        statement.bindLong(3, value.getContentId());
        if (value.getEpisodeTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEpisodeTitle());
        }
        if (value.getContentImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContentImageUrl());
        }
        if (value.getAid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAid());
        }
        if (value.getZid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getZid());
        }
        statement.bindLong(8, value.getFileCount());
        // position sits between fileCount and episodeSize in the insert, but is absent here. That
        // keeps the stored reading position when metadata is refreshed.
        statement.bindLong(9, value.getEpisodeSize());
        statement.bindLong(10, value.getEpisodeNumber());
        statement.bindLong(11, __dataConverter.toInt(value.isAlive()));
        if (value.getLanguage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getLanguage());
        }
        // Only expireDate, purchasedDateTime and serialStartDateTime are updated. readDate and
        // downloadDate keep their stored values.
        final Long _tmp_1;
        _tmp_1 = __dataConverter.toLong(value.getExpireDate());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dataConverter.toLong(value.getPurchasedDateTime());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dataConverter.toLong(value.getSerialStartDateTime());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_3);
        }
        statement.bindLong(16, __dataConverter.toInt(value.getReadable()));
        statement.bindLong(17, value.getSeasonEpisodeNo());
        statement.bindLong(18, value.getSeasonNo());
        if (value.getSeoId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getSeoId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getStatus());
        }
        if (value.getUseType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getUseType());
        }
        if (value.getUseTypeImageKey() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getUseTypeImageKey());
        }
        if (value.getBgm() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getBgm());
        }
        if (value.getExternalVideoKey() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getExternalVideoKey());
        }
        if (value.getExternalVideoFrom() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getExternalVideoFrom());
        }
        if (value.getExternalVideoLocation() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getExternalVideoLocation());
        }
        if (value.getDefaultView() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getDefaultView());
        }
        // adult is skipped before ageLimit, and historySync and loginHistory after
        // turningPageView, so those flags are left as stored.
        statement.bindLong(28, value.getAgeLimit());
        statement.bindLong(29, __dataConverter.toInt(value.getHasMargin()));
        statement.bindLong(30, __dataConverter.toInt(value.getScrollView()));
        statement.bindLong(31, __dataConverter.toInt(value.getTurningPageDirection()));
        statement.bindLong(32, __dataConverter.toInt(value.getTurningPageView()));
        // updateDate is unboxed with no null branch, as in the insert adapters.
        final Long _tmp_9;
        _tmp_9 = __dataConverter.toLong(value.getUpdateDate());
        statement.bindLong(33, _tmp_9);
        // Positions 34 and 35 repeat episodeId and region for the WHERE clause.
        statement.bindLong(34, value.getEpisodeId());
        statement.bindString(35, value.getRegion());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // position, readDate, downloadDate, isViewedEpisode, adult, historySync and loginHistory
        // are not in SET. A metadata update therefore leaves reading progress and sync flags
        // intact.
        return "UPDATE OR ABORT `episode_table` SET `episodeId` = ?,`region` = ?,`contentId` = ?,`episodeTitle` = ?,`contentImageUrl` = ?,`aid` = ?,`zid` = ?,`fileCount` = ?,`episodeSize` = ?,`episodeNumber` = ?,`isAlive` = ?,`language` = ?,`expireDate` = ?,`purchasedDateTime` = ?,`serialStartDateTime` = ?,`readable` = ?,`seasonEpisodeNo` = ?,`seasonNo` = ?,`seoId` = ?,`status` = ?,`useType` = ?,`useTypeImageKey` = ?,`bgm` = ?,`externalVideoKey` = ?,`externalVideoFrom` = ?,`externalVideoLocation` = ?,`defaultView` = ?,`ageLimit` = ?,`hasMargin` = ?,`scrollView` = ?,`turningPageDirection` = ?,`turningPageView` = ?,`updateDate` = ? WHERE `episodeId` = ? AND `region` = ?";
      }
    };
    // Statements without parameters need no binding; the same shared statement object is reused
    // across calls.
    this.__preparedStmtOfDeleteAllContentReadHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM content_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEpisodeReadHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM episode_table";
        return _query;
      }
    };
    this.__preparedStmtOfClearContentAllReadHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fields are reset to 0 rather than NULL. Since the history queries require
        // isViewedEpisode = 1 and readDate > 0, the cleared episodes drop out of them at once.
        final String _query = "UPDATE episode_table SET isViewedEpisode = 0, position = 0, readDate = 0 WHERE contentId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearContentReadHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // lastReadDate = 0 removes the content from selectReadHistoryContent, which requires
        // lastReadDate > 0.
        final String _query = "UPDATE content_table SET lastEpisodeId = 0, lastReadDate = 0 WHERE contentId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentReadHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders run lastEpisodeId, lastReadDate, contentId, language. This differs from the
        // order of updateContentReadHistory's parameters, and the binding in that method maps one
        // onto the other.
        final String _query = "UPDATE content_table SET lastEpisodeId = ?, lastReadDate = ? WHERE contentId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEpisodeReadHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // isViewedEpisode is fixed to 1, so every call marks the episode viewed. Rows are matched
        // by episodeId and language, while the adapters match by episodeId and region.
        final String _query = "UPDATE episode_table SET isViewedEpisode = 1, position = ?, readDate = ?, loginHistory = ?, historySync = ? WHERE episodeId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdultCheckDateTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders run adultCheckDateTime, contentId, language.
        final String _query = "UPDATE content_table SET adultCheckDateTime = ? WHERE contentId = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHistorySync = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the flag on all of the content's episodes in that language, whatever their other
        // fields hold.
        final String _query = "UPDATE episode_table SET historySync = 1 WHERE contentId = ? AND language = ?";
        return _query;
      }
    };
  }

  // Returns the row id reported by the insert. The write is wrapped in its own transaction. When
  // called inside an outer transaction it nests, and it is committed or rolled back together with
  // that outer one.
  @Override
  public long insert(final DbContent content) {
    // Room's guard that throws if this blocking call is made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDbContent.insertAndReturnId(content);
      // Marking success before endTransaction is what commits the write. If insertAndReturnId
      // throws, this line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replace-on-conflict insert of one episode; returns the new row id in the same way as the
  // content insert.
  @Override
  public long insert(final DbEpisode episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDbEpisode.insertAndReturnId(episode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the inserted row id, or -1 when the row was ignored because its key already exists.
  // Callers can use that value to tell a new row from a kept one.
  @Override
  public long insertIgnore(final DbContent content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDbContent_1.insertAndReturnId(content);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All episodes are inserted in one transaction. If one insert throws, none are kept; rows whose
  // key already exists are skipped, not counted as failures. An empty list inserts nothing and
  // still commits.
  @Override
  public void insertIgnore(final List<DbEpisode> episodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbEpisode_1.insert(episodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows changed. It is 0 when no row has the update's contentId and
  // region, and 1 when the row exists.
  @Override
  public int updateContent(final DbContentUpdate content) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDbContentUpdate.handle(content);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when the episode row keyed by episodeId and region exists, and 0 otherwise.
  @Override
  public int updateEpisode(final DbEpisodeUpdate episode) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDbEpisodeUpdate.handle(episode);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Single.fromCallable defers the delete until subscription. Every new subscription runs it
  // again, on whichever scheduler the caller subscribes with. The emitted Integer is the number of
  // rows deleted.
  @Override
  public Single<Integer> deleteAllContentReadHistory() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement. The outer finally returns it even when
        // the transaction throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContentReadHistory.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of affected rows; for this table-wide delete
            // that is every content row.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllContentReadHistory.release(_stmt);
        }
      }
    });
  }

  // Deletes every episode row when subscribed and emits how many were removed.
  @Override
  public Single<Integer> deleteAllEpisodeReadHistory() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEpisodeReadHistory.acquire();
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
          __preparedStmtOfDeleteAllEpisodeReadHistory.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> clearContentAllReadHistory(final long contentId, final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Arguments are bound before the transaction starts: index 1 is contentId and index 2 is
        // language, matching the WHERE order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearContentAllReadHistory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contentId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, language);
        try {
          __db.beginTransaction();
          try {
            // Emits how many episode rows were reset; 0 when the content has no episodes in that
            // language.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearContentAllReadHistory.release(_stmt);
        }
      }
    });
  }

  // Emits 1 when the content row for that id and language exists, or 0 when none matches.
  @Override
  public Single<Integer> clearContentReadHistory(final long contentId, final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearContentReadHistory.acquire();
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
          __preparedStmtOfClearContentReadHistory.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateContentReadHistory(final long contentId, final long episodeId,
      final long readDate, final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentReadHistory.acquire();
        int _argIndex = 1;
        // episodeId goes into index 1 because the SQL sets lastEpisodeId first. For example,
        // updateContentReadHistory(7, 55, 1000, "en") binds 55, 1000, 7, "en" in that order.
        _stmt.bindLong(_argIndex, episodeId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, readDate);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, contentId);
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
          __preparedStmtOfUpdateContentReadHistory.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateEpisodeReadHistory(final long episodeId, final int position,
      final long readDate, final String language, final boolean loginHistory,
      final boolean historySync) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEpisodeReadHistory.acquire();
        int _argIndex = 1;
        // position is an int widened to a long for the first placeholder.
        _stmt.bindLong(_argIndex, position);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, readDate);
        _argIndex = 3;
        // The booleans are turned into 1 or 0 here by hand, not through the converter. For
        // example, loginHistory true and historySync false bind 1 at index 3 and 0 at index 4.
        final int _tmp = loginHistory ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        final int _tmp_1 = historySync ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 5;
        // episodeId and language fill the WHERE placeholders at indexes 5 and 6.
        _stmt.bindLong(_argIndex, episodeId);
        _argIndex = 6;
        _stmt.bindString(_argIndex, language);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Emits 0 when no episode matches, so a caller can tell an unknown episode from a
            // stored one.
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateEpisodeReadHistory.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAdultCheckDateTime(final long contentId, final String language,
      final long adultCheckDateTime) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdultCheckDateTime.acquire();
        int _argIndex = 1;
        // The new time fills index 1 and the key fields follow, matching the SET-then-WHERE order
        // of the SQL.
        _stmt.bindLong(_argIndex, adultCheckDateTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, contentId);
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
          __preparedStmtOfUpdateAdultCheckDateTime.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateHistorySync(final long contentId, final String language) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHistorySync.acquire();
        int _argIndex = 1;
        // Index 1 is contentId and index 2 is language.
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
          __preparedStmtOfUpdateHistorySync.release(_stmt);
        }
      }
    });
  }

  // Returns every matching adultCheckDateTime as a list. No match gives an empty list, not an
  // error, unlike the single-row selects below.
  @Override
  public Single<List<Long>> selectAdultCheckDateTime(final long contentId,
      final String language) {
    final String _sql = "SELECT adultCheckDateTime FROM content_table WHERE contentId = ? AND language = ?";
    // The query object is acquired with two bind slots, one for each placeholder. It is bound once
    // here, at call time, not on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    // RxRoom.createSingle runs the callable on each subscription and reuses the statement already
    // bound above.
    return RxRoom.createSingle(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count so that it does not grow while being filled.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // Column 0 is the only selected column. A NULL value there would read as 0, since it
            // is not checked with isNull.
            _item = _cursor.getLong(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this callable is collected, not after
      // each run, because the Single may be subscribed again and needs the bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking variant that runs on the caller's thread and returns null when no row matches,
  // instead of signalling an error.
  @Override
  public DbEpisodeCipherKey selectEpisodeCipherKey(final long episodeId,
      final String language) {
    final String _sql = "SELECT episodeId, region, aid, zid FROM episode_table WHERE episodeId = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    // The guard runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed indexes must match the SELECT list order: episodeId, region, aid, zid. Reordering
      // the columns in the SQL would require changing these constants.
      final int _cursorIndexOfEpisodeId = 0;
      final int _cursorIndexOfRegion = 1;
      final int _cursorIndexOfAid = 2;
      final int _cursorIndexOfZid = 3;
      final DbEpisodeCipherKey _result;
      // Only the first matching row is used; any further rows with the same episodeId and language
      // are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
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
        _result = new DbEpisodeCipherKey(_tmpEpisodeId,_tmpRegion,_tmpAid,_tmpZid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both freed here, since this query runs only once.
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as selectEpisodeCipherKey, wrapped in a Single. A Single cannot emit null, so a
  // missing row reaches the subscriber as EmptyResultSetException.
  @Override
  public Single<DbEpisodeCipherKey> selectEpisodeCipherKeySingle(final long episodeId,
      final String language) {
    final String _sql = "SELECT episodeId, region, aid, zid FROM episode_table WHERE episodeId = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<DbEpisodeCipherKey>() {
      @Override
      @Nullable
      public DbEpisodeCipherKey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = 0;
          final int _cursorIndexOfRegion = 1;
          final int _cursorIndexOfAid = 2;
          final int _cursorIndexOfZid = 3;
          final DbEpisodeCipherKey _result;
          if (_cursor.moveToFirst()) {
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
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
            _result = new DbEpisodeCipherKey(_tmpEpisodeId,_tmpRegion,_tmpAid,_tmpZid);
          } else {
            _result = null;
          }
          // Turns the no-row case into an error that names the SQL that found nothing.
          if(_result == null) {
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

  // Reads the stored position and viewed flag of one episode, failing with EmptyResultSetException
  // when the episode is not stored for that language.
  @Override
  public Single<DbEpisodeViewPosition> selectEpisodeViewPosition(final long episodeId,
      final String language) {
    final String _sql = "SELECT episodeId, region, position, isViewedEpisode FROM episode_table WHERE episodeId = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<DbEpisodeViewPosition>() {
      @Override
      @Nullable
      public DbEpisodeViewPosition call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = 0;
          final int _cursorIndexOfRegion = 1;
          final int _cursorIndexOfPosition = 2;
          final int _cursorIndexOfIsViewedEpisode = 3;
          final DbEpisodeViewPosition _result;
          if (_cursor.moveToFirst()) {
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsViewedEpisode;
            final int _tmp;
            // isViewedEpisode is read as an int and turned back into a boolean by the converter,
            // reversing the write in the adapters.
            _tmp = _cursor.getInt(_cursorIndexOfIsViewedEpisode);
            _tmpIsViewedEpisode = __dataConverter.toBoolean(_tmp);
            _result = new DbEpisodeViewPosition(_tmpEpisodeId,_tmpRegion,_tmpPosition,_tmpIsViewedEpisode);
          } else {
            _result = null;
          }
          if(_result == null) {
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

  // The filters keep only episodes that are viewed and have a readDate above 0, and the ordering
  // picks the newest. For example, readDates 100, 300 and 0 yield the row with 300; the 0 row is
  // never a candidate.
  @Override
  public Single<DbEpisode> selectLatestReadEpisode(final long contentId, final String language) {
    final String _sql = "SELECT * FROM episode_table WHERE contentId = ? AND language = ? AND isViewedEpisode = 1 AND readDate > 0 ORDER BY readDate DESC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<DbEpisode>() {
      @Override
      @Nullable
      public DbEpisode call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Because the query uses SELECT *, indexes are looked up by name. getColumnIndexOrThrow
          // throws if the table lacks any of these columns.
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfContentImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentImageUrl");
          final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
          final int _cursorIndexOfZid = CursorUtil.getColumnIndexOrThrow(_cursor, "zid");
          final int _cursorIndexOfFileCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCount");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfEpisodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeSize");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          final int _cursorIndexOfIsAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlive");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
          final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
          final int _cursorIndexOfPurchasedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDateTime");
          final int _cursorIndexOfSerialStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serialStartDateTime");
          final int _cursorIndexOfIsViewedEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewedEpisode");
          final int _cursorIndexOfReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "readable");
          final int _cursorIndexOfSeasonEpisodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonEpisodeNo");
          final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
          final int _cursorIndexOfSeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "seoId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "useType");
          final int _cursorIndexOfUseTypeImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "useTypeImageKey");
          final int _cursorIndexOfBgm = CursorUtil.getColumnIndexOrThrow(_cursor, "bgm");
          final int _cursorIndexOfExternalVideoKey = CursorUtil.getColumnIndexOrThrow(_cursor, "externalVideoKey");
          final int _cursorIndexOfExternalVideoFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "externalVideoFrom");
          final int _cursorIndexOfExternalVideoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "externalVideoLocation");
          final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultView");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimit");
          final int _cursorIndexOfHasMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMargin");
          final int _cursorIndexOfScrollView = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollView");
          final int _cursorIndexOfTurningPageDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "turningPageDirection");
          final int _cursorIndexOfTurningPageView = CursorUtil.getColumnIndexOrThrow(_cursor, "turningPageView");
          final int _cursorIndexOfHistorySync = CursorUtil.getColumnIndexOrThrow(_cursor, "historySync");
          final int _cursorIndexOfLoginHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "loginHistory");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
          final DbEpisode _result;
          // LIMIT 1 means at most one row, and moveToFirst reads it if present.
          if (_cursor.moveToFirst()) {
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpContentImageUrl;
            if (_cursor.isNull(_cursorIndexOfContentImageUrl)) {
              _tmpContentImageUrl = null;
            } else {
              _tmpContentImageUrl = _cursor.getString(_cursorIndexOfContentImageUrl);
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
            final int _tmpFileCount;
            _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final long _tmpEpisodeSize;
            _tmpEpisodeSize = _cursor.getLong(_cursorIndexOfEpisodeSize);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final boolean _tmpIsAlive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAlive);
            _tmpIsAlive = __dataConverter.toBoolean(_tmp);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final Date _tmpReadDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReadDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfReadDate);
            }
            // A NULL column stays a null Date; otherwise the stored Long is converted back by the
            // converter.
            _tmpReadDate = _tmp_1 == null ? null : __dataConverter.toDate(_tmp_1);
            final Date _tmpDownloadDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            _tmpDownloadDate = _tmp_2 == null ? null : __dataConverter.toDate(_tmp_2);
            final Date _tmpExpireDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfExpireDate);
            }
            _tmpExpireDate = _tmp_3 == null ? null : __dataConverter.toDate(_tmp_3);
            final Date _tmpPurchasedDateTime;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPurchasedDateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPurchasedDateTime);
            }
            _tmpPurchasedDateTime = _tmp_4 == null ? null : __dataConverter.toDate(_tmp_4);
            final Date _tmpSerialStartDateTime;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSerialStartDateTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfSerialStartDateTime);
            }
            _tmpSerialStartDateTime = _tmp_5 == null ? null : __dataConverter.toDate(_tmp_5);
            final boolean _tmpIsViewedEpisode;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsViewedEpisode);
            _tmpIsViewedEpisode = __dataConverter.toBoolean(_tmp_6);
            final boolean _tmpReadable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfReadable);
            _tmpReadable = __dataConverter.toBoolean(_tmp_7);
            final int _tmpSeasonEpisodeNo;
            _tmpSeasonEpisodeNo = _cursor.getInt(_cursorIndexOfSeasonEpisodeNo);
            final int _tmpSeasonNo;
            _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
            final String _tmpSeoId;
            if (_cursor.isNull(_cursorIndexOfSeoId)) {
              _tmpSeoId = null;
            } else {
              _tmpSeoId = _cursor.getString(_cursorIndexOfSeoId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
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
            final String _tmpBgm;
            if (_cursor.isNull(_cursorIndexOfBgm)) {
              _tmpBgm = null;
            } else {
              _tmpBgm = _cursor.getString(_cursorIndexOfBgm);
            }
            final String _tmpExternalVideoKey;
            if (_cursor.isNull(_cursorIndexOfExternalVideoKey)) {
              _tmpExternalVideoKey = null;
            } else {
              _tmpExternalVideoKey = _cursor.getString(_cursorIndexOfExternalVideoKey);
            }
            final String _tmpExternalVideoFrom;
            if (_cursor.isNull(_cursorIndexOfExternalVideoFrom)) {
              _tmpExternalVideoFrom = null;
            } else {
              _tmpExternalVideoFrom = _cursor.getString(_cursorIndexOfExternalVideoFrom);
            }
            final String _tmpExternalVideoLocation;
            if (_cursor.isNull(_cursorIndexOfExternalVideoLocation)) {
              _tmpExternalVideoLocation = null;
            } else {
              _tmpExternalVideoLocation = _cursor.getString(_cursorIndexOfExternalVideoLocation);
            }
            final String _tmpDefaultView;
            if (_cursor.isNull(_cursorIndexOfDefaultView)) {
              _tmpDefaultView = null;
            } else {
              _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            }
            final boolean _tmpAdult;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfAdult);
            _tmpAdult = __dataConverter.toBoolean(_tmp_8);
            final int _tmpAgeLimit;
            _tmpAgeLimit = _cursor.getInt(_cursorIndexOfAgeLimit);
            final boolean _tmpHasMargin;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasMargin);
            _tmpHasMargin = __dataConverter.toBoolean(_tmp_9);
            final boolean _tmpScrollView;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfScrollView);
            _tmpScrollView = __dataConverter.toBoolean(_tmp_10);
            final boolean _tmpTurningPageDirection;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfTurningPageDirection);
            _tmpTurningPageDirection = __dataConverter.toBoolean(_tmp_11);
            final boolean _tmpTurningPageView;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfTurningPageView);
            _tmpTurningPageView = __dataConverter.toBoolean(_tmp_12);
            final boolean _tmpHistorySync;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHistorySync);
            _tmpHistorySync = __dataConverter.toBoolean(_tmp_13);
            final boolean _tmpLoginHistory;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLoginHistory);
            _tmpLoginHistory = __dataConverter.toBoolean(_tmp_14);
            final Date _tmpUpdateDate;
            // updateDate is read as a primitive long without an isNull check, matching the
            // non-null binding on the write side.
            final long _tmp_15;
            _tmp_15 = _cursor.getLong(_cursorIndexOfUpdateDate);
            _tmpUpdateDate = __dataConverter.toDate(_tmp_15);
            // Arguments must follow DbEpisode's constructor order, which is the insert column
            // order.
            _result = new DbEpisode(_tmpEpisodeId,_tmpRegion,_tmpContentId,_tmpEpisodeTitle,_tmpContentImageUrl,_tmpAid,_tmpZid,_tmpFileCount,_tmpPosition,_tmpEpisodeSize,_tmpEpisodeNumber,_tmpIsAlive,_tmpLanguage,_tmpReadDate,_tmpDownloadDate,_tmpExpireDate,_tmpPurchasedDateTime,_tmpSerialStartDateTime,_tmpIsViewedEpisode,_tmpReadable,_tmpSeasonEpisodeNo,_tmpSeasonNo,_tmpSeoId,_tmpStatus,_tmpUseType,_tmpUseTypeImageKey,_tmpBgm,_tmpExternalVideoKey,_tmpExternalVideoFrom,_tmpExternalVideoLocation,_tmpDefaultView,_tmpAdult,_tmpAgeLimit,_tmpHasMargin,_tmpScrollView,_tmpTurningPageDirection,_tmpTurningPageView,_tmpHistorySync,_tmpLoginHistory,_tmpUpdateDate);
          } else {
            _result = null;
          }
          // No qualifying episode, such as after clearContentAllReadHistory, ends the Single with
          // EmptyResultSetException.
          if(_result == null) {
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

  // Returns the viewed episodes of one content ordered by episodeNumber ascending, not by read
  // time. An empty list is emitted when none qualify.
  @Override
  public Single<List<DbEpisodeReadHistory>> selectReadHistoryEpisodes(final long contentId,
      final String language) {
    final String _sql = "SELECT episodeId, region, isAlive, fileCount, readDate, position, isViewedEpisode FROM episode_table WHERE contentId = ? AND language = ? AND isViewedEpisode = 1 AND readDate > 0 ORDER BY episodeNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<List<DbEpisodeReadHistory>>() {
      @Override
      @Nullable
      public List<DbEpisodeReadHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes follow the SELECT list: episodeId, region, isAlive, fileCount, readDate,
          // position, isViewedEpisode.
          final int _cursorIndexOfEpisodeId = 0;
          final int _cursorIndexOfRegion = 1;
          final int _cursorIndexOfIsAlive = 2;
          final int _cursorIndexOfFileCount = 3;
          final int _cursorIndexOfReadDate = 4;
          final int _cursorIndexOfPosition = 5;
          final int _cursorIndexOfIsViewedEpisode = 6;
          final List<DbEpisodeReadHistory> _result = new ArrayList<DbEpisodeReadHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbEpisodeReadHistory _item;
            final long _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final boolean _tmpIsAlive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAlive);
            _tmpIsAlive = __dataConverter.toBoolean(_tmp);
            final int _tmpFileCount;
            _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
            final Date _tmpReadDate;
            final Long _tmp_1;
            // readDate cannot be NULL here, since the query requires readDate > 0, but the read
            // still checks for it.
            if (_cursor.isNull(_cursorIndexOfReadDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfReadDate);
            }
            _tmpReadDate = _tmp_1 == null ? null : __dataConverter.toDate(_tmp_1);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsViewedEpisode;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsViewedEpisode);
            _tmpIsViewedEpisode = __dataConverter.toBoolean(_tmp_2);
            // One DbEpisodeReadHistory is built per row, in query order.
            _item = new DbEpisodeReadHistory(_tmpEpisodeId,_tmpRegion,_tmpIsAlive,_tmpFileCount,_tmpReadDate,_tmpPosition,_tmpIsViewedEpisode);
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

  // Lists content rows read in this language, newest lastReadDate first. Each row is paired with
  // the episode named by its lastEpisodeId.
  @Override
  public Single<List<ContentWithEpisodes>> selectReadHistoryContent(final String language) {
    final String _sql = "SELECT contentId, region, title, contentImageUrl, titleImageUrl, bgImageUrl, bgColor, badgeList, language, lastEpisodeId, lastReadDate, adult FROM content_table WHERE lastReadDate > 0 AND language = ? ORDER BY lastReadDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<List<ContentWithEpisodes>>() {
      @Override
      @Nullable
      public List<ContentWithEpisodes> call() throws Exception {
        // One transaction spans the content query and the episode lookup, so both read the same
        // state. No write can slip in between them.
        __db.beginTransaction();
        try {
          // The cursor is read twice, once for keys and once for rows, so it must stay open across
          // the relation fetch.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfContentId = 0;
            final int _cursorIndexOfRegion = 1;
            final int _cursorIndexOfTitle = 2;
            final int _cursorIndexOfContentImageUrl = 3;
            final int _cursorIndexOfTitleImageUrl = 4;
            final int _cursorIndexOfBgImageUrl = 5;
            final int _cursorIndexOfBgColor = 6;
            final int _cursorIndexOfBadgeMap = 7;
            final int _cursorIndexOfLanguage = 8;
            final int _cursorIndexOfLastEpisodeId = 9;
            final int _cursorIndexOfLastReadDate = 10;
            // Only twelve columns are selected. ageLimit, seoId, updateDate and adultCheckDateTime
            // are not read here.
            final int _cursorIndexOfIsAdult = 11;
            // First pass: collect each row's lastEpisodeId as a key with a null value. Repeated
            // ids collapse into one key; for example, three contents whose lastEpisodeId is 9 give
            // a single key 9.
            final LongSparseArray<DbEpisodeLast> _collectionEpisodeLast = new LongSparseArray<DbEpisodeLast>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfLastEpisodeId);
              _collectionEpisodeLast.put(_tmpKey, null);
            }
            // Position -1 is before the first row, so the next moveToNext starts again at row 0.
            _cursor.moveToPosition(-1);
            // Fills the null values in the map in place with the matching episodes.
            __fetchRelationshipepisodeAsDbEpisodeLast(_collectionEpisodeLast);
            // Second pass: build one result item per content row, in the query's lastReadDate
            // order.
            final List<ContentWithEpisodes> _result = new ArrayList<ContentWithEpisodes>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ContentWithEpisodes _item;
              final DbContentReadHistory _tmpContent;
              final long _tmpContentId;
              _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
              final String _tmpRegion;
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              final String _tmpTitle;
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
              _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
              final Map<String, String> _tmpBadgeList;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfBadgeMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfBadgeMap);
              }
              // A NULL badgeList is passed to the converter as null, and whatever it returns
              // becomes the badge map.
              _tmpBadgeList = __dataConverter.toBadgeMap(_tmp);
              final String _tmpLanguage;
              if (_cursor.isNull(_cursorIndexOfLanguage)) {
                _tmpLanguage = null;
              } else {
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              }
              final long _tmpLastEpisodeId;
              _tmpLastEpisodeId = _cursor.getLong(_cursorIndexOfLastEpisodeId);
              final Date _tmpLastReadDate;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLastReadDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastReadDate);
              }
              _tmpLastReadDate = _tmp_1 == null ? null : __dataConverter.toDate(_tmp_1);
              final boolean _tmpIsAdult;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
              _tmpIsAdult = __dataConverter.toBoolean(_tmp_2);
              _tmpContent = new DbContentReadHistory(_tmpContentId,_tmpRegion,_tmpTitle,_tmpContentImageUrl,_tmpTitleImageUrl,_tmpBgImageUrl,_tmpBgColor,_tmpBadgeList,_tmpLanguage,_tmpLastEpisodeId,_tmpLastReadDate,_tmpIsAdult);
              final DbEpisodeLast _tmpEpisodeLast;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfLastEpisodeId);
              // The lookup stays null when no episode row has that id, so a ContentWithEpisodes
              // can carry a null episode.
              _tmpEpisodeLast = _collectionEpisodeLast.get(_tmpKey_1);
              _item = new ContentWithEpisodes(_tmpContent,_tmpEpisodeLast);
              _result.add(_item);
            }
            // Success is marked only after both reads finish. An exception while building rows
            // skips it, and endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No externally supplied type converters are needed, since this class creates its own
  // DataConverter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each null value in _map with the DbEpisodeLast whose episodeId equals the key. Keys
  // with no matching row stay null.
  private void __fetchRelationshipepisodeAsDbEpisodeLast(
      @NonNull final LongSparseArray<DbEpisodeLast> _map) {
    // An empty map means no content row was read, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite allows at most 999 bound parameters per statement, so larger key sets are fetched in chunks
    if (_map.size() > 999) {
      // RelationUtil splits the keys into batches of at most 999 and calls this method once per
      // batch, copying the results back into _map. For example, 2500 keys become batches of 999,
      // 999 and 502.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipepisodeAsDbEpisodeLast(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The lookup matches by episodeId alone, without filtering by language or region.
    _stringBuilder.append("SELECT `episodeId`,`episodeTitle`,`useType`,`episodeNumber` FROM `episode_table` WHERE `episodeId` IN (");
    final int _inputSize = _map.size();
    // One placeholder is appended per key, so 3 keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order starting at index 1. For example, keys 12 and 40
    // produce IN (?,?) with 12 at index 1 and 40 at index 2.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is absent. In that case the method returns and
      // every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "episodeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the SELECT list: episodeId, episodeTitle, useType, episodeNumber.
      final int _cursorIndexOfEpisodeId = 0;
      final int _cursorIndexOfEpisodeTitle = 1;
      final int _cursorIndexOfUseType = 2;
      final int _cursorIndexOfEpisodeNumber = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys already in the map are filled. When several episode rows share one episodeId,
        // each overwrites the previous, and the last row read wins.
        if (_map.containsKey(_tmpKey)) {
          final DbEpisodeLast _item_1;
          final long _tmpEpisodeId;
          _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
          final String _tmpEpisodeTitle;
          if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
            _tmpEpisodeTitle = null;
          } else {
            _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
          }
          final String _tmpUseType;
          if (_cursor.isNull(_cursorIndexOfUseType)) {
            _tmpUseType = null;
          } else {
            _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
          }
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          _item_1 = new DbEpisodeLast(_tmpEpisodeId,_tmpEpisodeTitle,_tmpUseType,_tmpEpisodeNumber);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed here. The query object is not released in this method.
      _cursor.close();
    }
  }
}
