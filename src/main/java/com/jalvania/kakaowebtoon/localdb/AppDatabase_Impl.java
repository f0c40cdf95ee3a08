/*
 * Builds and checks the app's Room database. createOpenHelper wraps a RoomOpenHelper delegate
 * whose callbacks create six tables and Room's master row, drop those tables on destructive
 * migration, record the open database, start invalidation tracking, and check every table against
 * its expected TableInfo after a migration. createInvalidationTracker names the same six tables
 * for change notification. clearAllTables empties them in one transaction. Each DAO getter builds
 * its _Impl on first call under double-checked locking on this instance, so one DAO object is
 * shared per database.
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
import com.jalvania.kakaowebtoon.localdb.dao.ContentDao;
import com.jalvania.kakaowebtoon.localdb.dao.ContentDao_Impl;
import com.jalvania.kakaowebtoon.localdb.dao.ContentSettingDao;
import com.jalvania.kakaowebtoon.localdb.dao.ContentSettingDao_Impl;
import com.jalvania.kakaowebtoon.localdb.dao.DbMediaFileDao;
import com.jalvania.kakaowebtoon.localdb.dao.DbMediaFileDao_Impl;
import com.jalvania.kakaowebtoon.localdb.dao.DownloadEpisodeDao;
import com.jalvania.kakaowebtoon.localdb.dao.DownloadEpisodeDao_Impl;
import com.jalvania.kakaowebtoon.localdb.dao.SearchRecentDao;
import com.jalvania.kakaowebtoon.localdb.dao.SearchRecentDao_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (version 7). The tables are the ones the DAO _Impl classes and the
 * migrations write and read; DAOs are made once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO created inside a getter's lock is seen fully built by threads that read
  // the field without locking. Null until the first getter call; the four fields below follow the
  // same rule.
  private volatile ContentDao _contentDao;

  private volatile SearchRecentDao _searchRecentDao;

  private volatile DownloadEpisodeDao _downloadEpisodeDao;

  private volatile DbMediaFileDao _dbMediaFileDao;

  private volatile ContentSettingDao _contentSettingDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares the delegate's version number with the version stored in the file to
    // choose between creating, migrating or simply opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The primary key is the pair (contentId, region), so the same contentId stored for two
        // regions gives two separate rows. lastEpisodeId and adultCheckDateTime default to 0.
        // Those defaults must also appear as "0" in onValidateSchema, or a migrated table fails
        // the check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `content_table` (`contentId` INTEGER NOT NULL, `region` TEXT NOT NULL, `title` TEXT NOT NULL, `contentImageUrl` TEXT, `titleImageUrl` TEXT, `bgImageUrl` TEXT, `bgColor` INTEGER NOT NULL, `badgeList` TEXT, `language` TEXT, `lastEpisodeId` INTEGER NOT NULL DEFAULT 0, `lastReadDate` INTEGER, `adult` INTEGER NOT NULL, `ageLimit` INTEGER NOT NULL, `seoId` TEXT, `updateDate` INTEGER NOT NULL, `adultCheckDateTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`contentId`, `region`))");
        // Composite index with language first, so it serves lookups by language, optionally
        // narrowed or ordered by lastReadDate.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_table_language_lastReadDate` ON `content_table` (`language`, `lastReadDate`)");
        // Keyed by (episodeId, region) like content_table. contentId is a plain column, so the
        // episodes of one content are found through the index below rather than through the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `episode_table` (`episodeId` INTEGER NOT NULL, `region` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `episodeTitle` TEXT, `contentImageUrl` TEXT, `aid` TEXT, `zid` TEXT, `fileCount` INTEGER NOT NULL, `position` INTEGER NOT NULL, `episodeSize` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `isAlive` INTEGER NOT NULL, `language` TEXT, `readDate` INTEGER, `downloadDate` INTEGER, `expireDate` INTEGER, `purchasedDateTime` INTEGER, `serialStartDateTime` INTEGER, `isViewedEpisode` INTEGER NOT NULL, `readable` INTEGER NOT NULL, `seasonEpisodeNo` INTEGER NOT NULL, `seasonNo` INTEGER NOT NULL, `seoId` TEXT, `status` TEXT, `useType` TEXT, `useTypeImageKey` TEXT, `bgm` TEXT, `externalVideoKey` TEXT, `externalVideoFrom` TEXT, `externalVideoLocation` TEXT, `defaultView` TEXT, `adult` INTEGER NOT NULL, `ageLimit` INTEGER NOT NULL, `hasMargin` INTEGER NOT NULL, `scrollView` INTEGER NOT NULL, `turningPageDirection` INTEGER NOT NULL, `turningPageView` INTEGER NOT NULL, `historySync` INTEGER NOT NULL, `loginHistory` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, PRIMARY KEY(`episodeId`, `region`))");
        // Leading columns are language, then contentId; queries that filter on both can use this
        // index's prefix.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_table_language_contentId_readDate_downloadDate` ON `episode_table` (`language`, `contentId`, `readDate`, `downloadDate`)");
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so a deleted
        // keyword's id is never given to a later insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_recent_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL, `createDate` INTEGER NOT NULL)");
        // Uses the same (episodeId, region) key as episode_table, so one episode in one region
        // yields at most one downloaded row. userId is NOT NULL with no default, so every insert
        // must supply it. totalCountInWebtoon and positionInWebtoon default to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_episode_table` (`episodeId` INTEGER NOT NULL, `region` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `title` TEXT NOT NULL, `episodeTitle` TEXT, `contentImageUrl` TEXT, `contentEpisodeImageUrl` TEXT, `downloadPath` TEXT, `titleImageUrl` TEXT, `bgImageUrl` TEXT, `defaultView` TEXT, `scrollView` INTEGER NOT NULL, `turningPageView` INTEGER NOT NULL, `turningPageDirection` INTEGER NOT NULL, `hasMargin` INTEGER NOT NULL, `bgColor` INTEGER NOT NULL, `badgeMap` TEXT, `episodeNumber` INTEGER NOT NULL, `isAlive` INTEGER NOT NULL, `language` TEXT, `bgm` TEXT, `downloadDate` INTEGER, `expireDate` INTEGER, `purchasedDateTime` INTEGER, `serialStartDateTime` INTEGER, `readable` INTEGER NOT NULL, `read` INTEGER NOT NULL, `seoId` TEXT, `status` TEXT, `useType` TEXT, `useTypeImageKey` TEXT, `adult` INTEGER NOT NULL, `ageLimit` INTEGER NOT NULL, `externalVideoFrom` TEXT, `externalVideoKey` TEXT, `externalVideoLocation` TEXT, `downloadStatus` INTEGER, `updateDate` INTEGER NOT NULL, `fileCount` INTEGER NOT NULL, `aid` TEXT, `zid` TEXT, `reserveDelete` INTEGER NOT NULL, `userId` TEXT NOT NULL, `totalCountInWebtoon` INTEGER NOT NULL DEFAULT 0, `positionInWebtoon` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`episodeId`, `region`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloaded_episode_table_language_contentId_episodeId` ON `downloaded_episode_table` (`language`, `contentId`, `episodeId`)");
        // Keyed by (region, filePath): each stored file path appears once per region. episodeId is
        // not in the key, so many media rows share one episode. For example, two page files of
        // episode 5 in one region differ only by filePath.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_episode_media_table` (`contentId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `region` TEXT NOT NULL, `imageHeight` INTEGER NOT NULL, `imageWidth` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `folderPath` TEXT NOT NULL, `language` TEXT, PRIMARY KEY(`region`, `filePath`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloaded_episode_media_table_language_episodeId` ON `downloaded_episode_media_table` (`language`, `episodeId`)");
        // One settings row per (contentId, region). initialTabPosition defaults to 0, while
        // sortType and listType must be given on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `content_setting_table` (`region` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `sortType` INTEGER NOT NULL, `viewerType` TEXT, `initialTabPosition` INTEGER NOT NULL DEFAULT 0, `listType` INTEGER NOT NULL, PRIMARY KEY(`contentId`, `region`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_setting_table_languageCode` ON `content_setting_table` (`languageCode`)");
        // Room's own bookkeeping table. The identity hash written next is the same string literal
        // as the first hash passed to RoomOpenHelper below; if they ever differ, a later open
        // fails Room's integrity check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under that id, so writing it again overwrites the
        // row instead of failing.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b76ab6ce14a3bfd7ef1eaff8e3ec63c1')");
      }

      // Drops the six app tables but leaves room_master_table in place. Room calls this when it
      // falls back to rebuilding the schema, and then recreates the tables with createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `content_table`");
        db.execSQL("DROP TABLE IF EXISTS `episode_table`");
        db.execSQL("DROP TABLE IF EXISTS `search_recent_table`");
        db.execSQL("DROP TABLE IF EXISTS `downloaded_episode_table`");
        db.execSQL("DROP TABLE IF EXISTS `downloaded_episode_media_table`");
        db.execSQL("DROP TABLE IF EXISTS `content_setting_table`");
        // Read into a local once; it is null when no callbacks were registered, in which case
        // nothing is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback hears about the destructive migration only after all six
            // tables are gone.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file is first created; the callbacks added on the builder (for
        // example the search history trigger) run here.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        // createAllTables has already run by this point, so these callbacks see all six tables and
        // may write to them.
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before anything else so that the invalidation tracker and the callbacks that
        // follow work with this open database.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection before the user callbacks run.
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
        // DBUtil drops the triggers Room uses to keep FTS tables in sync, so migrations start
        // without them. None of the six tables created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is recreated after migration, matching the fact that no FTS table exists whose
      // triggers would need restoring.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * After a migration the tables must match what createAllTables makes, else opening fails.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each TableInfo.Column gives the name, SQL type, NOT NULL flag, position in the primary
        // key (0 when outside it) and default value. For content_table, contentId at position 1
        // and region at 2 match PRIMARY KEY(contentId, region). A migration that gets any of these
        // values wrong makes the equals test below fail.
        final HashMap<String, TableInfo.Column> _columnsContentTable = new HashMap<String, TableInfo.Column>(16);
        _columnsContentTable.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("region", new TableInfo.Column("region", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("contentImageUrl", new TableInfo.Column("contentImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("titleImageUrl", new TableInfo.Column("titleImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("bgImageUrl", new TableInfo.Column("bgImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("bgColor", new TableInfo.Column("bgColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("badgeList", new TableInfo.Column("badgeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the text "0", the literal SQLite reports for DEFAULT 0. A
        // column added by migration with DEFAULT 0 matches; one added without a default does not.
        _columnsContentTable.put("lastEpisodeId", new TableInfo.Column("lastEpisodeId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("lastReadDate", new TableInfo.Column("lastReadDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("adult", new TableInfo.Column("adult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("ageLimit", new TableInfo.Column("ageLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("seoId", new TableInfo.Column("seoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("adultCheckDateTime", new TableInfo.Column("adultCheckDateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Capacity 0 because content_table declares no foreign keys; the set read back from the
        // file must be empty too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentTable = new HashSet<TableInfo.Index>(1);
        // Each index entry records its name, uniqueness (false here), columns and sort orders, and
        // all of these must match the CREATE INDEX statement exactly.
        _indicesContentTable.add(new TableInfo.Index("index_content_table_language_lastReadDate", false, Arrays.asList("language", "lastReadDate"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoContentTable = new TableInfo("content_table", _columnsContentTable, _foreignKeysContentTable, _indicesContentTable);
        // Reads the columns, foreign keys and indices the file actually has for this table.
        final TableInfo _existingContentTable = TableInfo.read(db, "content_table");
        // The first table that differs ends validation. Its message holds both the expected and
        // the found description, and the tables after it are not checked.
        if (!_infoContentTable.equals(_existingContentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "content_table(com.jalvania.kakaowebtoon.localdb).\n"
                  + " Expected:\n" + _infoContentTable + "\n"
                  + " Found:\n" + _existingContentTable);
        }
        // Capacity 40 matches the column count of episode_table. As with content_table, episodeId
        // and region carry key positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsEpisodeTable = new HashMap<String, TableInfo.Column>(40);
        _columnsEpisodeTable.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("region", new TableInfo.Column("region", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("contentImageUrl", new TableInfo.Column("contentImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("zid", new TableInfo.Column("zid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("fileCount", new TableInfo.Column("fileCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("episodeSize", new TableInfo.Column("episodeSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("isAlive", new TableInfo.Column("isAlive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("readDate", new TableInfo.Column("readDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("downloadDate", new TableInfo.Column("downloadDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("expireDate", new TableInfo.Column("expireDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("purchasedDateTime", new TableInfo.Column("purchasedDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("serialStartDateTime", new TableInfo.Column("serialStartDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("isViewedEpisode", new TableInfo.Column("isViewedEpisode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("readable", new TableInfo.Column("readable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("seasonEpisodeNo", new TableInfo.Column("seasonEpisodeNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("seasonNo", new TableInfo.Column("seasonNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("seoId", new TableInfo.Column("seoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("useType", new TableInfo.Column("useType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("useTypeImageKey", new TableInfo.Column("useTypeImageKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("bgm", new TableInfo.Column("bgm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("externalVideoKey", new TableInfo.Column("externalVideoKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("externalVideoFrom", new TableInfo.Column("externalVideoFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("externalVideoLocation", new TableInfo.Column("externalVideoLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("defaultView", new TableInfo.Column("defaultView", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("adult", new TableInfo.Column("adult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("ageLimit", new TableInfo.Column("ageLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("hasMargin", new TableInfo.Column("hasMargin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("scrollView", new TableInfo.Column("scrollView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("turningPageDirection", new TableInfo.Column("turningPageDirection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("turningPageView", new TableInfo.Column("turningPageView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("historySync", new TableInfo.Column("historySync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("loginHistory", new TableInfo.Column("loginHistory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeTable.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so a migration must not add any to this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisodeTable = new HashSet<TableInfo.Index>(1);
        // Four ascending columns in the CREATE INDEX order: language, contentId, readDate,
        // downloadDate. The same columns in another order would count as a different index and
        // fail the comparison.
        _indicesEpisodeTable.add(new TableInfo.Index("index_episode_table_language_contentId_readDate_downloadDate", false, Arrays.asList("language", "contentId", "readDate", "downloadDate"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoEpisodeTable = new TableInfo("episode_table", _columnsEpisodeTable, _foreignKeysEpisodeTable, _indicesEpisodeTable);
        final TableInfo _existingEpisodeTable = TableInfo.read(db, "episode_table");
        if (!_infoEpisodeTable.equals(_existingEpisodeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "episode_table(com.jalvania.kakaowebtoon.localdb).\n"
                  + " Expected:\n" + _infoEpisodeTable + "\n"
                  + " Found:\n" + _existingEpisodeTable);
        }
        // Three columns, with id alone as the primary key and no indices, so a migrated
        // search_recent_table carrying an extra index would not match.
        final HashMap<String, TableInfo.Column> _columnsSearchRecentTable = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchRecentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRecentTable.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRecentTable.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchRecentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchRecentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchRecentTable = new TableInfo("search_recent_table", _columnsSearchRecentTable, _foreignKeysSearchRecentTable, _indicesSearchRecentTable);
        final TableInfo _existingSearchRecentTable = TableInfo.read(db, "search_recent_table");
        if (!_infoSearchRecentTable.equals(_existingSearchRecentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_recent_table(com.jalvania.kakaowebtoon.localdb).\n"
                  + " Expected:\n" + _infoSearchRecentTable + "\n"
                  + " Found:\n" + _existingSearchRecentTable);
        }
        // Forty-five columns. totalCountInWebtoon and positionInWebtoon are the only ones with an
        // expected default, "0".
        final HashMap<String, TableInfo.Column> _columnsDownloadedEpisodeTable = new HashMap<String, TableInfo.Column>(45);
        _columnsDownloadedEpisodeTable.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("region", new TableInfo.Column("region", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("contentImageUrl", new TableInfo.Column("contentImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("contentEpisodeImageUrl", new TableInfo.Column("contentEpisodeImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("downloadPath", new TableInfo.Column("downloadPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("titleImageUrl", new TableInfo.Column("titleImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("bgImageUrl", new TableInfo.Column("bgImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("defaultView", new TableInfo.Column("defaultView", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("scrollView", new TableInfo.Column("scrollView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("turningPageView", new TableInfo.Column("turningPageView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("turningPageDirection", new TableInfo.Column("turningPageDirection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("hasMargin", new TableInfo.Column("hasMargin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("bgColor", new TableInfo.Column("bgColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("badgeMap", new TableInfo.Column("badgeMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("isAlive", new TableInfo.Column("isAlive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("bgm", new TableInfo.Column("bgm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("downloadDate", new TableInfo.Column("downloadDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("expireDate", new TableInfo.Column("expireDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("purchasedDateTime", new TableInfo.Column("purchasedDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("serialStartDateTime", new TableInfo.Column("serialStartDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("readable", new TableInfo.Column("readable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("seoId", new TableInfo.Column("seoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("useType", new TableInfo.Column("useType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("useTypeImageKey", new TableInfo.Column("useTypeImageKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("adult", new TableInfo.Column("adult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("ageLimit", new TableInfo.Column("ageLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("externalVideoFrom", new TableInfo.Column("externalVideoFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("externalVideoKey", new TableInfo.Column("externalVideoKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("externalVideoLocation", new TableInfo.Column("externalVideoLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // downloadStatus is expected to be nullable (notNull false), while readable and read are
        // NOT NULL; a migration must keep that split.
        _columnsDownloadedEpisodeTable.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("fileCount", new TableInfo.Column("fileCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("zid", new TableInfo.Column("zid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("reserveDelete", new TableInfo.Column("reserveDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userId must be NOT NULL TEXT with no default in the found table as well.
        _columnsDownloadedEpisodeTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("totalCountInWebtoon", new TableInfo.Column("totalCountInWebtoon", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeTable.put("positionInWebtoon", new TableInfo.Column("positionInWebtoon", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadedEpisodeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadedEpisodeTable = new HashSet<TableInfo.Index>(1);
        // The three index columns language, contentId, episodeId must appear in this order, each
        // ascending.
        _indicesDownloadedEpisodeTable.add(new TableInfo.Index("index_downloaded_episode_table_language_contentId_episodeId", false, Arrays.asList("language", "contentId", "episodeId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoDownloadedEpisodeTable = new TableInfo("downloaded_episode_table", _columnsDownloadedEpisodeTable, _foreignKeysDownloadedEpisodeTable, _indicesDownloadedEpisodeTable);
        final TableInfo _existingDownloadedEpisodeTable = TableInfo.read(db, "downloaded_episode_table");
        if (!_infoDownloadedEpisodeTable.equals(_existingDownloadedEpisodeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "downloaded_episode_table(com.jalvania.kakaowebtoon.localdb).\n"
                  + " Expected:\n" + _infoDownloadedEpisodeTable + "\n"
                  + " Found:\n" + _existingDownloadedEpisodeTable);
        }
        // Here region holds key position 1 and filePath position 2, matching PRIMARY KEY(region,
        // filePath). contentId and episodeId are NOT NULL but sit outside the key.
        final HashMap<String, TableInfo.Column> _columnsDownloadedEpisodeMediaTable = new HashMap<String, TableInfo.Column>(8);
        _columnsDownloadedEpisodeMediaTable.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeMediaTable.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeMediaTable.put("region", new TableInfo.Column("region", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeMediaTable.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeMediaTable.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeMediaTable.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeMediaTable.put("folderPath", new TableInfo.Column("folderPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedEpisodeMediaTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadedEpisodeMediaTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadedEpisodeMediaTable = new HashSet<TableInfo.Index>(1);
        // Two ascending columns, language then episodeId, as in the CREATE INDEX statement.
        _indicesDownloadedEpisodeMediaTable.add(new TableInfo.Index("index_downloaded_episode_media_table_language_episodeId", false, Arrays.asList("language", "episodeId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDownloadedEpisodeMediaTable = new TableInfo("downloaded_episode_media_table", _columnsDownloadedEpisodeMediaTable, _foreignKeysDownloadedEpisodeMediaTable, _indicesDownloadedEpisodeMediaTable);
        final TableInfo _existingDownloadedEpisodeMediaTable = TableInfo.read(db, "downloaded_episode_media_table");
        if (!_infoDownloadedEpisodeMediaTable.equals(_existingDownloadedEpisodeMediaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "downloaded_episode_media_table(com.jalvania.kakaowebtoon.localdb).\n"
                  + " Expected:\n" + _infoDownloadedEpisodeMediaTable + "\n"
                  + " Found:\n" + _existingDownloadedEpisodeMediaTable);
        }
        final HashMap<String, TableInfo.Column> _columnsContentSettingTable = new HashMap<String, TableInfo.Column>(7);
        // The put order differs from the key order. region is listed first but has key position 2,
        // and contentId has position 1, which is what PRIMARY KEY(contentId, region) needs. The
        // map ignores insertion order; only the position numbers count.
        _columnsContentSettingTable.put("region", new TableInfo.Column("region", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentSettingTable.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentSettingTable.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentSettingTable.put("sortType", new TableInfo.Column("sortType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentSettingTable.put("viewerType", new TableInfo.Column("viewerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentSettingTable.put("initialTabPosition", new TableInfo.Column("initialTabPosition", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContentSettingTable.put("listType", new TableInfo.Column("listType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentSettingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentSettingTable = new HashSet<TableInfo.Index>(1);
        // A single-column index on languageCode; a non-unique flag is expected.
        _indicesContentSettingTable.add(new TableInfo.Index("index_content_setting_table_languageCode", false, Arrays.asList("languageCode"), Arrays.asList("ASC")));
        final TableInfo _infoContentSettingTable = new TableInfo("content_setting_table", _columnsContentSettingTable, _foreignKeysContentSettingTable, _indicesContentSettingTable);
        final TableInfo _existingContentSettingTable = TableInfo.read(db, "content_setting_table");
        if (!_infoContentSettingTable.equals(_existingContentSettingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "content_setting_table(com.jalvania.kakaowebtoon.localdb).\n"
                  + " Expected:\n" + _infoContentSettingTable + "\n"
                  + " Found:\n" + _existingContentSettingTable);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b76ab6ce14a3bfd7ef1eaff8e3ec63c1", "60858886173eacc73adb2bd6785fe2e1");
    // The database file takes its name from the Room configuration, and the RoomOpenHelper built
    // above receives every create, open and migration event.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite helper implementation backs the
    // database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only the six named tables
    // directly. A table left off this list would never notify its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content_table", "episode_table", "search_recent_table", "downloaded_episode_table", "downloaded_episode_media_table", "content_setting_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six DELETEs commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls all of them back.
      super.beginTransaction();
      // Deletes rows but keeps the tables, indices and master row, so the schema and the identity
      // hash stay valid.
      _db.execSQL("DELETE FROM `content_table`");
      _db.execSQL("DELETE FROM `episode_table`");
      _db.execSQL("DELETE FROM `search_recent_table`");
      _db.execSQL("DELETE FROM `downloaded_episode_table`");
      _db.execSQL("DELETE FROM `downloaded_episode_media_table`");
      _db.execSQL("DELETE FROM `content_setting_table`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs after success and failure alike, so the checkpoint and the possible
      // VACUUM also follow a rolled-back clear.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this method was called within an outer
      // transaction, the file is left unvacuumed.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its generated _Impl declares it needs, so
    // Room can check that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchRecentDao.class, SearchRecentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadEpisodeDao.class, DownloadEpisodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DbMediaFileDao.class, DbMediaFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentSettingDao.class, ContentSettingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so moving from an older schema version relies on migrations
    // added to the builder or on destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Builds one ContentDao_Impl on the first call and returns that same object afterwards, using
  // double-checked locking on this database instance.
  @Override
  public ContentDao getContentDao() {
    // The fast path reads the volatile field without locking, so only the earliest callers ever
    // take the lock.
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first test and taking the lock. Without this check, two instances could exist.
        if(_contentDao == null) {
          // Built with this database so that the DAO runs its statements through it.
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  // Same double-checked creation as getContentDao, keeping one SearchRecentDao_Impl per database.
  @Override
  public SearchRecentDao getSearchRecentDao() {
    if (_searchRecentDao != null) {
      return _searchRecentDao;
    } else {
      synchronized(this) {
        if(_searchRecentDao == null) {
          _searchRecentDao = new SearchRecentDao_Impl(this);
        }
        return _searchRecentDao;
      }
    }
  }

  // Same double-checked creation, keeping one DownloadEpisodeDao_Impl per database.
  @Override
  public DownloadEpisodeDao getDownloadEpisodeDao() {
    if (_downloadEpisodeDao != null) {
      return _downloadEpisodeDao;
    } else {
      synchronized(this) {
        if(_downloadEpisodeDao == null) {
          _downloadEpisodeDao = new DownloadEpisodeDao_Impl(this);
        }
        return _downloadEpisodeDao;
      }
    }
  }

  // Lazily builds one DbMediaFileDao_Impl, using the same double-checked locking as the other
  // getters.
  @Override
  public DbMediaFileDao getDownloadMediaFileDao() {
    if (_dbMediaFileDao != null) {
      return _dbMediaFileDao;
    } else {
      synchronized(this) {
        if(_dbMediaFileDao == null) {
          _dbMediaFileDao = new DbMediaFileDao_Impl(this);
        }
        return _dbMediaFileDao;
      }
    }
  }

  // Same double-checked creation, keeping one ContentSettingDao_Impl per database.
  @Override
  public ContentSettingDao getContentSettingDao() {
    if (_contentSettingDao != null) {
      return _contentSettingDao;
    } else {
      synchronized(this) {
        if(_contentSettingDao == null) {
          _contentSettingDao = new ContentSettingDao_Impl(this);
        }
        return _contentSettingDao;
      }
    }
  }
}
