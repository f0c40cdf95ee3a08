/*
 * Lists the six ticket history kinds: rental, possession, gift, wait for free, welcome gift, and
 * NONE.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TicketHistoryType {
    RENTAL,
    POSSESSION,
    GIFT,
    WAIT_FOR_FREE,
    WELCOME_GIFT,
    NONE;
    
    TicketHistoryType() {
    }
    
    /**
     * Built once from values(), so getEntries returns the same list each time, in declaration
     * order ending with NONE.
     */
    private static final EnumEntries<TicketHistoryType> entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<TicketHistoryType> getEntries() {
        return entries;
    }
}
