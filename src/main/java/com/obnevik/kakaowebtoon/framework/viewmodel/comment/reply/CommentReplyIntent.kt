/*
 * Defines the closed set of actions a reply-comment screen can send as ViewIntent values; each
 * data class carries only the ids and flags that action needs.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply

import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * Being sealed, a when over these intents can be exhaustive without an else branch, so adding a
 * subclass forces every such when to handle it.
 */
sealed class CommentReplyIntent: ViewIntent {


    /**
     * Only relationId, relationType and parentCommentId are required; the flags default to false,
     * the counts to zero and cursor to null.
     */
    data class LoadData(val forceUpdate: Boolean = false, val isMoreLoad: Boolean = false, val totalItemCount: Int = 0, val visibleItemCount: Int = 0, val firstVisibleItem: Int = 0, val relationId: Long, val relationType: RelationType,  val parentCommentId: Long, val cursor: String? = null): CommentReplyIntent()

    data class DataWrite(val contentId: Long, val relationId: Long, val relationType: RelationType, val spoil: Boolean, val text: String, val parentCommentId: Long): CommentReplyIntent()

    data class ParentDataDelete(val commentId: Long): CommentReplyIntent()

    data class ReplyDataDelete(val commentId: Long, val relationId: Long, val relationType: RelationType, val parentCommentId: Long): CommentReplyIntent()

    /**
     * Like and dislike share identical fields, with isCancel marking the reversal of an existing
     * reaction.
     */
    data class FeedbackLike(val commentId: Long, val isCommentData: Boolean, val isCancel: Boolean, val relationId: Long, val relationType: RelationType, val parentCommentId: Long): CommentReplyIntent()

    data class FeedbackDislike(val commentId: Long, val isCommentData: Boolean, val isCancel: Boolean, val relationId: Long, val relationType: RelationType, val parentCommentId: Long): CommentReplyIntent()

    data class Report(val commentId: Long): CommentReplyIntent()

    /**
     * Unlike the other relation-scoped intents, parentCommentId here defaults to 0 and userName
     * may be null.
     */
    data class Block(val commentId: Long, val isShownPopup: Boolean, val userName: String? = null, val relationId: Long, val relationType: RelationType, val parentCommentId: Long = 0): CommentReplyIntent()

    data class UnBlock(val commentId: Long, val isShownPopup: Boolean, val userName: String? = null, val relationId: Long, val relationType: RelationType, val parentCommentId: Long = 0): CommentReplyIntent()


}
