/*
 * Names the two downsampling strategies an image load can choose between when scaling a decoded
 * image.
 */
package com.obnevik.kakaowebtoon.framework.image;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DownsampleType {
    CENTER_INSIDE,
    AT_MOST;

    /**
     * Built once and returned by getEntries in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DownsampleType> getEntries() {
        return $ENTRIES;
    }
}
