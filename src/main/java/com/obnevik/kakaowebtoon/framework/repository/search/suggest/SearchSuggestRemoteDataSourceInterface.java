/*
 * Declares the remote fetch of search suggestions for a tab type and a query string, emitted as a
 * list through one RxJava Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.suggest;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchSuggestRemoteDataSourceInterface {
    @NotNull
    Single<List<SearchSuggestViewData>> getSearchSuggestList(int tabType, @NotNull String query);
}
