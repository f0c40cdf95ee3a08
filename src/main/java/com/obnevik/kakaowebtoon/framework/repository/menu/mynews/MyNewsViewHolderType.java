/*
 * Lists the two row kinds for the news list, a header row and a normal row, for choosing a view
 * holder.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.mynews;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MyNewsViewHolderType {
    HEADER,
    NORMAL;
    
    MyNewsViewHolderType() {
    }
    
    /**
     * Built once from values(), so getEntries returns the same list each time, ordered HEADER then
     * NORMAL.
     */
    private static final EnumEntries<MyNewsViewHolderType> entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<MyNewsViewHolderType> getEntries() {
        return entries;
    }
}
