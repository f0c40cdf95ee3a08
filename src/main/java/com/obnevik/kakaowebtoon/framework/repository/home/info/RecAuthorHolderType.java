/*
 * Holder type with a single constant, REC_AUTHOR, so the list from getEntries always has exactly
 * one element.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecAuthorHolderType {
    REC_AUTHOR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RecAuthorHolderType> getEntries() {
        return $ENTRIES;
    }
}
