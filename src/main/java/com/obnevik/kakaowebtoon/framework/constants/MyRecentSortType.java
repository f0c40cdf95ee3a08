/*
 * Gives each recently-read sort option a fixed sort key, read through getSort. UPDATE has the same
 * key as MyPurchaseSortType.UPDATE.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MyRecentSortType {
    RECENT("-RECENT_READ"),
    UPDATE("-CONTENT_UPDATE");

    /**
     * Lists RECENT then UPDATE for getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Fixed per constant; for example, RECENT holds "-RECENT_READ".
     */
    private final String sort;
    @NotNull
    public final String getSort() {
        return this.sort;
    }

    MyRecentSortType(String sort) {
        this.sort = sort;
    }

    @NotNull
    public static EnumEntries<MyRecentSortType> getEntries() {
        return $ENTRIES;
    }
}
