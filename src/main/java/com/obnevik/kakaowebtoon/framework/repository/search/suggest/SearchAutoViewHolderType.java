/*
 * Holds a single view-holder kind, NORMAL, so getEntries returns a one-element read-only list
 * built once at class initialization.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.suggest;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchAutoViewHolderType {
    NORMAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SearchAutoViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
