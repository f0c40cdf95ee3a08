/*
 * Declares seven episode use categories, with NONE as the last constant.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EpisodeUseType {
    PAY,
    FREE,
    PREVIEW,
    GIDAMOO,
    RENTAL,
    POSSESSION,
    NONE;

    /**
     * Filled from values() at class load and returned unchanged by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EpisodeUseType> getEntries() {
        return $ENTRIES;
    }
}
