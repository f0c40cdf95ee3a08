/*
 * Maps purchase-completion API error names to numeric codes, read through getCode.
 */
package com.obnevik.kakaowebtoon.framework.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BillingCompleteApiErrorCode {
    RATE_LIMITED(3000),
    PG_IS_NOT_RESPONDING(5000),
    PAYMENT_VERIFICATION_FAILED(5010),
    ALREADY_COMPLETED_CREDIT_BY_TRANSACTION_ID(5503),
    /**
     * Declared after 5503 although its code is 5011, so neither declaration order nor getEntries
     * order is sorted by code.
     */
    PAYMENT_NOT_IN_NORMAL_STATUS(5011),
    INTERNAL(9000),
    DATABASE_ERROR(9001),
    UNKNOWN(9999);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    BillingCompleteApiErrorCode(int code) {
        this.code = code;
    }

    @NotNull
    public static EnumEntries<BillingCompleteApiErrorCode> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}
