/*
 * Holds one row of the gidamoo-news menu list, with its display fields and selection and edit
 * flags, and supplies its content id, background color and background image URL through the
 * HomeTransitionInfo methods.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

data class MenuGidamooNewsViewData(
    val id: Long = 0L,
    val title: String? = null,
    val chargingTime: String? = null,
    val waitForFreeTime: String? = null,
    val isNew: Boolean = false,
    val isFree: Boolean = false,
    val thumbnailUrl: String? = null,
    val backgroundImageUrl: String? = null,
    val backgroundColor: Int = Color.BLACK,
    val isSelected: Boolean = false,
    val isEditMode: Boolean = false,
    val badgeType: BadgeType
) : MenuViewData(MenuViewHolderType.GIDAMOO_NEWS), HomeTransitionInfo {
    /**
     * Joins title and id as text. A null title becomes the word "null", so a null title with id 5
     * gives "null5".
     */
    override val dataSourceKey: String get() {
        return title + id
    }

    override fun getTransitionInfoContentId() = id.toString()

    override fun getTransitionInfoBackgroundColor() = backgroundColor

    override fun getTransitionInfoBackgroundImageUrl() = backgroundImageUrl

    /**
     * No character image is supplied, so callers always get null here.
     */
    override fun getTransitionInfoCharactorImageUrl(): String? = null
}
