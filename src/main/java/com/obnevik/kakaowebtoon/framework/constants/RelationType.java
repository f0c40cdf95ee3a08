/*
 * Declares four relation targets. isAliveOrEpisode groups EPISODE and ALIVE apart from CONTENT and
 * EVENT.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RelationType {
    EPISODE,
    CONTENT,
    EVENT,
    ALIVE;

    /**
     * Holds the four constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Compares by identity, which works for enum constants. It returns true only for EPISODE and
     * ALIVE, and false for CONTENT and EVENT.
     */
    public final boolean isAliveOrEpisode() {
        return this == EPISODE || this == ALIVE;
    }

    @NotNull
    public static EnumEntries<RelationType> getEntries() {
        return $ENTRIES;
    }
}
