/*
 * Two gift sub-tabs, EVENT and GIFT, with a cached EnumEntries list built once from values() and
 * returned by getEntries.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GiftSubTabType {
    EVENT,
    GIFT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GiftSubTabType> getEntries() {
        return $ENTRIES;
    }
}
