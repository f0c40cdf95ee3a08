/*
 * Declares the callbacks that the special gift rows raise: comments, button modules, shares,
 * content, reservation, attendance, push switches, likes, quiz answers, keyword taps and the login
 * popup. SpecialGiftAdapter and its holders call them through the eventClickHolder the adapter
 * exposes. Several parameters have defaults, such as ids of 0, relationType EVENT and a login
 * requirement of true, so callers can leave them out.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData

interface SpecialGiftClickHolder {
    fun commentWriteClick(relationId: Long = 0L, relationType: RelationType = RelationType.EVENT)
    fun buttonModuleClick(landingUrl: String?, title: String?, isUnionModule: Boolean = false, isLoginRequired: Boolean = true)
    fun shareClick(landingUrl: String?)
    fun contentClick(id: Long = 0L, isAdult: Boolean = false, contentBackgroundColor: Int)
    fun contentReservationClick(missionData: EventMissionData, id: Long)
    fun attendanceClick(missionData: EventMissionData, id: Long)
    fun attendanceReservationClick(missionData: EventMissionData, id: Long)
    fun nightPushOnClick(id: Long)
    fun pushOnClick(id: Long)
    fun commentClick(relationId: Long = 0L, relationType: RelationType = RelationType.EVENT)
    fun likeClick(id: Long = 0L, selected: Boolean)
    fun sendQuizClick(answer: String, isCorrect: Boolean, missionData: EventMissionData, id: Long = 0L, rewardType: EventViewData.RewardType? = null, rewardQuantity: Long = 0L)
    fun onKeywordClick(keyWordText: String, contentId: Long)
    fun showLoginPopup()
}
