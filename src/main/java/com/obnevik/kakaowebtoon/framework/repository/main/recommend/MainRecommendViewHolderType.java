/*
 * Holds the single recommend holder kind, RecommendData, and getEntries returns a one-element
 * EnumEntries list built from values() when the class loads.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.recommend;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainRecommendViewHolderType {
    RecommendData;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainRecommendViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
