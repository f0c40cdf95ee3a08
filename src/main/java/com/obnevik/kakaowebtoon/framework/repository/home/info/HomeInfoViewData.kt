/*
 * Sealed base for rows of the home info list: each subtype passes its HomeInfoHolderType up as
 * viewHolderType and supplies a dataSourceKey. The when in hashCode must name every subtype, so a
 * new subtype without a branch there fails to compile. Equals has an else branch, so anything
 * unlisted compares false. Data-class subtypes such as HomeInfoVideoViewData generate their own
 * equals and hashCode, which replace these.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class HomeInfoViewData(type: HomeInfoHolderType) : BaseViewHolderData<HomeInfoHolderType>() {
    override val viewHolderType: HomeInfoHolderType = type

    /**
     * Fixed dataSourceKey strings: a row type that returns one of these has the same key in every
     * instance, e.g. every HomeInfoVideoViewData returns VIDEO_ID.
     */
    companion object {
        const val SPECIAL_CONTENT_ID = "home.info.specialContentId"
        const val ADVERTISEMENT_ID = "home.info.advertisementId"
        const val ORIGINAL_PRODUCT_ID = "home.info.originalProductId"
        const val SYNOPSIS_ID = "home.info.synopsisId"
        const val KEYWORD_ID = "home.info.keywordId"
        const val PROMOTION_VIDEO_ID = "home.info.promotion.videoId"
        const val HEADER_ID = "home.info.headerId"
        const val BADGE_TITLE_ID = "home.info.badgeTitleId"
        const val VIDEO_ID = "home.info.videoId"
    }

    /**
     * Abstract, so each subtype must define its key, either as a constant or derived from its
     * fields.
     */
    abstract override val dataSourceKey: String

    override fun hashCode(): Int = when (this) {
        is HomeInfoSynopsisViewData -> hashCode()
        is Advertisement -> hashCode()
        is HomeInfoAuthorViewData -> hashCode()
        is HomeInfoKeywordViewData -> hashCode()
        is HomeInfoOriginalProductViewData -> hashCode()
        is HomeInfoSpecialContentViewData -> hashCode()
        is HomeInfoVideoViewData -> hashCode()
        is HomeInfoPromotionVideoViewData -> hashCode()
        is HomeInfoHeaderViewData -> hashCode()
        is HomeInfoRecAuthorRecyclerViewData -> hashCode()
        is HomeInfoRecommendRecyclerViewData -> hashCode()
    }

    /**
     * other == this calls other.equals(this), so the result comes from the matched subtype's own
     * equals rather than from this class.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is Advertisement -> {
            other == this
        }
        is HomeInfoAuthorViewData -> {
            other == this
        }
        is HomeInfoKeywordViewData -> {
            other == this
        }
        is HomeInfoSynopsisViewData -> {
            other == this
        }
        is HomeInfoOriginalProductViewData -> {
            other == this
        }
        is HomeInfoSpecialContentViewData -> {
            other == this
        }
        is HomeInfoPromotionVideoViewData -> {
            other == this
        }
        is HomeInfoHeaderViewData -> {
            other == this
        }
        is HomeInfoRecAuthorRecyclerViewData -> {
            other == this
        }
        is HomeInfoRecommendRecyclerViewData -> {
            other == this
        }

        is HomeInfoVideoViewData -> {
            other == this
        }
        else -> {
            false
        }
    }
}
