/*
 * Names the ranking list holder kinds (header, long-wide, normal, AD, empty and company info),
 * returned in declaration order by getEntries from a cached list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.ranking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainRankingViewHolderType {
    Header,
    LongWide,
    Normal,
    AD,
    Empty,
    CompanyInfo;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainRankingViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
