package com.obnevik.kakaowebtoon.framework.repository.mypage.favorite;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the view-holder kinds for the favorites list; CONTENT is the single kind.
 */
public enum MyFavoriteViewHolderType {
    CONTENT;

    @NotNull
    public static EnumEntries<MyFavoriteViewHolderType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built from values() once CONTENT exists, so getEntries returns it.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
