/*
 * Gives each favorite sort option a fixed sort key, read through getSort. UPDATE here uses
 * "-EPISODE_UPDATE", unlike the UPDATE constants of the purchase and recent sorts.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MyFavoriteSortType {
    UPDATE("-EPISODE_UPDATE"),
    FAVORITE("-CONTENT_SUBSCRIBE");

    /**
     * Lists UPDATE then FAVORITE, shared by all getEntries calls.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Fixed per constant at creation; for example, FAVORITE holds "-CONTENT_SUBSCRIBE".
     */
    private final String sort;
    @NotNull
    public final String getSort() {
        return this.sort;
    }

    MyFavoriteSortType(String sort) {
        this.sort = sort;
    }

    @NotNull
    public static EnumEntries<MyFavoriteSortType> getEntries() {
        return $ENTRIES;
    }
}
