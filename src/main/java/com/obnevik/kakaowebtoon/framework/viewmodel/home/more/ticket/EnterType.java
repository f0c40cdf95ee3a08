/*
 * Lists six entry points and exposes them through getEntries as a Kotlin EnumEntries list built
 * from values().
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EnterType {
    VIEWER, EPISODE, NONE, HOME, MY, HOME_DOWNLOAD;


    @NotNull
    public static EnumEntries<EnterType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once when the class loads, so getEntries returns the same list on every call.
     */
    private static final EnumEntries<EnterType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
