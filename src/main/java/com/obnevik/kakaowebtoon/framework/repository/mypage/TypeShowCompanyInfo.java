/*
 * Enumerates three display states for company info on the my page: placed at the bottom of an
 * inner list, shown, or hidden.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TypeShowCompanyInfo {
    TYPE_SHOW_INNER_LIST_BOTTOM,
    TYPE_SHOW,
    TYPE_HIDE;

    @NotNull
    public static EnumEntries<TypeShowCompanyInfo> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() after the three constants exist, so getEntries keeps their declared
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
