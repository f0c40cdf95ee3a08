/*
 * Declares the two home episode layouts, Grid and Linear. Unlike the other enums here, their names
 * are in mixed case.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HomeEpisodeShowType {
    Grid,
    Linear;

    /**
     * Created once from values(); getEntries returns it without copying.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HomeEpisodeShowType> getEntries() {
        return $ENTRIES;
    }
}
