package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Names the purchased list's row kinds, CONTENT and SORT_INFO.
 */
public enum MyPurchasedViewHolderType {
    CONTENT,
    SORT_INFO;

    @NotNull
    public static EnumEntries<MyPurchasedViewHolderType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Initialized after both constants, so getEntries lists CONTENT then SORT_INFO.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
