/*
 * Declares the viewer modes: scroll, page, reverse page, ALIVE, and UNKNOWN as the last constant.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewerType {
    SCROLL,
    PAGE,
    PAGE_REVERSE,
    ALIVE,
    UNKNOWN;

    /**
     * Built once from values() and returned by getEntries without copying.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ViewerType> getEntries() {
        return $ENTRIES;
    }
}
