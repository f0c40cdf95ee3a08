/*
 * Enumerates duration, date and NONE expiration modes; getEntries returns a list built once from
 * values() in that order.
 */
package com.obnevik.kakaowebtoon.framework.repository.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ExpirationType {
    DURATION,
    DATE,
    NONE;

    @NotNull
    public static EnumEntries<ExpirationType> getEntries() {
        return ENTRIES;
    }
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
