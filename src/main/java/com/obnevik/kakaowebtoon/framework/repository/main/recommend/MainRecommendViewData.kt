/*
 * Holds view data for recommendation cards on a main list. The sealed base class ties each item to
 * a view holder type and a data-source key, and RecommendData fills both from its fixed type and
 * its recommendId. RecommendData also works out badge visibility from badgeMap and supplies the
 * HomeTransitionInfo values used for a screen transition.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.recommend

import android.graphics.Color
import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

sealed class MainRecommendViewData(val type: MainRecommendViewHolderType) : BaseViewHolderData<MainRecommendViewHolderType>() {

    override val viewHolderType: MainRecommendViewHolderType = type

    abstract override val dataSourceKey: String

    /**
     * Any non-MainRecommendViewData argument gives false; otherwise the check is handed to the
     * other object's equals, so RecommendData's field-by-field data class comparison decides the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if(other !is MainRecommendViewData) return false

        return when(other) {
            is RecommendData -> other == this
        }
    }

    /**
     * Dispatches to RecommendData's own hashCode, which is built from all its constructor fields.
     */
    override fun hashCode(): Int {
        return when(this) {
            is RecommendData -> this.hashCode()
        }
    }

    data class RecommendData(
        val recommendId: String,
        val webtoonId: String,
        val leftTagText: String? = null,
        @ColorInt val leftTagColor: Int = Color.WHITE,
        val titleImageUrl: String? = null,
        val titleImageHeight: Int = 0,
        val description: String? = null,
        val bgImageUrl: String? = null,
        @ColorInt val bgColor: Int = Color.BLACK,
        val characterImageUrl: String? = null,
        val characterMovieUrl: String? = null,
        val characterMovieFirstFrame: String? = null,
        val characterMovieLastFrame : String? = null,
        val decoImageUrl: String? = null,
        val promotionVideoUrl: String? = null,
        val isEventType: Boolean = false,
        val isBridgeType: Boolean = false,
        val isGidamooPlus: Boolean = false,
        val mediaType: String? = null,
        val sectionId: String? = null,
        val torosSectionId: String? = null,
        val index: Int = 0,
        val adult: Boolean = false,
        val linkUrl: String? = null,
        val torosHashKey: String? = null,
        val impressionId: String? = null,
        val torosImpressionOpt: String? = null,
        val torosImpressionId: String? = null,
        val cardGroupId : String? = null,
        val badgeMap: HashMap<String, String>? = null,
        val badgeTypeList : List<BadgeType>? = null,
        val experimentKey: String? = null,
        val variationKey: String? = null,
        val idType: String? = null
    ) : MainRecommendViewData(MainRecommendViewHolderType.RecommendData), HomeTransitionInfo {
        // Two items with the same recommendId share a key even when their other fields differ.
        override val dataSourceKey: String
            get() = recommendId
        val isAdultBadgeVisible: Boolean
            get() = BadgeHelper.hasAdultBadge(badgeMap)

        // True when badgeMap is non-null and has at least one entry, whatever its keys; the
        // specific badge checks are left to BadgeHelper.
        val isBadgeVisible: Boolean
            get() = !badgeMap.isNullOrEmpty()

        val isNewBadgeVisible: Boolean
            get() = BadgeHelper.hasNewBadge(badgeMap)

        val isUpBadgeVisible: Boolean
            get() = BadgeHelper.hasUpBadge(badgeMap)
        override fun getTransitionInfoContentId(): String = webtoonId

        // With characterMovieUrl null or "", the static characterImageUrl is used; with a movie
        // URL set, the movie's first-frame image is used instead.
        override fun getTransitionInfoCharactorImageUrl(): String? = if(characterMovieUrl.isNullOrEmpty()) characterImageUrl else characterMovieFirstFrame

        override fun getTransitionInfoBackgroundColor(): Int = bgColor

        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl

        // Takes the default result defined on HomeTransitionInfo rather than reading the adult
        // field.
        override fun getTransitionInfoIsAdultContent(): Boolean = HomeTransitionInfo.DefaultImpls.getTransitionInfoIsAdultContent(this)

    }

}
