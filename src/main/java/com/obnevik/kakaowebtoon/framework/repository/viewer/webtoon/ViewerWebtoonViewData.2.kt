package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * Sealed, so every subtype is known at compile time and a when over these rows can be exhaustive.
 */
sealed class ViewerWebtoonViewData(
    viewType: ViewerViewHolderType
) : BaseViewHolderData<ViewerViewHolderType>(viewType) {

    // View data for one best comment row in the viewer.
    data class BestComment(
            val commentId: Long = 0L,
            val relationType: RelationType = RelationType.EPISODE,
            val itemType: CommentListViewData.ItemType = CommentListViewData.ItemType.NORMAL,
            val userName: String? = null,
            val childCount: Int = 0,
            val likeCount: Int = 0,
            val dislikeCount: Int = 0,
            val regDate: String? = null,
            val content: String? = null,
            val isSpoiler: Boolean = false,
            val isMine: Boolean = false,
            val isBest: Boolean = false,
            val isWithdraw: Boolean = false,

            val totalCount: Int = 0,
            val nextCursor: String? = null,
            val isFirst: Boolean = false,
            val isLast: Boolean = false,
            val isLiked: Boolean = false,
            val isDisliked: Boolean = false,
            val hasBestOrCreatorComment: Boolean = false,
            val isBlocked: Boolean = false
    ): ViewerWebtoonViewData(ViewerViewHolderType.BEST_COMMENT) {
        /**
         * Keyed on commentId alone, so rows with the same id share a key even when counts or text
         * differ. Rows left at the default id all get "viewer:bestcomment:0".
         */
        override val dataSourceKey: String get() {
            return "viewer:bestcomment:$commentId"
        }

        /**
         * Only the spoiler, like, dislike and blocked flags feed this hash. A likeCount change
         * from 3 to 4 leaves it unchanged.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder()
                    .append(isSpoiler)
                    .append(isLiked)
                    .append(isDisliked)
                    .append(isBlocked)
                    .hashCode()
        }
    }

    companion object
}
