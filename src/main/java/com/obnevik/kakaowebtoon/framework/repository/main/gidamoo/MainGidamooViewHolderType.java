/*
 * Names the holder kinds for the Gidamoo list (header, normal row and company info), listed in
 * declaration order by getEntries from a cached list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gidamoo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainGidamooViewHolderType {
    Header,
    Normal,
    CompanyInfo;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainGidamooViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
