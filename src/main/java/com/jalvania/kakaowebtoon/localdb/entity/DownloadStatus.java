/*
 * Lists the download states. Each one carries a fixed integer code (1, 2 or 3), which getValue
 * returns.
 */
package com.jalvania.kakaowebtoon.localdb.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DownloadStatus {
    DOWNLOADING(1),
    DOWNLOAD_COMPLETE(2),
    DOWNLOAD_FAIL(3);

    DownloadStatus(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<DownloadStatus> getEntries() {
        return entries;
    }

    /**
     * Built from values() once, when the class loads, so every getEntries call returns this same
     * list.
     */
    private static final EnumEntries<DownloadStatus> entries = EnumEntriesKt.enumEntries(values());
}
