/*
 * Lists two search result kinds, KEYWORD at ordinal 0 and NORMAL at ordinal 1, exposed through
 * getEntries as a read-only list built once.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.result;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchResultType {
    KEYWORD,
    NORMAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SearchResultType> getEntries() {
        return $ENTRIES;
    }
}
