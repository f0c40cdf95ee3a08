/*
 * Lists the kinds of row on the terms-consent screen (title, term and footer) in declaration
 * order, exposed as an EnumEntries list built once from values().
 */
package com.obnevik.kakaowebtoon.framework.repository.login;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 약관동의 화면의 viewType을 정의하는 enum class입니다.
 *
 */
public enum TermViewHolderType {
    TITLE,
    TERM,
    FOOTER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TermViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
