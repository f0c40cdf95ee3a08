/*
 * Declares six push display styles. NOTIFICATION_REJECT comes first, and the other five share the
 * SYSTEM_NOTIFICATION_ prefix with a different suffix each.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PushDisplayType {
    NOTIFICATION_REJECT,
    SYSTEM_NOTIFICATION_TEXT,
    SYSTEM_NOTIFICATION_PICTURE,
    SYSTEM_NOTIFICATION_BIG_PICTURE,
    SYSTEM_NOTIFICATION_GIDAMOO,
    SYSTEM_NOTIFICATION_PROGRESS;

    /**
     * Built from values() once and handed out unchanged by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PushDisplayType> getEntries() {
        return $ENTRIES;
    }
}
