/*
 * Room data access for downloaded_episode_table, where rows are matched by episodeId or contentId
 * together with language. Removal is usually two-step: the reserve methods set reserveDelete = 1,
 * and selectReserveDeleteDownloadedEpisodes returns flagged rows plus any whose downloadStatus is
 * not 2, for cleanup before deleteByReserveInfo removes them. Every other read filters to
 * reserveDelete = 0, so flagged rows disappear from lists at once. Most methods return an RxJava
 * Single that runs when subscribed. The int, long and Integer returns run on the calling thread.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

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

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DownloadEpisodeDao extends BaseDao {

    @Override
    @Delete
    public int delete(Object data);

    /**
     * REPLACE means a row that clashes on a key is removed and the new one inserted, so the
     * returned rowid can differ from the old row's.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(Object data);

    @Override
    @Update
    public int update (Object data);

    /**
     * Runs on the calling thread and returns the number of rows changed, 0 when no row has that
     * episode and language; listing reads below only show rows whose status is 2.
     */
    @Query("UPDATE downloaded_episode_table SET downloadStatus = :status WHERE episodeId = :episodeId AND language = :language")
    public int updateDownloadedEpisodeDownloadStatus(long episodeId, @NotNull String language, int status);

    /**
     * Hard delete that ignores reserveDelete, unlike the one-argument deleteByReserveInfo, which
     * only removes flagged rows.
     */
    @NotNull
    @Query("DELETE FROM downloaded_episode_table WHERE episodeId = :episodeId AND language = :language")
    public Single<Integer> deleteDownloadedEpisode(long episodeId, @NotNull String language);

    @NotNull
    @Query("DELETE FROM downloaded_episode_table WHERE contentId = :contentId AND language = :language")
    public Single<Integer> deleteDownloadedEpisodesByContent(long contentId, @NotNull String language);

    /**
     * Unlike the listing reads, this one keeps rows of every downloadStatus, ordered by ascending
     * episodeNumber, so unfinished downloads appear too.
     */
    @NotNull
    @Query("SELECT contentId, episodeId, region, reserveDelete, downloadStatus, episodeNumber, readable FROM downloaded_episode_table WHERE contentId = :contentId AND language = :language AND reserveDelete = 0 ORDER BY episodeNumber ASC")
    public Single<List<DbEpisodeDownloadStatusInfo>> selectEpisodeDownloadStatus(long contentId, @NotNull String language);

    /**
     * Descending order puts the highest episode number first; only rows with status 2 are
     * returned.
     */
    @NotNull
    @Query("SELECT episodeId, contentId, title, episodeTitle, contentEpisodeImageUrl, purchasedDateTime, serialStartDateTime, useType, useTypeImageKey, expireDate, episodeNumber, adult, language, region, fileCount, isAlive FROM downloaded_episode_table WHERE contentId = :contentId AND language = :language AND reserveDelete = 0 AND downloadStatus = 2 ORDER BY episodeNumber DESC")
    public Single<List<DbDownloadEpisodeInfo>> selectDownloadedEpisodes(long contentId, @NotNull String language);

    /**
     * Spans all contents in one language, and has no ORDER BY, so SQL fixes no row order.
     */
    @NotNull
    @Query("SELECT episodeId, contentId, episodeTitle, contentEpisodeImageUrl, purchasedDateTime, serialStartDateTime, useType, useTypeImageKey, expireDate, episodeNumber, adult, language, region, fileCount, isAlive FROM downloaded_episode_table WHERE isAlive = 1 AND language = :language AND reserveDelete = 0 AND downloadStatus = 2")
    public Single<List<DbDownloadEpisodeInfo>> selectAliveDownloadedEpisodes(@NotNull String language);

    /**
     * This overload deletes the listed episodes in one language whether or not they are flagged.
     */
    @NotNull
    @Query("DELETE FROM downloaded_episode_table WHERE episodeId IN (:episodeIdList) AND language = :language")
    public Single<Integer> deleteByReserveInfo(@NotNull List<Long> episodeIdList, @NotNull String language);

    /**
     * This overload ignores language but deletes only rows already flagged with reserveDelete = 1.
     */
    @NotNull
    @Query("DELETE FROM downloaded_episode_table WHERE episodeId IN (:episodeIdList) AND reserveDelete = 1")
    public Single<Integer> deleteByReserveInfo(@NotNull List<Long> episodeIdList);

    /**
     * Removes every row in all languages, on the calling thread, and returns the count.
     */
    @Query("DELETE FROM downloaded_episode_table")
    public int clearDownloadedEpisodes();

    @NotNull
    @Query("UPDATE downloaded_episode_table SET expireDate = :date WHERE episodeId = :episodeId AND language = :language")
    public Single<Integer> updateDownloadedEpisodeExpireDate(long episodeId, @NotNull String language, long date);

    @NotNull
    @Query("UPDATE downloaded_episode_table SET expireDate = :date, useType = :useType WHERE episodeId = :episodeId AND language = :language")
    public Single<Integer> updateDownloadedEpisodeExpireDateAndUseType(long episodeId, @NotNull String language, long date, @NotNull String useType);

    @NotNull
    @Query("UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE episodeId IN (:episodeIdList) AND language = :language")
    public Single<Integer> reserveDeleteDownloadedEpisodeList(@NotNull List<Long> episodeIdList, @NotNull String language);

    /**
     * Flags every episode of each listed content in one language.
     */
    @NotNull
    @Query("UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE contentId IN (:contentIdList) AND language = :language")
    public Single<Integer> reserveDeleteDownloadedEpisodesByContentIdList(@NotNull List<Long> contentIdList, @NotNull String language);

    /**
     * Flags rows in every language whose downloadDate is at or before time: with time 1000, dates
     * 999 and 1000 are flagged, 1001 is not.
     */
    @NotNull
    @Query("UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE downloadDate <= :time")
    public Single<Integer> updateReserveDeleteInfoByDate(long time);

    @NotNull
    @Query("UPDATE downloaded_episode_table SET reserveDelete = 1")
    public Single<Integer> updateReserveDeleteInfoList();

    /**
     * Partial update: each DbReserveDeleteInfo is matched to a DbDownloadEpisode row by primary
     * key, and only the columns it carries are written; the result is the total rows updated.
     */
    @NotNull
    @Update(entity = DbDownloadEpisode.class)
    public Single<Integer> updateReserveDeleteInfoList(@NotNull List<DbReserveDeleteInfo> dbReserveDeleteInfoList);

    /**
     * Covers every language and includes userId, and these rows are the ones hidden from the other
     * reads.
     */
    @NotNull
    @Query("SELECT contentId, episodeId, userId, region, reserveDelete FROM downloaded_episode_table WHERE reserveDelete = 1 OR downloadStatus != 2")
    public Single<List<DbReserveDeleteInfo>> selectReserveDeleteDownloadedEpisodes();

    /**
     * Only unflagged rows with isAlive = 1 among the listed ids change, so the count reflects rows
     * actually flipped.
     */
    @NotNull
    @Query("UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE reserveDelete = 0 AND episodeId IN (:episodeIdList) AND isAlive = 1 AND language = :language")
    public Single<Integer> updateDeleteReserveAliveEpisodes(@NotNull List<Long> episodeIdList, @NotNull String language);

    /**
     * Picks the smallest episodeNumber above the given one among finished, unflagged rows with
     * isAlive = 0. With numbers 3, 5 and 8 and input 5 it yields 8. With no match, Room's Single
     * signals an error instead of emitting null.
     */
    @NotNull
    @Query("SELECT episodeId, region, contentId, episodeNumber, read, readable, status, adult, useType, ageLimit, isAlive FROM downloaded_episode_table WHERE contentId = :contentId AND episodeNumber > :episodeNumber AND language = :language AND reserveDelete = 0 AND downloadStatus = 2 AND isAlive = 0 ORDER BY episodeNumber ASC LIMIT 1")
    public Single<DbDownloadEpisodeShortInfo> getNextDownloadedEpisode(long contentId, int episodeNumber, @NotNull String language);

    /**
     * Mirror of the next-episode query: the largest number below the input, so with 3, 5 and 8 and
     * input 5 it yields 3.
     */
    @NotNull
    @Query("SELECT episodeId, region, contentId, episodeNumber, read, readable, status, adult, useType, ageLimit, isAlive FROM downloaded_episode_table WHERE contentId = :contentId AND episodeNumber < :episodeNumber AND language = :language AND reserveDelete = 0 AND downloadStatus = 2 AND isAlive = 0 ORDER BY episodeNumber DESC LIMIT 1")
    public Single<DbDownloadEpisodeShortInfo> getPrevDownloadedEpisode(long contentId, int episodeNumber, @NotNull String language);

    @NotNull
    @Query("UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE episodeId = :episodeId AND language = :language")
    public Single<Integer> reserveDeleteDownloadedEpisode(long episodeId, @NotNull String language);

    @NotNull
    @Query("UPDATE downloaded_episode_table SET reserveDelete = 1 WHERE contentId = :contentId AND language = :language")
    public Single<Integer> reserveDeleteDownloadedEpisodesByContent(long contentId, @NotNull String language);

    /**
     * Boxed result so an absent or flagged episode gives null rather than 0.
     */
    @Query("SELECT fileCount FROM downloaded_episode_table WHERE episodeId = :episodeId AND language = :language AND reserveDelete = 0")
    public Integer selectEpisodeFileCount(long episodeId, @NotNull String language);

    @NotNull
    @Query("SELECT episodeNumber, episodeId, contentId, region, reserveDelete, downloadStatus FROM downloaded_episode_table WHERE episodeId = :episodeId AND language = :language AND reserveDelete = 0 AND downloadStatus = 2")
    public Single<DbEpisodeNumberInfo> selectDownloadedEpisodeNumber(long episodeId, @NotNull String language);

    /**
     * One row per contentId: lastDownloadDate is the newest downloadDate, episodeCount counts
     * episodes, and isOnlyAlive is min(isAlive), so 1, 1 and 0 give 0. Other columns, such as
     * title, come from one row of the group that SQLite picks. Groups are sorted newest first.
     */
    @NotNull
    @Query("SELECT contentId, title, contentImageUrl, titleImageUrl, bgImageUrl, bgColor, language, badgeMap, adult, region, max(downloadDate) as lastDownloadDate, count(episodeId) as episodeCount, min(isAlive) as isOnlyAlive FROM downloaded_episode_table WHERE reserveDelete = 0 AND downloadStatus = 2 AND language = :language GROUP BY contentId ORDER BY lastDownloadDate DESC")
    public Single<List<DbDownloadEpisodeContentInfo>> selectDownloadedEpisodeContentInfoAll(@NotNull String language);

    /**
     * The Single takes the first row, so if one episode and language had several rows, the lowest
     * episodeNumber would win.
     */
    @NotNull
    @Query("SELECT episodeId, contentId, episodeTitle, contentEpisodeImageUrl, purchasedDateTime, serialStartDateTime, useType, useTypeImageKey, expireDate, episodeNumber, adult, language, region, fileCount, isAlive, status, ageLimit, readable, downloadDate FROM downloaded_episode_table WHERE episodeId = :episodeId AND language = :language AND reserveDelete = 0 AND downloadStatus = 2 ORDER BY episodeNumber ASC")
    public Single<DbDownloadEpisodeInfoForViewer> selectDownloadedEpisode(long episodeId, @NotNull String language);

    /**
     * Same filter and order as selectDownloadedEpisode, but returns the wider column set the
     * viewer needs, including downloadPath and view settings.
     */
    @NotNull
    @Query("SELECT episodeId, contentId, episodeTitle, contentEpisodeImageUrl, purchasedDateTime, serialStartDateTime, useType, useTypeImageKey, expireDate, episodeNumber, adult, language, region, fileCount, isAlive, status, ageLimit, readable, bgColor, bgImageUrl,seoId,bgm,title, externalVideoFrom, externalVideoKey, externalVideoLocation, aid, zid ,scrollView,turningPageView,turningPageDirection,hasMargin, read, titleImageUrl, downloadPath, defaultView, downloadDate, contentImageUrl FROM downloaded_episode_table WHERE episodeId = :episodeId AND language = :language AND reserveDelete = 0 AND downloadStatus = 2 ORDER BY episodeNumber ASC")
    public Single<DbDownloadEpisodeCompactInfoForViewer> selectDownloadedEpisodeCompact(long episodeId, @NotNull String language);
}
