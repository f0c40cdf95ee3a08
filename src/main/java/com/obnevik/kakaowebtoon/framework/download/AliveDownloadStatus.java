/*
 * Enumerates the states a download can report, from preparation through running, pause or cancel
 * to completion, plus separate failure kinds for storage, network, the download manager, file
 * moves and extraction.
 */
package com.obnevik.kakaowebtoon.framework.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AliveDownloadStatus {
    PREPARE,
    PROGRESSED,
    CANCELED,
    COMPLETED,
    FAILED,
    PAUSED,
    PENDING,
    RUNNING,
    FILE_PROCESSING,
    STORAGE_ERROR,
    NETWORK_ERROR,
    DOWNLOADMANAGER_ERROR,
    FILE_MOVE_ERROR,
    FILE_EXTRACT_ERROR;

    /**
     * Built once from values(), so getEntries returns one shared list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AliveDownloadStatus> getEntries() {
        return $ENTRIES;
    }
}
