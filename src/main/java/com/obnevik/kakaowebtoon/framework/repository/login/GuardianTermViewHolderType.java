/*
 * Declares the one kind of row in the guardian consent list, with its entries exposed as a Kotlin
 * EnumEntries list built once.
 */
package com.obnevik.kakaowebtoon.framework.repository.login;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 보호자 동의 지정하는 viewType 탬플릿입니다.
 *
 */
public enum GuardianTermViewHolderType {
    TERM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GuardianTermViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
