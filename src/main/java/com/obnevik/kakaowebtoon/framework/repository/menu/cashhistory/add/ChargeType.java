/*
 * Enumerates the kinds of cash history entries, such as charges, cancellations, expirations, event
 * credits, admin actions, refunds and NONE.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChargeType {
    CHARGE,
    CHARGE_CANCEL,
    CASH_EXPIRED,
    EVENT,
    EVENT_EXPIRED,
    ADMIN,
    ADMIN_WITHDRAW,
    REFUND,
    NONE,
    IAP_CANCEL_WITHDRAW;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ChargeType> getEntries() {
        return $ENTRIES;
    }
}
