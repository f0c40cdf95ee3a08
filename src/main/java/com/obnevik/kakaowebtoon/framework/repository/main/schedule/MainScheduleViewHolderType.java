/*
 * Names the schedule list holder kinds: normal, big and wide images; AD, NoAD and GlobalAD; the
 * Empty and BigEmpty placeholders; a day header; and company info. All are returned by getEntries
 * from a cached list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainScheduleViewHolderType {
    NormalImage,
    BigImage,
    WideImage,
    AD,
    NoAD,
    GlobalAD,
    Empty,
    BigEmpty,
    DayHeader, // 요일 헤더
    CompanyInfo;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainScheduleViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
