/*
 * Defines the app's main Room database, which holds six entity tables reached through five DAOs,
 * and gives one shared instance per process. getInstance builds that instance once, either in
 * memory or backed by a file. The file-backed builder registers a creation callback and a chain of
 * migrations, so an older on-disk schema from version 1 onward can be upgraded step by step to
 * DB_VERSION. The in-memory builder attaches neither; it only allows main-thread queries.
 * DB_VERSION, the entity list and the migration chain must be changed together.
 */
package com.jalvania.kakaowebtoon.localdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalvania.kakaowebtoon.localdb.dao.ContentDao
import com.jalvania.kakaowebtoon.localdb.dao.ContentSettingDao
import com.jalvania.kakaowebtoon.localdb.dao.DbMediaFileDao
import com.jalvania.kakaowebtoon.localdb.dao.DownloadEpisodeDao
import com.jalvania.kakaowebtoon.localdb.dao.SearchRecentDao
import com.jalvania.kakaowebtoon.localdb.entity.DbContent
import com.jalvania.kakaowebtoon.localdb.entity.DbContentSetting
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisode
import com.jalvania.kakaowebtoon.localdb.entity.DbMediaFile
import com.jalvania.kakaowebtoon.localdb.entity.DbSearchRecent
import com.obnevik.kakaowebtoon.env.common.KWRegion

/**
 * exportSchema = false means Room writes no schema file. The file-backed builder has no
 * destructive fallback, so raising DB_VERSION needs a matching Migration registered in build, or
 * opening an older file fails.
 */
@Database(
    entities = [DbContent::class,
        DbEpisode::class, DbSearchRecent::class, DbDownloadEpisode::class, DbMediaFile::class, DbContentSetting::class],
    version = AppDatabase.DB_VERSION,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room's generated subclass supplies these DAO getters.
     */
    abstract val contentDao: ContentDao
    abstract val searchRecentDao: SearchRecentDao
    abstract val downloadEpisodeDao: DownloadEpisodeDao
    abstract val downloadMediaFileDao: DbMediaFileDao
    abstract val contentSettingDao: ContentSettingDao

    companion object {
        const val TAG = "AppDatabase"
        const val DB_VERSION = 7
        /**
         * Column types, nullability and primary keys here must match the entities exactly, because
         * Room checks the migrated schema against them. Downloaded episodes are keyed by
         * (episodeId, region). Media files are keyed by (region, filePath), so the same path in
         * two regions makes two rows.
         */
        private val MIGRATION_1_TO_2 = object: Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_episode_table` (`episodeId` INTEGER NOT NULL, `region` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `title` TEXT NOT NULL, `episodeTitle` TEXT, `contentImageUrl` TEXT, `contentEpisodeImageUrl` TEXT, `downloadPath` TEXT, `titleImageUrl` TEXT, `bgImageUrl` TEXT, `defaultView` TEXT, `scrollView` INTEGER NOT NULL, `turningPageView` INTEGER NOT NULL, `turningPageDirection` INTEGER NOT NULL, `hasMargin` INTEGER NOT NULL, `bgColor` INTEGER NOT NULL, `badgeMap` TEXT, `episodeNumber` INTEGER NOT NULL, `isAlive` INTEGER NOT NULL, `language` TEXT, `bgm` TEXT, `downloadDate` INTEGER, `expireDate` INTEGER, `purchasedDateTime` INTEGER, `serialStartDateTime` INTEGER, `readable` INTEGER NOT NULL, `read` INTEGER NOT NULL, `seoId` TEXT, `status` TEXT, `useType` TEXT, `useTypeImageKey` TEXT, `adult` INTEGER NOT NULL, `ageLimit` INTEGER NOT NULL, `externalVideoFrom` TEXT, `externalVideoKey` TEXT, `externalVideoLocation` TEXT, `downloadStatus` INTEGER, `updateDate` INTEGER NOT NULL, `fileCount` INTEGER NOT NULL, `aid` TEXT, `zid` TEXT, `reserveDelete` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`episodeId`, `region`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloaded_episode_table_contentId_region_episodeId` ON `downloaded_episode_table` (`contentId`, `region`, `episodeId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_episode_media_table` (`contentId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `region` TEXT NOT NULL, `imageHeight` INTEGER NOT NULL, `imageWidth` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `folderPath` TEXT NOT NULL, PRIMARY KEY(`region`, `filePath`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloaded_episode_media_table_region_episodeId` ON `downloaded_episode_media_table` (`region`, `episodeId`)");
            }
        }
        /**
         * Adds per-content settings, with one row per (contentId, region).
         */
        private val MIGRATION_2_TO_3 = object: Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `content_setting_table` (`region` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `listType` INTEGER NOT NULL, `sortType` INTEGER NOT NULL, PRIMARY KEY(`contentId`, `region`))");
            }
        }
        private val MIGRATION_3_TO_4 = object: Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite needs a default to add a NOT NULL column, so rows that already exist get
                // 0 for both new columns.
                db.execSQL("ALTER TABLE `downloaded_episode_table` ADD COLUMN totalCountInWebtoon INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE `downloaded_episode_table` ADD COLUMN positionInWebtoon INTEGER DEFAULT 0 NOT NULL")
            }
        }
        private val MIGRATION_4_TO_5 = object: Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // viewerType is nullable, so existing rows simply get NULL.
                db.execSQL("ALTER TABLE `content_setting_table` ADD COLUMN viewerType TEXT")
            }
        }

        /**
         * Adds two columns, then replaces the region-based indexes with language-based ones. Each
         * old index is dropped before its replacement is created. The new names follow Room's
         * index_<table>_<columns> pattern so they match the entities' declared indexes.
         */
        private val MIGRATION_5_TO_6 = object: Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `content_setting_table` ADD COLUMN initialTabPosition INTEGER DEFAULT 0 NOT NULL")
                // Media rows that exist at upgrade time keep a NULL language until the 6→7 step
                // fills them in.
                db.execSQL("ALTER TABLE `downloaded_episode_media_table` ADD COLUMN language TEXT")

                db.execSQL("DROP INDEX `index_downloaded_episode_media_table_region_episodeId`")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloaded_episode_media_table_language_episodeId` ON `downloaded_episode_media_table`(`language`, `episodeId`)")

                db.execSQL("DROP INDEX `index_content_table_lastReadDate`")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_table_language_lastReadDate` ON `content_table`(`language`, `lastReadDate`)")

                db.execSQL("DROP INDEX `index_episode_table_contentId_readDate_downloadDate`")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_table_language_contentId_readDate_downloadDate` ON `episode_table`(`language`, `contentId`, `readDate`, `downloadDate`)")

                db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_setting_table_languageCode` ON `content_setting_table`(`languageCode`)")

                db.execSQL("DROP INDEX `index_downloaded_episode_table_contentId_region_episodeId`")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloaded_episode_table_language_contentId_episodeId` ON `downloaded_episode_table`(`language`, `contentId`, `episodeId`)")
            }
        }
        private val MIGRATION_6_TO_7 = object: Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Backfills only the media rows whose language is still NULL, using whatever
                // KWRegion.getMainLanguage() returns when the migration runs. Rows that already
                // have a language are left unchanged.
                db.execSQL("UPDATE `downloaded_episode_media_table` SET language = '${KWRegion.getMainLanguage()}' WHERE language IS NULL")
            }
        }
        /**
         * onCreate runs only when Room first creates the database file, not when it migrates an
         * existing one.
         */
        private val CREATE_CALLBACK = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)

                // search recent item limit 10
                db.execSQL("Create Trigger IF NOT EXISTS Trigr_Limit_Search_Recent \n" +
                        "AFTER Insert On search_recent_table \n" +
                        "   BEGIN \n" +
                        "       DELETE from search_recent_table\n" +
                        "       where id NOT in (select id from search_recent_table order by createDate DESC limit 10);   END")
            }
        }
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * The file-backed path uses applicationContext, so the long-lived singleton does not hold
         * a shorter-lived context. The in-memory path skips the callback, so its search table has
         * no size-limit trigger.
         */
        private fun build(context: Context, inMemory: Boolean): AppDatabase {
            return (if (inMemory) {
                Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
                    .allowMainThreadQueries()
            } else {
                Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "kakaowebtoon_a.db")
                    .addCallback(CREATE_CALLBACK)
                    .addMigrations(MIGRATION_1_TO_2)
                    .addMigrations(MIGRATION_2_TO_3)
                    .addMigrations(MIGRATION_3_TO_4)
                    .addMigrations(MIGRATION_4_TO_5)
                    .addMigrations(MIGRATION_5_TO_6)
                    .addMigrations(MIGRATION_6_TO_7)
            }).build()
        }

        /**
         * This is double-checked locking. The outer check skips the lock once the instance exists,
         * and the inner check stops two racing threads from each building one. inMemory only
         * matters on the first call; later calls return the existing instance whatever they pass.
         */
        fun getInstance(context: Context, inMemory : Boolean = false): AppDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = build(context, inMemory)
                    }
                }
            }
            // By this point INSTANCE was either already set or assigned under the lock, and
            // nothing shown resets it to null.
            return INSTANCE!!
        }
    }
}
