/*
 * Models the rows of a comment-and-reply list as a sealed hierarchy of three kinds: a header, a
 * top-level comment and a reply. Each subclass picks its view holder type from its itemType inside
 * the superclass constructor call, and that type is read back through viewHolderType. Each
 * subclass also supplies a string key through dataSourceKey. Comment and reply rows add a payload
 * hash built only from their like flags and id.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.reply

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * The constructor argument is kept in type and returned by viewHolderType, so a row's holder type
 * is fixed when the row is built.
 */
sealed class CommentReplyViewData(type: CommentReplyViewHolderType) : BaseViewHolderData<CommentReplyViewHolderType>() {

    override val viewHolderType: CommentReplyViewHolderType get() = type

    val type: CommentReplyViewHolderType = type

    /**
     * Declared in the class body rather than in any data class constructor, so the subclasses'
     * generated equals, hashCode and copy ignore it, and a copy starts with false.
     */
    var isCommentData: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (other is CommentReplyViewData) {
            // Because the class is sealed, this when covers all three subclasses without an else
            // branch; each branch uses ==, which calls the other object's equals with this.
            return when (other) {
                is CommentData -> other == this
                is ReplyComment -> other == this
                is HeaderData -> other == this
            }
        }else{
            return false
        }
    }

    /**
     * 항목 아이디
     */
    abstract override val dataSourceKey: String

    override fun hashCode(): Int {
        return when(this) {
            is CommentData -> hashCode()
            is ReplyComment -> hashCode()
            is HeaderData -> hashCode()
        }
    }

    /**
     * Only the temporary and admin-delete values change a row's holder type; AUTHOR_MESSAGE and
     * NORMAL both get the default holder. Parent values matter only to CommentData, and child
     * values only to ReplyComment.
     */
    enum class ItemType {
        AUTHOR_MESSAGE, //작가의 말
        NORMAL, // 일반
        PARENT_TEMPORARY, // 임시 댓글
        CHILD_TEMPORARY, // 임시 답글
        PARENT_ADMIN_DELETE, // 어드민 삭제 부모 댓글
        CHILD_ADMIN_DELETE, // 어드민 삭제 자식 답글
    }

    /**
     * A HeaderData built with defaults always has the same headerId, so two such headers are equal
     * and share one key.
     */
    data class HeaderData(

        val headerId : String = "comment.reply.header"

    ): CommentReplyViewData(CommentReplyViewHolderType.Header){

        override val dataSourceKey: String get() {
            return headerId
        }

    }

    data class CommentData(

        val commentId : Long = 0,
        val relationType : RelationType = RelationType.EPISODE,
        val itemType : ItemType = ItemType.NORMAL, //일반, 작가의말, 임시, 관리자가 삭제한 부모글인경우
        val created : Boolean = false,
        val subject : String? = null,
        val userName : String? = null,
        val childCount : Int = 0,
        val likeCount : Int = 0,
        val dislikeCount : Int = 0,
        val regDate : String? = null,
        val content : String? = null,
        val isArtist : Boolean = false,
        val isSpoiler : Boolean = false,
        val isMine : Boolean = false,
        val isBest : Boolean = false,
        val isParent : Boolean = true,
        val isWithdraw : Boolean = false,
        val isTemporary : Boolean = false, //임시 댓글
        val isLiked : Boolean = false,
        val isDisliked : Boolean = false,
        val episodeNum : String? = null,
        val bannedFrom : String? = null,
        val bannedTo : String? = null,
        val permanentBan : Boolean =false,
        val nextCursor : String? = null,
        val isBlocked : Boolean = false,
        val userId: String? =null,
        val episodeTitle : String?=null
    ): CommentReplyViewData(
        when (itemType) {
            /**
             * Example: PARENT_TEMPORARY gives ParentTemporary, while AUTHOR_MESSAGE, NORMAL or any
             * CHILD_ value falls to else and gives Comment.
             */
            ItemType.PARENT_TEMPORARY -> CommentReplyViewHolderType.ParentTemporary
            ItemType.PARENT_ADMIN_DELETE -> CommentReplyViewHolderType.ParentAdminDelete
            else -> CommentReplyViewHolderType.Comment
        }){

        override val dataSourceKey: String get() {
            // The key is the decimal id, so commentId 42 gives "42"; a ReplyComment with the same
            // id gets the same key.
            return commentId.toString()
        }

        /**
         * 항목 내용 해시
         */
        override fun getPayloadHash(): Int {
            // Only isLiked, isDisliked and commentId feed this hash. Changing likeCount or content
            // alone leaves it unchanged, while toggling a like changes it.
            return HashCodeBuilder()
                .append(isLiked)
                .append(isDisliked)
                .append(commentId)
                .hashCode()
        }

    }

    data class ReplyComment(

        val commentId : Long = 0,
        val parentCommentId : Long = 0,
        val itemType : ItemType = ItemType.NORMAL, //일반, 임시, 관리자가 삭제한 자식글인경우
        val relationType : RelationType = RelationType.EPISODE,
        val nextCursor : String? = null,
        val subject : String? = null,
        val userName : String? = null,
        val likeCount : Int = 0,
        val dislikeCount : Int = 0,
        val regDate : String? = null,
        val content : String? = null,
        val isMine : Boolean = false,
        val isWithdraw : Boolean = false,
        val isLiked : Boolean = false,
        val isDisliked : Boolean = false,
        val isLastItem : Boolean = false,
        val isBlocked : Boolean = false,
        val userId: String? =null

    ): CommentReplyViewData(
        when (itemType) {
            /**
             * Example: CHILD_ADMIN_DELETE gives ChildAdminDelete, while NORMAL or any PARENT_
             * value falls to else and gives ReplyComment.
             */
            ItemType.CHILD_TEMPORARY -> CommentReplyViewHolderType.ChildTemporary
            ItemType.CHILD_ADMIN_DELETE -> CommentReplyViewHolderType.ChildAdminDelete
            else -> CommentReplyViewHolderType.ReplyComment
        }){

        override val dataSourceKey: String get() {
            return commentId.toString()
        }

        /**
         * 항목 내용 해시
         */
        override fun getPayloadHash(): Int {
            // Built from the same three fields as CommentData's hash; parentCommentId and
            // isLastItem do not affect it.
            return HashCodeBuilder()
                .append(isLiked)
                .append(isDisliked)
                .append(commentId)
                .hashCode()
        }

    }

}
