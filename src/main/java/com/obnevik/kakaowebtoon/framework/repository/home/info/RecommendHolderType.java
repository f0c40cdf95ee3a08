/*
 * Single-constant holder type: RECOMMEND is the only row kind, and getEntries returns a
 * one-element list built once from values().
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecommendHolderType {
    RECOMMEND;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RecommendHolderType> getEntries() {
        return $ENTRIES;
    }
}
