/*
 * Callback fired when a search suggestion is tapped; it receives the suggestion's data and its
 * list position.
 */
package com.obnevik.kakaowebtoon.app.search;

import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestListViewData;

import org.jetbrains.annotations.NotNull;

public interface SearchSuggestClickHolder {
    void itemClick(@NotNull SearchSuggestListViewData item, int index);
}
