/*
 * Gives each viewer ticket kind a string, read through getValue. Each string is the constant name
 * in lower case, with the underscores kept.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewerTicketType {
    RENTAL("rental"),
    POSSESSION("possession"),
    GIFT("gift"),
    WAIT_FOR_FREE("wait_for_free"),
    WELCOME_GIFT("welcome_gift");

    /**
     * Lists the five ticket kinds in declaration order for getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Fixed by the constructor; for example, WAIT_FOR_FREE holds "wait_for_free", so a new
     * constant needs its own string passed in.
     */
    private final String value;
    @NotNull
    public final String getValue() {
        return this.value;
    }

    ViewerTicketType(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<ViewerTicketType> getEntries() {
        return $ENTRIES;
    }
}
