/*
 * Holds one search hit as a display row: content id, texts, badges, images and colours. It is a
 * SearchResultViewData of holder type NORMAL, fills the wide content view holder fields, and
 * answers the home transition calls from its own fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.result

import android.graphics.Color

import androidx.annotation.ColorInt

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentWideViewHolderData

data class SearchResultListViewData(
        val contentId : Long = 0,
        val description : String? = null,
        val artistsName : String? = null,
        val isAdult: Boolean = false,
        @ColorInt val backgroundColor: Int = Color.BLACK,
        override val titleImageUrl: String?,
        override val characterImageUrl: String?,
        override val bgImageUrl: String?,
        override val bgColor: Int,
        override val topBadgeTypeList: List<BadgeType>?,
        override val bottomBadgeTypeList: List<BadgeType>?,
        override val subInfo: String?,
        override val characterMovieUrl: String?,
        override val characterMovieFirstFrame: String?,
        override val characterMovieLastFrame: String?
): SearchResultViewData(SearchResultViewHolderType.NORMAL), CommonContentWideViewHolderData, HomeTransitionInfo {
    /**
     * Example: contentId 42 gives the key "searchResult42", so rows with equal contentId share one
     * key.
     */
    override val dataSourceKey: String get()
            = "searchResult$contentId"

    /**
     * Returns backgroundColor, not bgColor; the remote source fills both from one server colour
     * string through different parsers.
     */
    override fun getTransitionInfoBackgroundColor(): Int {
        return backgroundColor
    }

    override fun getTransitionInfoBackgroundImageUrl(): String? {
        return bgImageUrl
    }

    /**
     * Returns null even when characterImageUrl is set, so the transition gets no character image.
     */
    override fun getTransitionInfoCharactorImageUrl(): String? {
        return null
    }

    /**
     * Example: contentId 42 gives the string "42".
     */
    override fun getTransitionInfoContentId(): String {
        return contentId.toString()
    }

    override fun getTransitionInfoIsAdultContent(): Boolean {
        return isAdult
    }


}
