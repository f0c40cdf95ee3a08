/*
 * Models comment list rows as a sealed view-holder data type. Its only concrete form,
 * HomeCommentData, carries the comment fields and takes its row layout from itemType. Equality and
 * hashing pass through to that data class. The payload hash tracks the flags the user can toggle,
 * and the data-source key is the comment id.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.comment

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.RelationType

import org.apache.commons.lang.builder.HashCodeBuilder

sealed class HomeCommentViewData(val type: HomeCommentViewHolderType) : BaseViewHolderData<HomeCommentViewHolderType>() {
    override val viewHolderType: HomeCommentViewHolderType
        get() = type

    enum class ItemType {
        AUTHOR_MESSAGE, NORMAL, TEMPORARY, ADMIN_DELETE, NO_DATA
    }

    /**
     * The when is exhaustive without an else because HomeCommentData is the only subclass; the
     * comparison uses that data class's generated equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is HomeCommentViewData) {
            when (other) {
                is HomeCommentData -> {
                    other == this
                }
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is HomeCommentData -> {
                this.hashCode()
            }
        }
    }

    /**
     * Every field has a default, so HomeCommentData() is a NORMAL row with id 0 that uses the
     * Comment holder.
     */
    data class HomeCommentData(
        val commentId: Long = 0L,
        val episodeNum: String? = null,
        val relationType: RelationType = RelationType.CONTENT,
        val itemType: ItemType = ItemType.NORMAL,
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
        val isLast: Boolean = false,
        val isLiked: Boolean = false,
        val isDisliked: Boolean = false,
        val isBlocked: Boolean = false,
        val userId: String? = null
    ) : HomeCommentViewData(
        // the view holder type follows the item type
        when (itemType) {
            /**
             * Loading has no ItemType, so no HomeCommentData ever gets that holder type.
             */
            ItemType.AUTHOR_MESSAGE -> HomeCommentViewHolderType.Author
            ItemType.NORMAL -> HomeCommentViewHolderType.Comment
            ItemType.TEMPORARY -> HomeCommentViewHolderType.Temporary
            ItemType.ADMIN_DELETE -> HomeCommentViewHolderType.AdminDelete
            ItemType.NO_DATA -> HomeCommentViewHolderType.NoData
        }
    ) {
        // Only these four fields feed the hash, so a change to likeCount or content alone leaves
        // it unchanged.
        override fun getPayloadHash(): Int {
            return HashCodeBuilder()
                .append(isSpoiler)
                .append(isLiked)
                .append(isDisliked)
                .append(commentId)
                .hashCode()
        }

        // An id of 42L gives the key "42"; items left at the default id all share "0".
        override val dataSourceKey: String get() {
            return commentId.toString()
        }
    }
}
