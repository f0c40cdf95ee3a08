package com.obnevik.kakaowebtoon.framework.advertisement.adfit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Banner source. NONE is used when neither the operation tool nor AdFit supplies a banner.
 */
public enum AdType {

    /**
     * 운영툴 배너
     */
    OPERATION,

    /**
     * 카카오 애드핏 배너
     */
    ADFIT,

    /**
     * 디폴트 배너
     */
    DEFAULT,

    /**
     * 운영툴/애드핏 다 없으면 NONE 처리
     */
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AdType> getEntries() {
        return $ENTRIES;
    }
}
