/*
 * Enumerates the lottery prize kinds plus NONE, with getEntries returning an EnumEntries list
 * built once from values().
 */
package com.obnevik.kakaowebtoon.framework.repository.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LotteryType {
    PRESENT,
    CASH,
    TICKET,
    LUCKY_DRAW,
    NONE;

    @NotNull
    public static EnumEntries<LotteryType> getEntries() {
        return ENTRIES;
    }
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
