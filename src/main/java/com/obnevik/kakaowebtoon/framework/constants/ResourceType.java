/*
 * Declares the media resource kinds: one image type, three video variants, and NONE as the last
 * constant.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ResourceType {
    IMAGE,
    VECTOR_VIDEO,
    ALPHA_VIDEO,
    VIDEO,
    NONE;

    /**
     * Created from values() when the enum loads; getEntries returns it.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ResourceType> getEntries() {
        return $ENTRIES;
    }
}
