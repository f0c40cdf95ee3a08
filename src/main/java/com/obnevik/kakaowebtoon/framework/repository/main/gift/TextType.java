/*
 * Two text placements, HEADER and CENTER, exposed in declaration order through an EnumEntries list
 * built once from values().
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TextType {
    HEADER,
    CENTER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TextType> getEntries() {
        return $ENTRIES;
    }
}
