/*
 * Enumerates reply-screen row kinds, with temporary and admin-deleted rows split into parent and
 * child variants.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.reply;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CommentReplyViewHolderType {
    Header,

    Comment,
    ReplyComment,
    ParentTemporary,
    ChildTemporary,
    ParentAdminDelete,
    ChildAdminDelete,
    Loading;


    @NotNull
    public static EnumEntries<CommentReplyViewHolderType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(), so getEntries returns the same declaration-ordered list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
