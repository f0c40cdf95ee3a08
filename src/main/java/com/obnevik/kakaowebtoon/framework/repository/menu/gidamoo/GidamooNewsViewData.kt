/*
 * Holds one episode entry for the wait-for-free news list as a NORMAL row, and hands its id,
 * background colour and background image to the home transition handling. The character image is
 * always reported as null, so transitions get only the background.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

/**
 * [지금 기다무!?] 회차 info
 */
data class GidamooNewsViewData(
        val id: Long = 0,
        val title: String? = null,
        val chargingTime: String? = null,
        val waitForFreeTime: String? = null,
        val isNew: Boolean,
        val isFree: Boolean = false,
        val thumbnailUrl: String? = null,
        val backgroundImageUrl: String? = null,
        val backgroundColor: Int = Color.BLACK,
        val offset: Int = 0,
        val isSelected: Boolean = false,
        val isEditMode: Boolean = false,
        val badgeType: BadgeType
) : GidamooNewsListViewData(viewHolderType = GidamooNewsViewHolderType.NORMAL), HomeTransitionInfo{

        /**
         * Joins title and id with no separator, e.g. title "Abc" and id 12 give "Abc12"; a null
         * title gives "null12".
         */
        override val dataSourceKey: String
                get() = "$title$id"

        /**
         * The numeric id as text, so the default id 0 gives "0".
         */
        override fun getTransitionInfoContentId(): String = id.toString()

        override fun getTransitionInfoBackgroundColor(): Int = backgroundColor

        override fun getTransitionInfoBackgroundImageUrl(): String? = backgroundImageUrl

        override fun getTransitionInfoCharactorImageUrl(): String? = null
}
