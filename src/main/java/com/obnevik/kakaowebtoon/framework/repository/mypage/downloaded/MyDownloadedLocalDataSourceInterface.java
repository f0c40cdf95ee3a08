/*
 * Declares local-storage calls for the downloaded list: deleting contents, reading them in a
 * chosen sort order, and two bulk episode operations that each resolve to an Integer through an
 * RxJava Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded;

import com.obnevik.kakaowebtoon.framework.constants.MyDownloadSortType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MyDownloadedLocalDataSourceInterface {
    /**
     * Content ids and lastDownloadedDate are non-null; the Single resolves to a Boolean.
     */
    @NotNull
    Single<Boolean> deleteDownloadContents(@NotNull List<Long> contentIds, @NotNull String lastDownloadedDate);

    @NotNull
    Single<? extends List<MyDownloadedViewData>> getDownloadedData(@NotNull MyDownloadSortType sortType);

    @NotNull
    Single<Integer> removeAliveDownloadedEpisodes();

    @NotNull
    Single<Integer> reserveClearDownloadedEpisodes();
}
