/*
 * Models each row of the main top screen as a sealed family of immutable data classes, each
 * passing its MainTopViewHolderType to the base constructor and giving its own dataSourceKey
 * string. The two content rows also implement HomeTransitionInfo, so a screen transition can read
 * the content id, background, character image and adult flag straight from the row. The ad row
 * works out its AdType from which of its fields are filled. Equality and hashing end up in each
 * data class's generated members, which compare every constructor property.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.top

import android.graphics.Color
import androidx.annotation.ColorInt

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentLongWideViewHolderData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData

/**
 * The viewHolderType a subclass passes here chooses the holder layout for the row, while
 * dataSourceKey is left abstract so each subclass builds its own identity string.
 */
sealed class MainTopViewData(override val viewHolderType: MainTopViewHolderType) : BaseViewHolderData<MainTopViewHolderType>() {
    abstract override val dataSourceKey: String

    // 각 하위 data class 의 equals 에 위임
    override fun equals(other: Any?): Boolean {
        // Any object outside this hierarchy is unequal at once; otherwise other == this runs the
        // other object's generated data-class equals, which compares all its constructor
        // properties.
        if (other !is MainTopViewData) return false
        // This when is an expression over a sealed type, so it must name every subclass; adding a
        // new row type means listing it here and in hashCode, or the build fails.
        return when (other) {
            is TopCompanyInfo, is TopCategory, is TopHeader, is TopLongWide,
            is TopNormal, is TopEmpty, is TopAdData, is TopNoData -> other == this
        }
    }

    // 각 하위 data class 의 hashCode 에 위임
    override fun hashCode(): Int {
        // The hashCode() call dispatches to the runtime subclass, so the hash follows the
        // data-class properties and agrees with equals.
        return when (this) {
            is TopCompanyInfo, is TopCategory, is TopHeader, is TopLongWide,
            is TopNormal, is TopEmpty, is TopAdData, is TopNoData -> hashCode()
        }
    }

    /**
     * 메인 top section-header
     *
     * @param headerId header_id
     */
    data class TopHeader(val headerId: String = "main.top.header")
        : MainTopViewData(MainTopViewHolderType.Header) {
        /**
         * Header rows use the raw id as the key, "main.top.header" by default, with no prefix
         * added.
         */
        override val dataSourceKey: String get() = headerId
    }

    /**
     * 메인 top section-normal
     *
     * @param moduleId module_id
     */
    data class TopNormal(val moduleId: String,
                    val contentId: Long = 0L,
                    override val titleImageUrl: String? = null,
                    override val bgImageUrl: String? = null,
                    @ColorInt override val bgColor: Int = Color.BLACK,
                    override val characterImageUrl: String? = null,
                    val characterMovieImageUrl: String? = null,
                    val characterMovieUrl: String? = null,
                    val characterMovieFirstFrame: String? = null,
                    val isAdult: Boolean = false,
                    val placement: String? = null,
                    val linkUrl: String? = null,
                    val operationId: String? = null,
                    val landingType: String? = null,
                    val sectionIndex: Int = 0,
                    val isTop: Boolean = false,
                    val isEventType: Boolean = false,
                    val badgeTypeList: List<BadgeType>? = null,
                    override val topBadgeTypeList: List<BadgeType>? = null,
                    override val bottomBadgeTypeList: List<BadgeType>? = null,
                    val isTabletData: Boolean = false
    ) : MainTopViewData(MainTopViewHolderType.Normal), HomeTransitionInfo, CommonContentViewHolderData {
        /**
         * The prefix comes from the holder type's enum name, so moduleId "m1" gives
         * "itemNormal:m1", which stays distinct from a long/wide row with the same moduleId
         * ("itemLongWide:m1").
         */
        override val dataSourceKey: String get() = "item${viewHolderType.name}:$moduleId"
        /**
         * The Long id is turned into text, so a row left at the default id reports "0".
         */
        override fun getTransitionInfoContentId(): String = contentId.toString()
        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl
        override fun getTransitionInfoBackgroundColor(): Int = bgColor
        /**
         * With characterMovieUrl null or "", the still characterMovieImageUrl is returned; once a
         * movie URL is present, characterMovieFirstFrame is returned instead, even if that field
         * is null.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? = when (characterMovieUrl.isNullOrEmpty()) {
                true -> characterMovieImageUrl
                else -> characterMovieFirstFrame
            }
        override fun getTransitionInfoIsAdultContent(): Boolean = isAdult
    }

    /**
     * 메인 top section-long/wide
     *
     * @param moduleId module_id
     */
    data class TopLongWide(val moduleId: String,
                      val contentId: Long = 0L,
                      val contentTitle: String? = null,
                      override val titleImageUrl: String? = null,
                      override val title: String? = null,
                      override val subInfo: String? = null,
                      override val bgImageUrl: String? = null,
                      @ColorInt override val bgColor: Int = Color.BLACK,
                      override val characterImageUrl: String? = null,
                      override val characterMovieUrl: String? = null,
                      override val characterMovieFirstFrame: String? = null,
                      override val characterMovieLastFrame: String? = null,
                      override val promotionVideoUrl: String? = null,
                      override val promotionVideoTitle: String? = null,
                      override val promotionVideoDescription: String? = null,
                      val isAdult: Boolean = false,
                      val placement: String? = null,
                      val linkUrl: String? = null,
                      val operationId: String? = null,
                      val landingType: String? = null,
                      val sectionIndex: Int = 0,
                      val mediaType: String? = null,
                      val isTop: Boolean = false,
                      val isEventType: Boolean = false,
                      override val topBadgeTypeList: List<BadgeType>? = null,
                      override val bottomBadgeTypeList: List<BadgeType>? = null,
                      override val lastModifiedDate: String? = null
    ) : MainTopViewData(MainTopViewHolderType.LongWide), HomeTransitionInfo, CommonContentLongWideViewHolderData {
        // The prefix here is a fixed literal rather than being read from viewHolderType.name as
        // TopNormal does.
        override val dataSourceKey: String get() = "itemLongWide:$moduleId"
        override fun getTransitionInfoContentId(): String = contentId.toString()
        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl
        override fun getTransitionInfoBackgroundColor(): Int = bgColor
        // Unlike TopNormal, a row without a movie falls back to characterImageUrl rather than to a
        // separate movie still image.
        override fun getTransitionInfoCharactorImageUrl(): String? = when (characterMovieUrl.isNullOrEmpty()) {
                true -> characterImageUrl
                else -> characterMovieFirstFrame
            }
        override fun getTransitionInfoIsAdultContent(): Boolean = isAdult
    }

    /**
     * 메인 top section-ad
     */
    data class TopAdData(
        val itemId: String = "",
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
        val defaultAdUrl: String? = null,

        ) : MainTopViewData(MainTopViewHolderType.TopAD) {
        /**
         * Checks run in order and the first match wins, and the value is recomputed on every read.
         * A non-empty title gives OPERATION even when moment is true. With no title, moment true
         * gives ADFIT. Otherwise a non-empty defaultAdTitle gives DEFAULT, and with none of these
         * the result is NONE. For example, title null, moment false and defaultAdTitle "Sale"
         * leads to DEFAULT.
         */
        val adType: AdType
            get() = when {
                !title.isNullOrEmpty() -> AdType.OPERATION
                moment -> AdType.ADFIT
                defaultAdTitle.isNullOrEmpty() -> AdType.NONE
                else -> AdType.DEFAULT
            }

        /**
         * The key depends only on itemId, so two ad rows with the same itemId share a key even if
         * their contents differ.
         */
        override val dataSourceKey: String get() = "main.top.ad.$itemId"
    }

    /**
     * 메인 top 회사 정보
     *
     */
    data class TopCompanyInfo(val moduleId: String = "main.top.company_info")
        : MainTopViewData(MainTopViewHolderType.CompanyInfo) {
        /**
         * The key is the module id itself, "main.top.company_info" by default.
         */
        override val dataSourceKey: String get() = moduleId
    }

    /**
     * 메인 top empty
     *
     * @param moduleId module_id
     */
    data class TopEmpty(val moduleId: String, val isTabletData: Boolean = false)
        : MainTopViewData(MainTopViewHolderType.Empty) {
        /**
         * The "main.top.empty." prefix keeps this key apart from other rows built from the same
         * moduleId.
         */
        override val dataSourceKey: String get() = "main.top.empty.$moduleId"
    }

    /**
     * 메인 top no data
     *
     * @param moduleId module_id
     */
    data class TopNoData(val moduleId: String, val noDataText: String? = null)
        : MainTopViewData(MainTopViewHolderType.NoData) {
        /**
         * Keyed as "main.top.no.data." plus moduleId, so moduleId "m1" gives
         * "main.top.no.data.m1".
         */
        override val dataSourceKey: String get() = "main.top.no.data.$moduleId"
    }

    /**
     * 메인 top category
     *
     * @param categoryId category_id
     */
    data class TopCategory(val categoryId: String, val categoryTitle: String, val moreLinkUrl: String? = null)
        : MainTopViewData(MainTopViewHolderType.Category) {
        /**
         * The category id is used unprefixed, so the key changes only when categoryId changes, not
         * when the title or link does.
         */
        override val dataSourceKey: String get() = categoryId
    }
}
