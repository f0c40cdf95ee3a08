/*
 * Enumerates eight outcomes a billing callback can report, from consume start and success through
 * retry, cancel, pending and failure. getEntries returns them in declaration order.
 */
package com.obnevik.kakaowebtoon.framework.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BillingCallBackResult {
    CONSUME_SUCCESS,
    COMPLETE_RETRY,
    CONSUME_ITEM_NOT_OWNED,
    FAIL,
    CANCEL,
    CONSUME_START,
    NEED_NEW_REQUEST,
    PENDING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BillingCallBackResult> getEntries() {
        return $ENTRIES;
    }
}
