/*
 * Enumerates the row kinds in the charge history list, including an EMPTY case.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CashHistoryAddHolderType {
    HELD_CASH,
    CONTENT,
    EMPTY,
    BANNER;

    /**
     * Created once from values(); getEntries returns it directly.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CashHistoryAddHolderType> getEntries() {
        return $ENTRIES;
    }
}
