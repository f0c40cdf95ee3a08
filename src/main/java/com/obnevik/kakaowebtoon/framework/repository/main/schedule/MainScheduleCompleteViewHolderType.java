/*
 * Names the holder kinds for the completed-schedule list: genre header, wide, normal, big, the
 * Empty and BigEmpty placeholders, and company info. getEntries returns them in declaration order
 * from a list cached when the class loads.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainScheduleCompleteViewHolderType {
    /**
     * 장르 헤더
     */
    Header,

    /**
     * 와이드
     */
    Wide,

    /**
     * 데이터
     */
    Normal,

    /**
     * 빅 데이터
     */
    Big,

    /**
     * 빈데이터
     */
    Empty,
    BigEmpty,

    /**
     * CompanyInfo
     */
    CompanyInfo;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainScheduleCompleteViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
