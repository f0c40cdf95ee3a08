/*
 * Declares the two results of a ticket purchase, success and fail.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TicketPurchaseResultEventType {
    TICKET_PURCHASE_SUCCESS,
    TICKET_PURCHASE_FAIL;

    /**
     * Filled once from values(); the order is success then fail.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TicketPurchaseResultEventType> getEntries() {
        return $ENTRIES;
    }
}
