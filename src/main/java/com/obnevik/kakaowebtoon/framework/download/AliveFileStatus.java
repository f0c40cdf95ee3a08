/*
 * Lists the outcomes of handling a downloaded file: finished, or failed while moving or extracting
 * it.
 */
package com.obnevik.kakaowebtoon.framework.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AliveFileStatus {
    COMPLETE,
    MOVE_ERROR,
    EXTRACT_ERROR;

    /**
     * Created once from values() and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AliveFileStatus> getEntries() {
        return $ENTRIES;
    }
}
