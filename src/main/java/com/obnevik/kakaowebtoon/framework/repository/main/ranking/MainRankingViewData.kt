/*
 * Defines the row models for a ranking list: a closed set of item kinds, each fixed to one view
 * holder type and each giving a string key built from its id. Header and company-info rows carry
 * only an id, and empty rows add a tablet flag. Long-wide and normal rows carry content artwork,
 * badges and colours, and answer the home transition queries. Ad rows hold an operated ad's fields
 * beside a default ad's fields and derive which ad kind applies.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.ranking

import android.graphics.Color
import androidx.annotation.ColorInt

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentLongWideViewHolderData

/**
 * Each subclass passes a constant holder type here, so a row's type follows from its class alone
 * and never from its field values.
 */
sealed class MainRankingViewData(override val viewHolderType: MainRankingViewHolderType) : BaseViewHolderData<MainRankingViewHolderType>() {

    override fun equals(other: Any?): Boolean {
        if (other !is MainRankingViewData) {
            return false
        }

        return when (other) {
            is RankingHeaderData, is RankingLongWideData, is RankingNormalData, is RankingEmptyData, is RankingAdData, is RankingCompanyInfo -> {
                other == this
            }
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is RankingHeaderData, is RankingLongWideData, is RankingNormalData, is RankingEmptyData, is RankingAdData -> {
                hashCode()
            }
            is RankingCompanyInfo -> {
                hashCode()
            }
        }
    }

    /**
     * Most kinds prefix their id, so itemId "7" yields "main.ranking.normal.7" or
     * "main.ranking.long.wide.7", keeping the two kinds apart. Header, company info and ad rows
     * return their id unchanged.
     */
    override abstract val dataSourceKey: String

    /**
     * With the default id, every header built without arguments has the same key and compares
     * equal to the others.
     */
    data class RankingHeaderData(val headerId: String = "main.ranking.header"): MainRankingViewData(MainRankingViewHolderType.Header) {
        override val dataSourceKey: String
            get() = headerId
    }

    data class RankingCompanyInfo(val itemId: String = "main.ranking.company.info") : MainRankingViewData(MainRankingViewHolderType.CompanyInfo) {
        override val dataSourceKey: String
            get() = itemId
    }

    /**
     * isTabletData is left out of the key, so two empty rows with the same itemId share a key even
     * when only one is tablet data.
     */
    data class RankingEmptyData(val itemId: String, val isTabletData: Boolean = false): MainRankingViewData(MainRankingViewHolderType.Empty) {
        override val dataSourceKey: String
            get() = "main.ranking.empty.$itemId"
    }

    /**
     * bgColor defaults to opaque black, and each nullable URL or text stays null when the caller
     * omits it.
     */
    data class RankingLongWideData(
            val itemId: String,
            val contentId: Long = 0L,
            override val titleImageUrl: String? = null,
            val anchorTitleImageUrl: String? = null,
            override val bgImageUrl: String? = null,
            val thumbnailImage: String? = null,
            override val characterImageUrl: String? = null,
            override val characterMovieUrl: String? = null,
            override val characterMovieFirstFrame: String? = null,
            override val characterMovieLastFrame: String? = null,
            override val promotionVideoUrl: String? = null,
            override val promotionVideoTitle: String? = null,
            override val promotionVideoDescription: String? = null,
            override val subInfo: String? = null,
            val tag: String? = null,
            val placement: String? = null,
            val isAdult: Boolean = false,
            @ColorInt override val bgColor: Int = Color.BLACK,
            override val topBadgeTypeList: List<BadgeType>? = null,
            override val bottomBadgeTypeList: List<BadgeType>? = null,
            override val title: String? = null,
            val mediaType: String? = null,
            val sectionIndex: Int = 0,
            override val lastModifiedDate: String? = null
    ): MainRankingViewData(MainRankingViewHolderType.LongWide), CommonContentLongWideViewHolderData, HomeTransitionInfo {
        override val dataSourceKey: String
            get() = "main.ranking.long.wide.$itemId"

        /**
         * The numeric id becomes its decimal text, so a row built without contentId reports "0".
         */
        override fun getTransitionInfoContentId(): String = "$contentId"

        override fun getTransitionInfoBackgroundColor(): Int = bgColor

        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl

        /**
         * A null or empty characterMovieUrl falls back to the still characterImageUrl. Any movie
         * URL switches to characterMovieFirstFrame, which may itself be null even though the movie
         * is set.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? = if (characterMovieUrl.isNullOrEmpty()) characterImageUrl else characterMovieFirstFrame

        override fun getTransitionInfoIsAdultContent(): Boolean = isAdult
    }

    /**
     * Same shape as the long-wide row, minus thumbnailImage and mediaType, plus
     * characterMovieImageUrl.
     */
    data class RankingNormalData(
            val itemId: String,
            val contentId: Long = 0L,
            override val titleImageUrl: String? = null,
            val anchorTitleImageUrl: String? = null,
            override val bgImageUrl: String? = null,
            override val characterImageUrl: String? = null,
            val characterMovieImageUrl: String? = null,
            override val characterMovieUrl: String? = null,
            override val characterMovieFirstFrame: String? = null,
            override val characterMovieLastFrame: String? = null,
            override val promotionVideoUrl: String? = null,
            override val promotionVideoTitle: String? = null,
            override val promotionVideoDescription: String? = null,
            override val subInfo: String? = null,
            val tag: String? = null,
            val placement: String? = null,
            val isAdult: Boolean = false,
            @ColorInt override val bgColor: Int = Color.BLACK,
            override val topBadgeTypeList: List<BadgeType>? = null,
            override val bottomBadgeTypeList: List<BadgeType>? = null,
            override val title: String? = null,
            val sectionIndex: Int = 0,
            override val lastModifiedDate: String? = null
    ): MainRankingViewData(MainRankingViewHolderType.Normal), CommonContentLongWideViewHolderData, HomeTransitionInfo {
        override val dataSourceKey: String
            get() = "main.ranking.normal.$itemId"

        override fun getTransitionInfoContentId(): String = "$contentId"

        override fun getTransitionInfoBackgroundColor(): Int = bgColor

        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl

        /**
         * Unlike the long-wide row, the fallback without a movie is characterMovieImageUrl, not
         * characterImageUrl.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? = if (characterMovieUrl.isNullOrEmpty()) characterMovieImageUrl else characterMovieFirstFrame

        override fun getTransitionInfoIsAdultContent(): Boolean = isAdult
    }

    /**
     * Fields with a defaultAd prefix describe the fallback ad, and the unprefixed ones describe
     * the operated ad.
     */
    data class RankingAdData(
        val itemId: String,
        val adIndex: Int = 0,
        val cardGroupId: String? = null,
        val moment: Boolean = false,
        val backgroundColor: Int = Color.BLACK,
        val titleColor: Int = Color.BLACK,
        val subtitle: String? = null,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val url: String? = null,
        val status: Boolean = false,
        val defaultAdBackgroundColor: Int = Color.BLACK,
        val defaultAdTitleColor: Int = Color.BLACK,
        val defaultAdSubtitle: String? = null,
        val defaultAdTitle: String? = null,
        val defaultAdThumbnailImage: String? = null,
        val defaultAdUrl: String? = null
    ): MainRankingViewData(MainRankingViewHolderType.AD) {
        /**
         * The ad key is the raw itemId with no prefix, so it shares one key space with the header
         * and company-info ids.
         */
        override val dataSourceKey: String
            get() = itemId

        /**
         * The order of checks sets precedence. A non-empty title gives OPERATION even when moment
         * is true. If title is null or "", moment true gives ADFIT. Failing both, a non-empty
         * defaultAdTitle gives DEFAULT, and otherwise NONE. Example: title "", moment false,
         * defaultAdTitle "x" gives DEFAULT.
         */
        val adType: AdType
            get() = when {
                title.isNullOrEmpty().not() -> AdType.OPERATION
                moment -> AdType.ADFIT
                defaultAdTitle.isNullOrEmpty().not() -> AdType.DEFAULT
                else -> AdType.NONE
            }
    }
}
