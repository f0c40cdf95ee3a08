/*
 * Marks where an item sits in a list: first, middle or last. getDecorationPosition derives it from
 * an index.
 */
package com.obnevik.kakaowebtoon.app.home.info;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DecorationPosition {
    FIRST_POSITION, MIDDLE_POSITION, LAST_POSITION;

    @NotNull
    public static EnumEntries<DecorationPosition> getEntries() {
        return entries;
    }

    /**
     * Created once from values(), so getEntries always returns the same list.
     */
    private static final EnumEntries<DecorationPosition> entries = EnumEntriesKt.enumEntries(values());
}
