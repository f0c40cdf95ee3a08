/*
 * Maps each billing host variant to a fixed base URL string, read through getValue. CBT and QA
 * share the same host.
 */
package com.obnevik.kakaowebtoon.env.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BillingWebHostVariantType {
    RELEASE("https://pay-live.example"),
    CBT("https://pay-test.example"),
    QA("https://pay-test.example"),
    SANDBOX("https://pay-sandbox.example");

    /**
     * Built once from values(), so getEntries returns the same list on every call, in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    BillingWebHostVariantType(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<BillingWebHostVariantType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
