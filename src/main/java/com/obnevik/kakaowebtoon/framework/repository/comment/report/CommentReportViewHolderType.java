/*
 * Enumerates the row kinds of the comment report screen, from header and radio choices to text
 * input, link and info rows.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.report;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CommentReportViewHolderType {
    Header,
    Radio,
    Input,
    Link, // {주의사항 보기} 하이퍼링크
    Info; // 조건충족 + 해결방법 + 안내문


    @NotNull
    public static EnumEntries<CommentReportViewHolderType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
