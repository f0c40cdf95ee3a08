/*
 * Lists three server kinds that KWHost annotations name. getEntries returns a list built once from
 * values() in declaration order.
 */
package com.obnevik.kakaowebtoon.env.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum KWHostType {
    CONFIG_SERVER,
    API_SERVER,
    AUTH_SERVER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<KWHostType> getEntries() {
        return $ENTRIES;
    }
}
