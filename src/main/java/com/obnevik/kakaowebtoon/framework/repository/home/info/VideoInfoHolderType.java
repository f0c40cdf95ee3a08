/*
 * Holder type for video info rows with one constant, VIDEO_INFO. getEntries returns a one-element
 * list cached in a static field.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VideoInfoHolderType {
    VIDEO_INFO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<VideoInfoHolderType> getEntries() {
        return $ENTRIES;
    }
}
