/*
 * Declares the Room data access for the content and episode tables, with Room supplying the bodies
 * from the annotations. Content rows keep the last read episode and date per content and language;
 * episode rows keep read position, viewed flag and sync flags. Most reads and writes are matched
 * on an id plus a language string, so the same content can hold separate rows per language. The
 * history reads treat a `lastReadDate` or `readDate` of 0 as unread, which is the value the clear
 * methods write.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.jalvania.kakaowebtoon.localdb.entity.ContentWithEpisodes;
import com.jalvania.kakaowebtoon.localdb.entity.DbContent;
import com.jalvania.kakaowebtoon.localdb.entity.DbContentUpdate;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisode;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeCipherKey;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeReadHistory;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeUpdate;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeViewPosition;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class ContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(@NotNull DbContent content);

    /**
     * Under Room's IGNORE strategy, a conflicting row is left unchanged and the returned row id is
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insertIgnore(@NotNull DbContent content);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(@NotNull DbEpisode episode);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insertIgnore(@NotNull List<DbEpisode> episodes);

    /**
     * Writes only the columns present in `DbEpisodeUpdate` onto the `DbEpisode` row with the same
     * primary key; returns the number of rows changed.
     */
    @Update(entity = DbEpisode.class)
    public abstract int updateEpisode (@NotNull DbEpisodeUpdate dbEpisodeUpdate);

    @Update(entity = DbContent.class)
    public abstract int updateContent (@NotNull DbContentUpdate dbContent);

    @Transaction
    @Query("SELECT contentId, region, title, contentImageUrl, titleImageUrl, bgImageUrl, bgColor, badgeList, language, lastEpisodeId, lastReadDate, adult FROM content_table WHERE lastReadDate > 0 AND language = :language ORDER BY lastReadDate DESC")
    public abstract @NotNull Single<List<ContentWithEpisodes>> selectReadHistoryContent (@NotNull String language);

    /**
     * Room's `Single` fails with an empty-result error when no episode matches, instead of
     * emitting null.
     */
    @Query("SELECT * FROM episode_table WHERE contentId = :contentId AND language = :language AND isViewedEpisode = 1 AND readDate > 0 ORDER BY readDate DESC Limit 1")
    public abstract @NotNull Single<DbEpisode> selectLatestReadEpisode (long contentId, @NotNull String language);

    /**
     * Marks one episode as viewed and stores its position, read time and both flags; the booleans
     * are stored as integers, which the queries here compare with 1.
     */
    @Query("UPDATE episode_table SET isViewedEpisode = 1, position = :position, readDate = :date, loginHistory = :isLogin, historySync = :historySync WHERE episodeId = :episodeId AND language = :language")
    public abstract @NotNull Single<Integer> updateEpisodeReadHistory(long episodeId, int position, long date, @NotNull String language, boolean isLogin, boolean historySync);

    @Query("UPDATE content_table SET lastEpisodeId = :episodeId, lastReadDate = :date WHERE contentId = :contentId AND language = :language")
    public abstract @NotNull Single<Integer> updateContentReadHistory(long contentId, long episodeId, long date, @NotNull String language);

    @Query("UPDATE content_table SET adultCheckDateTime = :adultCheckDateTime WHERE contentId = :contentId AND language = :language")
    public abstract @NotNull Single<Integer> updateAdultCheckDateTime (long contentId, @NotNull String language, long adultCheckDateTime);

    /**
     * Resets only the content row's summary; the episodes' own read fields are cleared separately
     * by `clearContentAllReadHistory`.
     */
    @Query("UPDATE content_table SET lastEpisodeId = 0, lastReadDate = 0 WHERE contentId = :contentId AND language = :language")
    public abstract @NotNull Single<Integer> clearContentReadHistory (long contentId, @NotNull String language);

    /**
     * Returned as a list, so a missing row gives an empty list rather than an error.
     */
    @Query("SELECT adultCheckDateTime FROM content_table WHERE contentId = :contentId AND language = :language")
    public abstract @NotNull Single<List<Long>> selectAdultCheckDateTime (long contentId, @NotNull String language);

    @Query("SELECT episodeId, region, position, isViewedEpisode FROM episode_table WHERE episodeId = :episodeId AND language = :language")
    public abstract @NotNull Single<DbEpisodeViewPosition> selectEpisodeViewPosition (long episodeId, @NotNull String language);

    /**
     * Blocking variant of the query below; it returns null when no row matches, while the `Single`
     * version fails instead.
     */
    @Query("SELECT episodeId, region, aid, zid FROM episode_table WHERE episodeId = :episodeId AND language = :language")
    public abstract DbEpisodeCipherKey selectEpisodeCipherKey (long episodeId, @NotNull String language);

    @Query("SELECT episodeId, region, aid, zid FROM episode_table WHERE episodeId = :episodeId AND language = :language")
    public abstract @NotNull Single<DbEpisodeCipherKey> selectEpisodeCipherKeySingle (long episodeId, @NotNull String language);

    /**
     * Removes every row of the table, not only read-history fields; the same holds for the episode
     * table below.
     */
    @Query("DELETE FROM content_table")
    public abstract @NotNull Single<Integer> deleteAllContentReadHistory ();

    @Query("DELETE FROM episode_table")
    public abstract @NotNull Single<Integer> deleteAllEpisodeReadHistory ();

    /**
     * Leaves `loginHistory` and `historySync` as they were.
     */
    @Query("UPDATE episode_table SET isViewedEpisode = 0, position = 0, readDate = 0 WHERE contentId = :contentId AND language = :language")
    public abstract @NotNull Single<Integer> clearContentAllReadHistory (long contentId, @NotNull String language);

    /**
     * Ordered by episode number rather than by read time, unlike `selectLatestReadEpisode`.
     */
    @Query("SELECT episodeId, region, isAlive, fileCount, readDate, position, isViewedEpisode FROM episode_table WHERE contentId = :contentId AND language = :language AND isViewedEpisode = 1 AND readDate > 0 ORDER BY episodeNumber ASC")
    public abstract @NotNull Single<List<DbEpisodeReadHistory>> selectReadHistoryEpisodes (long contentId, @NotNull String language);

    @Query("UPDATE episode_table SET historySync = 1 WHERE contentId = :contentId AND language = :language")
    public abstract @NotNull Single<Integer> updateHistorySync (long contentId, @NotNull String language);
}
