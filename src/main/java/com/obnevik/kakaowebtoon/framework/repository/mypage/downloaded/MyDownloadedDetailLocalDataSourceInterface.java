/*
 * Declares local-storage calls for one downloaded content's detail screen: deleting episodes,
 * listing alive entries and listing episodes, each answered through an RxJava Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MyDownloadedDetailLocalDataSourceInterface {
    /**
     * Both the episode id list and lastDownloadedDate are required non-null; the result is an
     * Integer.
     */
    @NotNull
    Single<Integer> deleteEpisodeList(@NotNull List<Long> episodeIds, @NotNull String lastDownloadedDate);

    @NotNull
    Single<List<MyDownloadedAliveViewData>> getDownloadedAliveData(long contentId);

    /**
     * Takes the same lastDownloadedDate string that deleteEpisodeList takes.
     */
    @NotNull
    Single<List<MyDownloadedDetailViewData>> getDownloadedEpisodeDataList(long contentId, @NotNull String lastDownloadedDate);
}
