/*
 * Callbacks for a recent-search entry: a tap passes the item and its position, and a delete passes
 * only the item.
 */
package com.obnevik.kakaowebtoon.app.search;

import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData;

import org.jetbrains.annotations.NotNull;

public interface SearchRecentClickHolder {
    void itemClick(@NotNull SearchRecentListViewData item, int index);
    void itemDeleteClick(@NotNull SearchRecentListViewData item);
}
