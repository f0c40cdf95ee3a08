/*
 * Declares the network calls behind the webtoon viewer, covering episode, compact content, pass,
 * media, links, reviews, recommendations, page novel, advertisements and best comments. Every
 * method returns an RxJava Single except sendReadEpisode, which returns nothing.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon;

import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ViewerWebtoonRemoteDataSourceInterface {
    @NotNull
    Single<List<ViewerWebtoonViewData>> getEpisode(long episodeId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getCompactContent(long seriesId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getEpisodePassV3(long episodeId, boolean isSkipAdEnabled, boolean isNotifyDownloadEnabled, ViewerTicketType ticketType);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getEpisodeMediaDatas(long episodeId, boolean isPassExtend);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getEpisodeLinks(long episodeId);
    /**
     * Returns void, so a caller receives no completion or error signal from this report.
     */
    void sendReadEpisode(long episodeId, long nextEpisodeId, boolean isSkipAll);
    /**
     * Emits one ViewerWebtoonViewData rather than a list, and getReviewWithMyReview has the same
     * shape.
     */
    @NotNull
    Single<ViewerWebtoonViewData> getReview(long contentId);
    @NotNull
    Single<ViewerWebtoonViewData> getReviewWithMyReview(long contentId);
    /**
     * Emits an Integer, and this signature places no range limit on the int star value.
     */
    @NotNull
    Single<Integer> putMyReview(long reviewUserId, long reviewId, int star);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getRecommendations(long seriesId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getPageNovel(long seriesId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getAdvertisements(long contentId);
    @NotNull
    Single<List<ViewerWebtoonViewData>> getBestComments(long episodeId);
}
