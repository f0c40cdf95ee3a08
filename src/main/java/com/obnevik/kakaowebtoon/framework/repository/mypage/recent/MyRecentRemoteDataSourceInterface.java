package com.obnevik.kakaowebtoon.framework.repository.mypage.recent;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Declares remote calls for recently viewed content: deleting by id and loading a list from a next
 * value.
 */
public interface MyRecentRemoteDataSourceInterface {
    @NotNull
    Single<List<Long>> deleteMyRecent(@NotNull List<Long> contentIds);

    /**
     * next carries no non-null annotation, so null is allowed here.
     */
    @NotNull
    Single<List<MyRecentViewData>> getMyRecentData(String next);
}
