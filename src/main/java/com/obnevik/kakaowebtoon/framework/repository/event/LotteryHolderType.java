/*
 * Enumerates the content, info and result row kinds, exposed through getEntries as an EnumEntries
 * list built once.
 */
package com.obnevik.kakaowebtoon.framework.repository.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LotteryHolderType {
    CONTENT,
    INFO,
    RESULT;

    @NotNull
    public static EnumEntries<LotteryHolderType> getEntries() {
        return ENTRIES;
    }
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
