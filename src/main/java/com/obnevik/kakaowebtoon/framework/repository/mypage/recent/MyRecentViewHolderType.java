package com.obnevik.kakaowebtoon.framework.repository.mypage.recent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Names the recent list's row kinds, CONTENT and SORT_INFO.
 */
public enum MyRecentViewHolderType {
    CONTENT,
    SORT_INFO;

    @NotNull
    public static EnumEntries<MyRecentViewHolderType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once after both constants, so getEntries keeps CONTENT before SORT_INFO.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
