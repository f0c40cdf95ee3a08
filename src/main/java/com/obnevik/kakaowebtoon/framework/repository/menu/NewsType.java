/*
 * Enumerates the news categories: my news, gidamoo news, notice, and a not-logged-in case.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NewsType {
    MY_NEWS,
    GIDAMOO_NEWS,
    NOT_LOGIN,
    NOTICE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NewsType> getEntries() {
        return $ENTRIES;
    }
}
