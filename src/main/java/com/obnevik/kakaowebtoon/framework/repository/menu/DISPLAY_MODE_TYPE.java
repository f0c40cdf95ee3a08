/*
 * Lists the three display mode choices: system, dark and light.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DISPLAY_MODE_TYPE {
    SYSTEM,
    DARK,
    LIGHT;

    /**
     * Created once at class load from values() and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DISPLAY_MODE_TYPE> getEntries() {
        return $ENTRIES;
    }
}
