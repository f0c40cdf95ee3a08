/*
 * Lists the view-holder kinds for the used-ticket history list, where CONTENT is the single kind.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TicketHistoryUsedHolderType {
    CONTENT;

    @NotNull
    public static EnumEntries<TicketHistoryUsedHolderType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Runs after the constant CONTENT is created, so values() already holds it, and getEntries
     * returns this same list every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
