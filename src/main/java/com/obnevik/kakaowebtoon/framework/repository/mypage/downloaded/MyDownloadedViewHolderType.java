package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the view-holder kinds for the downloaded list; CONTENT is the single kind.
 */
public enum MyDownloadedViewHolderType {
    CONTENT;

    @NotNull
    public static EnumEntries<MyDownloadedViewHolderType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built from values() once CONTENT exists, and the same list is returned by every getEntries
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
