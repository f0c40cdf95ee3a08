/*
 * Lists the two row kinds for the user terms screen, a header row and a content row, for choosing
 * a view holder.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SettingsUserTermsHolderType {
    HEADER,
    CONTENT;
    
    SettingsUserTermsHolderType() {
    }
    
    /**
     * Built once from values(), so getEntries returns the same list each time, ordered HEADER then
     * CONTENT.
     */
    private static final EnumEntries<SettingsUserTermsHolderType> entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<SettingsUserTermsHolderType> getEntries() {
        return entries;
    }
}
