/*
 * Declares every action the special-gift screen can send as a closed set of immutable data classes
 * under the ViewIntent contract. Because the hierarchy is sealed, a `when` over SpecialGiftIntent
 * can be exhaustive, so adding a subclass forces every such handler to cover it. Most intents
 * repeat giftId, campaignId and appUserId to identify the gift page.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.specialgift

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData

sealed class SpecialGiftIntent : ViewIntent {
    /**
     * forceUpdate defaults to false, so a caller must opt in explicitly.
     */
    data class LoadData(
        val forceUpdate: Boolean = false,
        val giftId: String,
        val campaignId: String,
        val appUserId: String
    ) : SpecialGiftIntent()
    data class RequestSpecialGiftPayment(
        val giftId: String,
        val campaignId: String,
        val appUserId: String
    ) : SpecialGiftIntent()

    /**
     * contentId falls back to 0 when omitted, so a handler cannot tell an omitted id from a real
     * id of 0.
     */
    data class ChangeLikeStatus(
        val contentId: Long = 0,
        val isSelected: Boolean,
        val giftId: String,
        val campaignId: String,
        val appUserId: String
    ) : SpecialGiftIntent()

    /**
     * ContentReservation and AttendanceReservation hold identical fields, so only the subclass
     * type tells them apart.
     */
    data class ContentReservation(
        val missionData: EventMissionData? = null,
        val giftId:String,
        val campaignId:String,
        val appUserId:String,
        val reservationId:Long,
        val questCampaignId:Long
    ) : SpecialGiftIntent()

    data class AttendanceReservation(
        val missionData: EventMissionData? = null,
        val giftId:String,
        val campaignId:String,
        val appUserId:String,
        val reservationId:Long,
        val questCampaignId:Long
    ) : SpecialGiftIntent()

    data class Attendance(
        val missionData: EventMissionData? = null,
        val giftId:String,
        val campaignId:String,
        val appUserId:String,
        val attendanceId:Long
    ) : SpecialGiftIntent()

    data class Quiz(
        val missionData: EventMissionData? = null,
        val giftId:String,
        val campaignId:String,
        val appUserId:String,
        val quizId:Long,
        val rewardName:String?
    ) : SpecialGiftIntent()

    data class PushOn(
        val giftId: String,
        val campaignId: String,
        val appUserId: String,
        val notificationId:Long
    ) : SpecialGiftIntent()

    data class NightPushOn(
        val giftId: String,
        val campaignId: String,
        val appUserId: String,
        val notificationId:Long
    ) : SpecialGiftIntent()

    /**
     * Unlike the mission intents above, missionData is required here and no gift, campaign or user
     * ids are carried.
     */
    data class CheckAvailableEvent(
        val missionData:EventMissionData,
        val questCampaignId:Long,
        val id:Long,
        val missionName:String,
        val rewardName:String?=null
    ) : SpecialGiftIntent()

    /**
     * campaignId is nullable here, while every other intent requires it.
     */
    data class GoHome(
        val contentId: Long,
        val campaignId: String? = null,
        val adult: Boolean,
        val backgroundColor: Int
    ) : SpecialGiftIntent()
}
