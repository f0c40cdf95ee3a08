/*
 * Models the requests the comment list screen can send as immutable data classes, so two requests
 * with equal fields compare equal. Every variant except Report carries a relationType, relationId
 * and sortType that name the list's target and ordering.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.comment.list

import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * Being sealed, every subclass is declared here, so a when expression over CommentListIntent can
 * cover all nine cases without an else branch.
 */
sealed class CommentListIntent : ViewIntent {

    /**
     * The scroll counters default to 0 and cursor to null, so a plain first load needs only the
     * relation and sort values.
     */
    data class LoadData(
        val forceUpdate: Boolean = false,
        val isMoreLoad: Boolean = false,
        val totalItemCount: Int = 0,
        val visibleItemCount: Int = 0,
        val firstVisibleItem: Int = 0,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: CommentListViewModel.SortType,
        val cursor: String? = null,
        val animation: Boolean = true) : CommentListIntent()

    data class DataWrite(
        val forceUpdate: Boolean = false,
        val webtoonId: Long,
        val spoil: Boolean,
        val text: String = "",
        val relationType: RelationType,
        val relationId: Long,
        val sortType: CommentListViewModel.SortType) : CommentListIntent()

    /**
     * When omitted, commentId falls back to 0.
     */
    data class DataDelete(
        val commentId: Long = 0,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: CommentListViewModel.SortType) : CommentListIntent()

    data class SpoilClick(
        val commentId: Long,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: CommentListViewModel.SortType) : CommentListIntent()

    /**
     * Like and dislike share the same fields. isCancel has no default, so each caller must state
     * it explicitly.
     */
    data class FeedbackLike(
        val commentId: Long = 0,
        val isCancel: Boolean,
        val fromReply: Boolean = false,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: CommentListViewModel.SortType) : CommentListIntent()

    data class FeedbackDislike(
        val commentId: Long = 0,
        val isCancel: Boolean,
        val fromReply: Boolean = false,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: CommentListViewModel.SortType) : CommentListIntent()

    data class Report(val commentId: Long) : CommentListIntent()

    /**
     * Block and UnBlock take identical fields and differ only in their type.
     */
    data class Block(
        val commentId: Long,
        val isShownPopup: Boolean,
        val userName: String? = null,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: CommentListViewModel.SortType) : CommentListIntent()

    data class UnBlock(
        val commentId: Long,
        val isShownPopup: Boolean,
        val userName: String? = null,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: CommentListViewModel.SortType) : CommentListIntent()
}
