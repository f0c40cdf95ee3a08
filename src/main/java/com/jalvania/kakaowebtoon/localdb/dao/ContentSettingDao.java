/*
 * Declares the Room data access for per-content settings, keyed by content id and language code:
 * sort type, viewer type and initial home tab position. Blocking reads return boxed values, and
 * updates return the count of rows changed, 0 when no settings row exists yet.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ContentSettingDao extends BaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert (@NotNull Object object);

    @Update
    int update (@NotNull Object object);

    @Delete
    int delete (@NotNull Object object);

    /**
     * Boxed `Integer`, so the result is null when no settings row matches.
     */
    @Query("SELECT sortType FROM content_setting_table WHERE contentId = :contentId AND languageCode = :language")
    Integer selectContentSettingSortType(long contentId, @NotNull String language);

    @Query("UPDATE content_setting_table SET sortType = :sortType WHERE contentId = :contentId AND languageCode = :language")
    int updateContentSettingSortType(long contentId, @NotNull String language, int sortType);

    /**
     * Resets the sort type to 0 for every content in the language, not for a single content.
     */
    @Query("UPDATE content_setting_table SET sortType = 0 WHERE languageCode = :language")
    @NotNull Single<Integer> updateContentSettingSortTypeDefault(@NotNull String language);

    /**
     * Room's `Single` fails with an empty-result error when no settings row matches.
     */
    @Query("SELECT viewerType FROM content_setting_table WHERE contentId = :contentId AND languageCode = :language")
    @NotNull Single<String> selectContentViewerType(long contentId, @NotNull String language);

    @Query("UPDATE content_setting_table SET viewerType = :viewerType WHERE contentId = :contentId AND languageCode = :language")
    int updateContentViewerType(long contentId, @NotNull String language, @NotNull String viewerType);

    @Query("SELECT initialTabPosition FROM content_setting_table WHERE contentId = :contentId AND languageCode = :language")
    Integer selectHomeTabInitialPosition(long contentId, @NotNull String language);

    @Query("UPDATE content_setting_table SET initialTabPosition = :initialTabPosition WHERE contentId = :contentId AND languageCode = :language")
    int updateHomeTabInitialPosition(long contentId, @NotNull String language, int initialTabPosition);
}
