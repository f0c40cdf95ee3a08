/*
 * Declares local storage for recent search keywords, with operations to read the list, add a
 * keyword and delete a list entry. Each call returns an RxJava Single that emits one result or an
 * error.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.recent;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchRecentLocalDataSourceInterface {
    @NotNull
    Single<List<SearchRecentViewData>> getSearchRecentList();
    @NotNull
    Single<Long> addSearchRecentData(@NotNull String keyword);
    @NotNull
    Single<Integer> deleteSearchRecentData(@NotNull SearchRecentListViewData searchRecentListViewData);
}
