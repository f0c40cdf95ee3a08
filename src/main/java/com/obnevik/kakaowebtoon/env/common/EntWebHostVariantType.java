/*
 * Holds one base URL per web host variant. QA and DEV resolve to the same host, so a URL alone
 * cannot tell those two apart.
 */
package com.obnevik.kakaowebtoon.env.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EntWebHostVariantType {
    RELEASE("https://company.example"),
    QA("https://company-sandbox.example"),
    DEV("https://company-sandbox.example");

    /**
     * Cached once at class load; getEntries returns this same instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    EntWebHostVariantType(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<EntWebHostVariantType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
