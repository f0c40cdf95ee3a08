/*
 * Lists the two row kinds for the ticket history list, a content row and a notice row, for
 * choosing a view holder.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TicketHistoryAddHolderType {
    CONTENT,
    NOTICE;
    
    TicketHistoryAddHolderType() {
    }
    
    /**
     * Built once from values(), so getEntries returns the same list each time, ordered CONTENT
     * then NOTICE.
     */
    private static final EnumEntries<TicketHistoryAddHolderType> entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<TicketHistoryAddHolderType> getEntries() {
        return entries;
    }
}
