/*
 * Gives each purchase sort option a fixed sort key, read through getSort. UPDATE has the same key,
 * "-CONTENT_UPDATE", as MyRecentSortType.UPDATE.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MyPurchaseSortType {
    PURCHASED("-TICKET_PURCHASED"),
    UPDATE("-CONTENT_UPDATE");

    /**
     * Lists PURCHASED then UPDATE in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Assigned once by the constructor; for example, PURCHASED holds "-TICKET_PURCHASED".
     */
    private final String sort;
    @NotNull
    public final String getSort() {
        return this.sort;
    }

    MyPurchaseSortType(String sort) {
        this.sort = sort;
    }

    @NotNull
    public static EnumEntries<MyPurchaseSortType> getEntries() {
        return $ENTRIES;
    }
}
