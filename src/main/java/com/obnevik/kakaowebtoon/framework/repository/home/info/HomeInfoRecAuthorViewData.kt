/*
 * Holds one recommended-author content item, tagged with the REC_AUTHOR holder type, and exposes
 * its id, background colour, images and adult flag through the HomeTransitionInfo getters.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

/**
 * Default background is opaque black in ARGB; toInt() is needed because the literal is above Int's
 * range and wraps to a negative value.
 */
data class HomeInfoRecAuthorViewData(
	val contentId : Long,
	val contentImageUrl : String? = null,
	val contentTitleImageUrl : String? = null,
	val contentBackgroundImageUrl : String? = null,
	val contentBackgroundColor : Int = 0xFF000000.toInt(),
	val contentTitleText : String? = null,
	val badgeTypeList: List<BadgeType>? = null,
	val isAuthorContent : Boolean = false,
	val authorType : String? = null,
	val index : Int = 0,
	val torosHashKey : String?  =null,
	val impressionId: String? = null,
	val isAdult: Boolean = false
) : RecAuthorViewData (RecAuthorHolderType.REC_AUTHOR), HomeTransitionInfo {
	// HomeTransitionInfo 구현
	override fun getTransitionInfoContentId(): String = contentId.toString()
	override fun getTransitionInfoBackgroundColor(): Int = contentBackgroundColor
	override fun getTransitionInfoBackgroundImageUrl(): String? = contentBackgroundImageUrl
	override fun getTransitionInfoCharactorImageUrl(): String? = contentImageUrl
	override fun getTransitionInfoIsAdultContent(): Boolean = isAdult

	/**
	 * Joins title and id, e.g. "Hero" and 42 give "Hero_42"; a null title gives "null_42".
	 */
	override val dataSourceKey: String
		get() = "${contentTitleText}_${contentId}"
}
