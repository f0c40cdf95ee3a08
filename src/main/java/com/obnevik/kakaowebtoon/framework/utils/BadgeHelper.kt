/*
 * Builds title-to-image-URL maps from server badge lists through one shared instance, which reads
 * its adult-badge setting from the common preferences when it is created. getBadgeMap keeps every
 * titled badge except the adult one when that setting is off, and getBadgeAdult keeps only the
 * adult badge and only when it is on.
 */
package com.obnevik.kakaowebtoon.framework.utils

import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.util.SingletonHolder

class BadgeHelper {
    companion object : SingletonHolder<BadgeHelper>(::BadgeHelper) {
        const val adultKey = "19"
    }

    /**
     * Set once at construction, so a later change to the preference does not reach an instance
     * that already exists.
     */
    private val _isDisplayAdultBadge: Boolean
    val isDisplayAdultBadge
        get() = _isDisplayAdultBadge

    init {
        _isDisplayAdultBadge =
                KoinUtils.getObj(CommonPref::class.java).isDisplayAdultBadge()
    }

    fun getBadgeMap(badgeList: List<Badge>?): HashMap<String, String>? {
        // Null or empty input gives null, while a non-empty list with no matching badge gives an
        // empty map.
        if(badgeList.isNullOrEmpty()){
            return null
        }

        val badgeMap = HashMap<String, String>()
        val badges = badgeList.filter { it.title != adultKey || isDisplayAdultBadge }
        badges.forEach {
            if (it.title != null) {
                // Badges without a title are skipped and a missing image URL is stored as "". With
                // duplicate titles, the later badge overwrites the earlier one.
                badgeMap[it.title!!] = it.imageUrl ?: ""
            }
        }

        return badgeMap
    }

    fun getBadgeAdult(badgeList: List<Badge>?): HashMap<String, String>? {
        if(badgeList.isNullOrEmpty()){
            return null
        }

        val badgeMap = HashMap<String, String>()
        val badges = badgeList.filter { isDisplayAdultBadge && it.title == adultKey }
        badges.forEach {
            if (it.title != null) {
                badgeMap[it.title!!] = it.imageUrl ?: ""
            }
        }
        return badgeMap
    }

}
