/*
 * Names the holder kinds for the gift screen: header, content data, bottom text, ticket event
 * content, and company info in a normal or an empty form, exposed through a cached EnumEntries
 * list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainGiftHolderType {
    HEADER,

    /**
     * 데이터
     */
    CONTENT,

    /**
     * 하단 텍스트
     */
    TEXT,

    /**
     * 티켓 이벤트 데이터
     */
    TICKET_CONTENT,

    COMPANY_INFO,

    EMPTY_COMPANY_INFO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainGiftHolderType> getEntries() {
        return $ENTRIES;
    }
}
