/*
 * Enumerates the row kinds a comment list can show, including loading and empty states.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CommentListViewHolderType {
    Advertisement,
    Header,
    Filter,
    Author,
    Comment,
    Temporary,
    AdminDelete,

    Loading,
    Empty;

    @NotNull
    public static EnumEntries<CommentListViewHolderType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
