/*
 * Enumerates the main content kinds and exposes them, in declaration order, through a cached
 * Kotlin EnumEntries list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainContentType {
    KakaoWebtoon,
    ChannelWebtoon,
    ChannelOther,
    Rank,
    Gift,
    MyPage,
    Gidamoo,
    Unknown;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainContentType> getEntries() {
        return $ENTRIES;
    }
}
