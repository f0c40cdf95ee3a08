package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * Because the class is sealed, a when over HomeCommentIntent can be exhaustive without an else
 * branch. Every subclass except Report carries relationType, relationId and sortType.
 */
sealed class HomeCommentIntent: ViewIntent {
    /**
     * Only relationType, relationId and sortType are required. A call that gives just those gets
     * forceUpdate and isMoreLoad false, the three counts 0, cursor null and animation true.
     */
    data class LoadData(
        val forceUpdate: Boolean = false,
        val isMoreLoad: Boolean = false,
        val totalItemCount: Int = 0,
        val visibleItemCount: Int = 0,
        val firstVisibleItem: Int = 0,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: HomeCommentViewModel.SortType,
        val cursor: String? = null,
        val animation: Boolean = true
    ) : HomeCommentIntent()

    /**
     * commentId defaults to 0, so leaving it out yields an intent for id 0.
     */
    data class DataDelete(
        val commentId: Long = 0,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: HomeCommentViewModel.SortType
    ) : HomeCommentIntent()

    /**
     * isCancel has no default, so the caller must always say whether the dislike is set or
     * withdrawn. fromReply defaults to false.
     */
    data class FeedbackDislike(
        val commentId: Long = 0,
        val isCancel: Boolean,
        val fromReply: Boolean = false,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: HomeCommentViewModel.SortType
    ) : HomeCommentIntent()

    /**
     * FeedbackLike has the same fields and defaults as FeedbackDislike.
     */
    data class FeedbackLike(
        val commentId: Long = 0,
        val isCancel: Boolean,
        val fromReply: Boolean = false,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: HomeCommentViewModel.SortType
    ) : HomeCommentIntent()

    /**
     * Report carries only commentId, with no relation or sort data.
     */
    data class Report(
        val commentId: Long
    ) : HomeCommentIntent()

    data class SpoilClick(
        val commentId: Long,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: HomeCommentViewModel.SortType
    ) : HomeCommentIntent()

    /**
     * isShownPopup must be given. userName may be omitted and is then null.
     */
    data class Block(
        val commentId: Long,
        val isShownPopup: Boolean,
        val userName: String? = null,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: HomeCommentViewModel.SortType
    ) : HomeCommentIntent()

    /**
     * UnBlock has the same fields and defaults as Block.
     */
    data class UnBlock(
        val commentId: Long,
        val isShownPopup: Boolean,
        val userName: String? = null,
        val relationType: RelationType,
        val relationId: Long,
        val sortType: HomeCommentViewModel.SortType
    ) : HomeCommentIntent()
}
