/*
 * Assigns each billing error a numeric code. Codes cluster in ranges: 1500 to 1507 for user
 * entries, 2000 to 2023 for amount, price and limit entries, and 2050 to 2052 for credit entries.
 */
package com.obnevik.kakaowebtoon.framework.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BillingErrorType {
    UNREGISTERED_USER(1500),
    USER_NOT_FOUND(1501),
    RESTRICTED_USER(1502),
    OTHER_REGION_USER(1507),
    NOT_ENOUGH_CREDIT(2000),
    INVALID_AMOUNT(2001),
    INVALID_PRICE(2010),
    EXCEED_ONE_TIME_PAYMENT_LIMIT(2020),
    EXCEED_MONTHLY_PAYMENT_LIMIT(2021),
    EXCEED_CASH_POSSESSION_LIMIT(2022),
    EXCEED_ONE_TIME_PURCHASE_LIMIT(2023),
    CREDIT_ALREADY_EXPIRED(2050),
    CREDIT_ALREADY_USED(2051),
    CREDIT_IS_NOT_PAYMENT_TYPE(2052);

    /**
     * Entries are read only through getEntries. No lookup from a code back to an entry is defined
     * here.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    BillingErrorType(int code) {
        this.code = code;
    }

    @NotNull
    public static EnumEntries<BillingErrorType> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}
