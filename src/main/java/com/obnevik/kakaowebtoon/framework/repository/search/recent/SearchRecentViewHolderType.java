/*
 * Lists two view-holder kinds for recent searches, NORMAL at ordinal 0 and TITLE at ordinal 1,
 * exposed through getEntries as a read-only list built once.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.recent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchRecentViewHolderType {
    NORMAL,
    TITLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SearchRecentViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
