/*
 * Row kinds for the content info screen, eleven in all, from ADVERTISEMENT to HEADER. getEntries
 * returns them in declaration order from a list built once.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HomeInfoHolderType {
    ADVERTISEMENT,

    ORIGINAL_PRODUCT,

    AUTHOR,

    SYNOPSIS,

    KEYWORD,

    VIDEO,

    PROMOTION_VIDEO,

    SPECIAL_CONTENT,

    REC_AUTHOR_RECYCLERVIEW,

    RECOMMEND_RECYCLERVIEW,

    HEADER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HomeInfoHolderType> getEntries() {
        return $ENTRIES;
    }
}
