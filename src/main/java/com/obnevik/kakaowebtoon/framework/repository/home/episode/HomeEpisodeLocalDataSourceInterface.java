/*
 * Local database contract for the episode screen, covering episode history, download records and
 * per-user sort settings.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode;

import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode;
import com.jalvania.kakaowebtoon.localdb.entity.DownloadStatus;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HomeEpisodeLocalDataSourceInterface {
    @NotNull Single<List<HomeEpisodeViewData.EpisodeInfo>> getEpisodeHistoryListExceptAlive(long contentId);
    @NotNull Single<Long> insertDownloadContentWithEpisode(@NotNull DbDownloadEpisode item);
    @NotNull Single<Integer> setContentSettingSortType(long contentId, @NotNull String userId, @NotNull String contentKey, int sortType, int sortOption);
    /**
     * Reads by user id alone, while the setter also takes a content id and a content key.
     */
    @NotNull Single<Integer> getContentSettingSortType(@NotNull String userId);
    /**
     * Unlike the other methods, this one runs synchronously and returns an int instead of a
     * Single.
     */
    int updateEpisodeDownloadStatus(long contentId, @NotNull String token, @NotNull DownloadStatus status);
}
