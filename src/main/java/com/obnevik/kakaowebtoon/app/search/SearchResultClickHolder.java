/*
 * Callback fired when a search result is tapped; it receives the result's view data and its list
 * position.
 */
package com.obnevik.kakaowebtoon.app.search;

import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultListViewData;

import org.jetbrains.annotations.NotNull;

public interface SearchResultClickHolder {
    void itemClick(@NotNull SearchResultListViewData item, int index);
}
