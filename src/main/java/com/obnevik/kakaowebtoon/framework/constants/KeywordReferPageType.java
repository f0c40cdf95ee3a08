/*
 * Declares the four page kinds a keyword can refer to. EVENT and UNIVERSAL_EVENT repeat the names
 * used in EventType.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum KeywordReferPageType {
    CONTENT_HOME,
    EVENT,
    UNIVERSAL_EVENT,
    SCHEDULE;

    /**
     * Holds the four constants in declaration order for getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<KeywordReferPageType> getEntries() {
        return $ENTRIES;
    }
}
