/*
 * Declares the two event kinds, EVENT and UNIVERSAL_EVENT. KeywordReferPageType reuses both names,
 * but the two enums are separate types.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventType {
    EVENT,
    UNIVERSAL_EVENT;

    /**
     * One list of both constants in declaration order, shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EventType> getEntries() {
        return $ENTRIES;
    }
}
