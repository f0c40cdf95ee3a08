/*
 * Enumerates the row kinds on the cash charge screen, including a NO_VIEW_DATA case.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum  CashAddHolderType {
    HELD_CASH,
    BANNER_BIG,
    CASH_CONTENT,
    FIRST_CASH,
    PURCHASE,
    BANNER,
    NO_VIEW_DATA;

    /**
     * Built once from values() and returned unchanged by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CashAddHolderType> getEntries() {
        return $ENTRIES;
    }
}
