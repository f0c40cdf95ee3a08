/*
 * Declares seven menu actions, with DEFAULT first. The other six name a destination or news view.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MenuLoginActionType {
    DEFAULT,
    GO_CASH_ADD,
    GO_CASH_HISTORY,
    GO_TICKET_HISTORY,
    GO_COUPON,
    MY_NEWS,
    GIDAMOO_NEWS;

    /**
     * Built once, so every getEntries call returns the same seven-item list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MenuLoginActionType> getEntries() {
        return $ENTRIES;
    }
}
