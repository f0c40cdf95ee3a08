/*
 * Declares the five outcomes of login and logout. There are three for login (success, cancel,
 * failure) and two for logout.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoginResultEventType {
    LOGIN_SUCCESS,
    LOGIN_CANCEL,
    LOGIN_FAILURE,
    LOGOUT_SUCCESS,
    LOGOUT_FAILURE;

    /**
     * Built from values() at class load; the order matches the declaration above.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LoginResultEventType> getEntries() {
        return $ENTRIES;
    }
}
