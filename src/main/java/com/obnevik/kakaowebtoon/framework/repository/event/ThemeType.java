/*
 * Enumerates the slot-machine and gift-box themes plus NONE; getEntries returns an EnumEntries
 * list built once from values().
 */
package com.obnevik.kakaowebtoon.framework.repository.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ThemeType {
    SLOT_MACHINE,
    GIFT_BOX,
    NONE;

    @NotNull
    public static EnumEntries<ThemeType> getEntries() {
        return ENTRIES;
    }
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
