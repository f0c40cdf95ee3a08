/*
 * Marks which page a special bridge holder belongs to: the first page, a middle page or the last
 * page, exposed through a cached EnumEntries list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.bridge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainSpecialBridgeHolderType {

    /**
     * 첫 페이지
     */
    FIRST_PAGE,

    /**
     * 나머지 페이지
     */
    N_PAGE,

    /**
     * 마지막 페이지
     */
    LAST_PAGE;

    /**
     * Built once from values(), so every getEntries call returns the same instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainSpecialBridgeHolderType> getEntries() {
        return $ENTRIES;
    }
}
