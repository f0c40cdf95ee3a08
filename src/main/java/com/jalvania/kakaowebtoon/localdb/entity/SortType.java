/*
 * Lists two sort orders. Each one carries a fixed integer code (1 or 2), which getValue returns,
 * and the constants are also exposed as a Kotlin EnumEntries list.
 */
package com.jalvania.kakaowebtoon.localdb.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SortType {
    NEWEST(1),
    REGISTER(2);

    private final int value;

    SortType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<SortType> getEntries() {
        return entries;
    }

    private static final EnumEntries<SortType> entries = EnumEntriesKt.enumEntries(values());
}
