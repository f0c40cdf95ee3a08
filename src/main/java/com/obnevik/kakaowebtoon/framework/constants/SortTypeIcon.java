/*
 * Declares the two sort icon directions, DOWN_UP and UP_DOWN.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SortTypeIcon {
    DOWN_UP,
    UP_DOWN;

    /**
     * Two-item list in declaration order, shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SortTypeIcon> getEntries() {
        return $ENTRIES;
    }
}
