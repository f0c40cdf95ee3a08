/*
 * Declares Room access to downloaded episode media rows in downloaded_episode_media_table. It
 * covers whole-entity insert, delete and update, reads of one episode's files for a language, and
 * bulk deletes by episode, content, folder path or the whole table. Each Single-returning delete
 * emits the number of rows it removed.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalvania.kakaowebtoon.localdb.entity.DbMediaFile;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DbMediaFileDao extends BaseDao {
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Object item);

    @Override
    @Delete
    int delete(Object item);

    @Override
    @Update
    int update(Object item);

    /**
     * filePath is ordered as text, so "10.jpg" sorts before "9.jpg" unless names are zero-padded.
     * This variant blocks the calling thread, while selectDownloadedEpisodes runs the same query
     * as a Single.
     */
    @Query("SELECT contentId, episodeId, region, imageWidth, imageHeight, filePath, folderPath FROM " +
            "downloaded_episode_media_table " +
            "WHERE episodeId = :episodeId AND language = :language " +
            "ORDER BY filePath ASC")
    @NotNull
    List<DbMediaFile> selectDownloadedEpisodesSync(long episodeId, @NotNull String language);

    @Query("SELECT contentId, episodeId, region, imageWidth, imageHeight, filePath, folderPath FROM " +
        "downloaded_episode_media_table " +
        "WHERE episodeId = :episodeId AND language = :language " +
        "ORDER BY filePath ASC")
    @NotNull
    Single<List<DbMediaFile>> selectDownloadedEpisodes(long episodeId, @NotNull String language);

    @Query("DELETE FROM downloaded_episode_media_table WHERE episodeId = :episodeId AND language = :language")
    @NotNull
    Single<Integer> deleteEpisodeMediaFilesByEpisodeId(long episodeId, @NotNull String language);

    /**
     * An empty id list matches no rows, so nothing is deleted.
     */
    @Query("DELETE FROM downloaded_episode_media_table WHERE episodeId IN (:episodeIdList) AND language = :language")
    @NotNull
    Single<Integer> deleteEpisodeMediaFilesByEpisodeIdList(@NotNull List<Long> episodeIdList, @NotNull String language);

    @Query("DELETE FROM downloaded_episode_media_table WHERE contentId = :contentId AND language = :language")
    @NotNull
    Single<Integer> deleteEpisodeMediaFilesByContent(long contentId, @NotNull String language);

    @Query("DELETE FROM downloaded_episode_media_table WHERE contentId IN (:contentIdList) AND language = :language")
    @NotNull
    Single<Integer> deleteEpisodeMediaFilesByContentIdList(@NotNull List<Long> contentIdList, @NotNull String language);

    /**
     * Unlike the other scoped deletes, this one filters by folderPath alone, across all languages.
     */
    @Query("DELETE FROM downloaded_episode_media_table WHERE folderPath IN (:folderPathList)")
    @NotNull
    Single<Integer> deleteEpisodeMediaFilesByPath(@NotNull List<String> folderPathList);

    @Query("DELETE FROM downloaded_episode_media_table")
    @NotNull
    Single<Integer> clearDownloadMediaFiles();

    /**
     * Runs the same DELETE as deleteEpisodeMediaFilesByEpisodeIdList.
     */
    @Query("DELETE FROM downloaded_episode_media_table WHERE episodeId IN (:episodeIdList) AND language = :language")
    @NotNull
    Single<Integer> deleteDownloadedEpisodes(@NotNull List<Long> episodeIdList, @NotNull String language);
}
