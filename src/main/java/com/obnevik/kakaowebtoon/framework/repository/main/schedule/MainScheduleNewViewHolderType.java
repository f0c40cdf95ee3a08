/*
 * Names the three new-schedule holder kinds (title header, data row and company info), with a
 * cached EnumEntries list returned by getEntries.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainScheduleNewViewHolderType {
    Header,    // 제목
    Normal,    // 데이터
    CompanyInfo;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainScheduleNewViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
