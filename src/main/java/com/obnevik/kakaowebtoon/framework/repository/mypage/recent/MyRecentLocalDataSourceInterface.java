/*
 * Declares local-storage calls for recently viewed content: deleting all, deleting by id and
 * reading the list, each answered through a Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MyRecentLocalDataSourceInterface {
    @NotNull
    Single<Integer> deleteAllMyRecent();

    /**
     * Takes a non-null id list and resolves to a list of Long.
     */
    @NotNull
    Single<List<Long>> deleteMyRecent(@NotNull List<Long> contentIds);

    @NotNull
    Single<List<MyRecentContentViewData>> getMyRecentData();
}
