package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Names the two row kinds of the purchased-detail list, EPISODE and INFO.
 */
public enum MyPurchasedDetailViewHolderType {
    EPISODE,
    INFO;

    @NotNull
    public static EnumEntries<MyPurchasedDetailViewHolderType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Initialized after both constants, so getEntries lists EPISODE then INFO.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
