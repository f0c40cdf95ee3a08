/*
 * Lists the two row kinds for the news list, a header row and a normal row, for choosing a view
 * holder.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GidamooNewsViewHolderType {
    HEADER,
    NORMAL;
    
    GidamooNewsViewHolderType() {
    }
    
    /**
     * Built once from values(), so getEntries returns the same list each time, in declaration
     * order: HEADER, then NORMAL.
     */
    private static final EnumEntries<GidamooNewsViewHolderType> entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<GidamooNewsViewHolderType> getEntries() {
        return entries;
    }
}
