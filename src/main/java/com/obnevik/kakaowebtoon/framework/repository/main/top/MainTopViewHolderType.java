/*
 * Enumerates the eight view holder kinds for the main top list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.top;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainTopViewHolderType {
    Header,
    Category,
    LongWide,
    Normal,
    Empty,
    NoData,
    TopAD,
    CompanyInfo;

    /**
     * Built once from values() in declaration order; getEntries always returns this same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainTopViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
