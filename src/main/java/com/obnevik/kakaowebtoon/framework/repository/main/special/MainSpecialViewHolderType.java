/*
 * Lists the view holder kinds for the special section of the main screen; there is just one,
 * SpecialData.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.special;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainSpecialViewHolderType {
    SpecialData;

    /**
     * Built once when the class loads, from values(), so getEntries returns this same instance on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainSpecialViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
