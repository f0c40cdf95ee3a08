/*
 * Enumerates the row kinds in the menu screen list.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MenuViewHolderType {
    MENU_HEADER,
    MY_NEWS,
    GIDAMOO_NEWS,
    GIDAMOO_NEWS_HEADER,
    MY_NEWS_HEADER,
    NOTICE_HEADER,
    NOTICE,
    DISPLAY_MODE,
    CONTENT_NOTIFICATION,
    SYSTEM_PREFERENCE,
    FOOTER,
    NOTIFICATION_REQUEST,
    NOTIFICATION_RESULT;

    /**
     * Holds the constants in declaration order, so adding or reordering constants changes each
     * entry's position in this list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MenuViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
