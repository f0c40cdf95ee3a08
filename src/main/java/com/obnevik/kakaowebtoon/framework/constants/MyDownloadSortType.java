/*
 * Gives each download sort option a fixed sort key, read through getSort. Both keys start with a
 * minus sign followed by an upper-case field name.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MyDownloadSortType {
    DOWNLOAD("-DOWNLOAD_DATE"),
    STORAGE("-DOWNLOAD_SIZE");

    /**
     * Lists DOWNLOAD and STORAGE in that order for getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set only by the constructor; for example, STORAGE holds "-DOWNLOAD_SIZE".
     */
    private final String sort;
    @NotNull
    public final String getSort() {
        return this.sort;
    }

    MyDownloadSortType(String sort) {
        this.sort = sort;
    }

    @NotNull
    public static EnumEntries<MyDownloadSortType> getEntries() {
        return $ENTRIES;
    }
}
