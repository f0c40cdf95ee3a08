/*
 * Kinds of rows the home webtoon list can show, one constant per view holder type.
 */
package com.obnevik.kakaowebtoon.framework.repository.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Display type of contents on the home screen
 */
public enum HomeWebtoonViewHolderType {
    WebtoonInfo,
    PromotionInfo,
    TicketInfo,
    Advertisement,
    HelixGiftData,
    HelixGiftTicketInfo;

    /**
     * The list is built once from values(), so every getEntries call returns the same read-only
     * list, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HomeWebtoonViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
