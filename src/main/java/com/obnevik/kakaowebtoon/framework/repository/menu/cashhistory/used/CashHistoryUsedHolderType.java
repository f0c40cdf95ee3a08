/*
 * Enumerates the row kinds in the used cash history list.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CashHistoryUsedHolderType {
    HELD_CASH,
    CONTENT,
    BANNER,
    EMPTY;

    /**
     * Built once from values() and returned unchanged by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CashHistoryUsedHolderType> getEntries() {
        return $ENTRIES;
    }
}
