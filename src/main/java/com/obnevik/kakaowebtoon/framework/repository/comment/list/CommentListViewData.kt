/*
 * Defines the rows of a comment list as one sealed family: a header, an advertisement, a sort
 * filter and comment entries. Each row passes its CommentListViewHolderType up to the base class
 * through the constructor, which becomes viewHolderType, and supplies a dataSourceKey that
 * identifies it within the list. Comment rows also pick their holder type from ItemType and report
 * a payload hash built from a few state flags, while advertisement rows derive their AdType from
 * which content fields are filled.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.list

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * 댓글 리스트의 DataSource<BaseViewHolderData>에 들어갈 entity class 정의
 */
sealed class CommentListViewData(val type: CommentListViewHolderType) : BaseViewHolderData<CommentListViewHolderType>() {

    // viewType 정의 (viewType = ViewHolderId)
    override val viewHolderType = type
    // BaseViewHolderData 의 key 값 (DataSource 의 key 값으로 사용된다.)
    abstract override val dataSourceKey: String

    // view type 정의
    enum class ItemType {
        // 작가 메시지
        AUTHOR_MESSAGE,
        // 일반 아이템
        NORMAL,
        // 임시 기본
        TEMPORARY,
        // 관리자 삭제 메시지
        ADMIN_DELETE,
        // 리스트 empty
        EMPTY
    }

    // 1. 기본 헤더
    data class CommentListHeaderData(
        val headerId: String = "comment.list.header",
        val totalCount: Int = 0
    ) : CommentListViewData(CommentListViewHolderType.Header) {
        /**
         * The key is the headerId, so every header built with the default id shares one key.
         */
        override val dataSourceKey = headerId
    }

    // 2. 광고 Item
    data class CommentAdvertisement(
        val itemId: String,
        val moment: Boolean = false,
        val backgroundColor: Int = Color.BLACK,
        val titleColor: Int = Color.BLACK,
        val subtitle: String? = null,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val url: String? = null,
        val status: Boolean = false,
        val defaultAdBackgroundColor: Int = Color.BLACK,
        val defaultAdTitleColor: Int = Color.WHITE,
        val defaultAdSubtitle: String? = null,
        val defaultAdTitle: String? = null,
        val defaultAdThumbnailImage: String? = null,
        val defaultAdUrl: String? = null,

        val cardGroupId: String? = null,
        val contentId: String? = null

    ) : CommentListViewData(CommentListViewHolderType.Advertisement) {
        /**
         * The key is constant and ignores itemId, so every advertisement row has the same key.
         */
        override val dataSourceKey = "comment.list.advertisement"

        /**
         * The checks run in order, and the first match wins.
         */
        val adType
            get() = when {
                // For example, if title is "A" and moment is true, the result is OPERATION; with
                // no title and moment true, it is ADFIT.
                title.isNullOrEmpty().not() -> AdType.OPERATION
                moment -> AdType.ADFIT
                // With a null or empty title, moment false, and an empty defaultAdTitle, the
                // result is NONE.
                defaultAdTitle.isNullOrEmpty().not() -> AdType.DEFAULT
                else -> AdType.NONE
            }
    }

    // 3. 정렬 Filter sort 버튼
    data class CommentFilterData(
        val filterId: String = "comment.list.filter",
        val totalCount: Int = 0,
        val sortType: CommentListViewModel.SortType = CommentListViewModel.SortType.SORT_TYPE_REGISTERED) : CommentListViewData(CommentListViewHolderType.Filter) {
        /**
         * As with the header, the default filterId gives every filter row the same key.
         */
        override val dataSourceKey = filterId
    }

    // 4. 실제 데이터
    data class CommentData(
        val commentId: Long = 0L,
        val relationType: RelationType = RelationType.EPISODE,
        val itemType: ItemType = ItemType.NORMAL,
        val created: Boolean = false,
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
        val bannedFrom: String? = null,
        val bannedTo: String? = null,
        val permanentBan: Boolean = false,
        val isLastItem: Boolean = false,
        val isBlocked: Boolean = false,
        val userId: String? = null,
        val episodeTitle: String? = null
    ) : CommentListViewData(when (itemType) {
        /**
         * The when is exhaustive over ItemType, so adding a new enum constant requires a branch
         * here.
         */
        ItemType.AUTHOR_MESSAGE -> CommentListViewHolderType.Author
        ItemType.NORMAL         -> CommentListViewHolderType.Comment
        ItemType.TEMPORARY      -> CommentListViewHolderType.Temporary
        ItemType.ADMIN_DELETE   -> CommentListViewHolderType.AdminDelete
        ItemType.EMPTY          -> CommentListViewHolderType.Empty
    }) {
        // A CommentData built with the default commentId 0 gets the key "0".
        override val dataSourceKey = commentId.toString()

        // Only these four flags go into the hash, so two items that differ only in likeCount,
        // content or other fields produce the same value.
        override fun getPayloadHash(): Int {
            return HashCodeBuilder()
                .append(isSpoiler)
                .append(isLiked)
                .append(isDisliked)
                .append(isBlocked)
                .hashCode()
        }
    }

    // BaseViewHolderData 상속에 따른 구현
    override fun equals(other: Any?): Boolean {
        return if (other is CommentListViewData) {
            // Each branch smart-casts other and compares it with ==, so the result comes from that
            // subclass's data class equals; anything that is not a CommentListViewData is unequal.
            when (other) {
                is CommentListHeaderData -> other == this
                is CommentAdvertisement -> other == this
                is CommentFilterData -> other == this
                is CommentData -> other == this
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Each branch calls hashCode on the smart-cast subclass, so the value matches that data
        // class's generated hash of its constructor properties.
        return when (this) {
            is CommentListHeaderData -> hashCode()
            is CommentAdvertisement -> hashCode()
            is CommentFilterData -> hashCode()
            is CommentData -> hashCode()
        }
    }
}
