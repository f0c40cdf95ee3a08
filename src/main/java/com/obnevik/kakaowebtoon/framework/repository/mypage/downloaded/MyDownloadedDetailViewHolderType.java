/*
 * Names the two row kinds of the downloaded-detail list, EPISODE and ALIVE.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MyDownloadedDetailViewHolderType {
    EPISODE,
    ALIVE;

    @NotNull
    public static EnumEntries<MyDownloadedDetailViewHolderType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Initialized after both constants, so getEntries lists EPISODE then ALIVE.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
