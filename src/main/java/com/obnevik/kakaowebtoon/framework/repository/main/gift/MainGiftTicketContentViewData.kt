/*
 * Carries one gift-ticket entry for the gift list as the TICKET_CONTENT holder type, and also
 * answers the home transition queries and the shared content-card fields. When bgColor is omitted,
 * its default is read through AppContextHolder at construction, so that context must be ready
 * first.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData
import com.obnevik.kakaowebtoon.util.AppContextHolder

/**
 * Data class representing a content for gift ticket
 */
data class MainGiftTicketContentViewData(
    val ticketId: String,
    val contentId: Long = 0,
    override val bgColor: Int = ContextCompat.getColor(AppContextHolder.context, R.color.purple),
    val ticketNum: Long = 0,
    val ticketStr: String? = null,
    override val characterImageUrl: String? = null,
    override val titleImageUrl: String? = null,
    val titleText: String? = null,
    val target: String? = null,
    val isCompleted: Boolean = false,
    val expiration: String? = null,
    val isAdult: Boolean = false,
    val homeBgColor: Int = Color.BLACK,
    override val bgImageUrl: String? = null,
    override val topBadgeTypeList: List<BadgeType>? = null,
    override val bottomBadgeTypeList: List<BadgeType>? = null,
) : MainGiftViewData(MainGiftHolderType.TICKET_CONTENT),
    HomeTransitionInfo,
    CommonContentViewHolderData {
    /**
     * Prefixes the ticket id, so ticketId "42" gives "ticket:42".
     */
    override val dataSourceKey: String
        get() = "ticket:${ticketId}"

    /**
     * Uses homeBgColor, not bgColor; with no argument that is Color.BLACK.
     */
    override fun getTransitionInfoBackgroundColor(): Int = homeBgColor

    /**
     * Always null, even when bgImageUrl is set.
     */
    override fun getTransitionInfoBackgroundImageUrl(): String? = null

    /**
     * Always null, even when characterImageUrl is set.
     */
    override fun getTransitionInfoCharactorImageUrl(): String? = null

    /**
     * The Long id as text, so the default 0 becomes "0".
     */
    override fun getTransitionInfoContentId(): String = "${contentId}"

    override fun getTransitionInfoIsAdultContent(): Boolean = isAdult
}
