/*
 * Declares the local, database-side operations of the webtoon viewer. It reads episode, pass,
 * link, media, history, alive and compact content data as lists of ViewerWebtoonViewData. It also
 * writes viewer type, download expiry, downloaded episodes, read history and episode records.
 * Every method returns an RxJava Single that emits one value or one error.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon;

import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode;
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeCipherKey;
import com.obnevik.kakaowebtoon.framework.constants.EpisodePassType;
import com.obnevik.kakaowebtoon.framework.constants.ViewerType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ViewerWebtoonLocalDataSourceInterface {
    @NotNull
    Single<List<ViewerWebtoonViewData>> getEpisode(long episodeId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getEpisodePass(long episodeId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getEpisodeLinks(long episodeId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getEpisodeMediaDatas(long episodeId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getEpisodeHistory(long contentId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getAliveData(long contentId, long episodeId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getCompactContent(long contentId, long episodeId);
    /**
     * Looks up by seriesId, while updateViewerType below writes by contentId.
     */
    @NotNull
    Single<ViewerType> getContentViewerType(long seriesId);
    @NotNull
    Single<Integer> updateViewerType(long contentId, @NotNull ViewerType viewerType);
    @NotNull
    Single<Integer> updateDownloadedEpisodeExpireDate(long episodeId, String expireDate, EpisodePassType episodePassType);
    @NotNull
    Single<Long> insertDownloadContentWithEpisode(@NotNull DbDownloadEpisode dbDownloadEpisode);
    @NotNull
    Single<Integer> deleteProhibitedEpisode(long episodeId);
    @NotNull
    Single<Long> updateReadHistory(long contentId, long lastEpisodeId, int lastPageId);
    @NotNull
    Single<Long> insertDbEpisodeData(@NotNull ViewerWebtoonViewData.Episode episode, @NotNull ViewerWebtoonViewData.ContentInfo contentInfo, @NotNull List<ViewerWebtoonViewData.EpisodeImage> episodeImageList, ViewerWebtoonViewData.EpisodeVideo episodeVideo);
    /**
     * Emits the stored DbEpisodeCipherKey for one episode id as a single value rather than a list.
     */
    @NotNull
    Single<DbEpisodeCipherKey> getEpisodeCipherKey(long episodeId);
}
