/*
 * Names the disk caching modes an image load can request: cache everything, cache only data, or
 * skip caching.
 */
package com.obnevik.kakaowebtoon.framework.image;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DiskCacheType {
    ALL,
    DATA,
    NONE;

    /**
     * Built once and returned by getEntries in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DiskCacheType> getEntries() {
        return $ENTRIES;
    }
}
