/*
 * Defines the closed set of actions an event screen can send to its view model, each as an
 * immutable data class carrying the ids its handler needs. Because the parent is sealed, a when
 * over EventIntent can cover every case without an else branch.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class EventIntent : ViewIntent {
    /**
     * forceUpdate defaults to false, so a refresh must be asked for explicitly, while eventId has
     * no default and must always be given.
     */
    data class LoadData(
        val forceUpdate: Boolean = false,
        val eventId: Long,
    ) : EventIntent()

    /**
     * contentId falls back to 0L when omitted, while isSelected and eventId must be passed.
     */
    data class ChangeLikeStatus(
        val contentId: Long = 0L,
        val isSelected: Boolean,
        val eventId: Long,
    ) : EventIntent()

    data class GoHome(
        val contentId: Long,
        val questCampaignId: Long,
        val adult: Boolean,
        val backgroundColor: Int,
    ) : EventIntent()

    data class CheckAvailableEvent(
        val missionData: EventMissionData,
        val questCampaignId: Long,
        val id: Long,
        val missionName: String,
        val rewardName: String? = null,
    ) : EventIntent()

    /**
     * missionData may be left out and then is null.
     */
    data class Attendance(
        val missionData: EventMissionData? = null,
        val eventId: Long,
        val attendanceId: Long,
    ) : EventIntent()

    data class AttendanceReservation(
        val missionData: EventMissionData? = null,
        val eventId: Long,
        val reservationId: Long,
        val questCampaignId: Long,
    ) : EventIntent()

    /**
     * Unlike CheckAvailableEvent, rewardName has no default here, so callers must pass it, even if
     * only as null.
     */
    data class Quiz(
        val missionData: EventMissionData? = null,
        val eventId: Long,
        val quizId: Long,
        val rewardName: String?,
    ) : EventIntent()

    data class ContentReservation(
        val missionData: EventMissionData? = null,
        val eventId: Long,
        val reservationId: Long,
        val questCampaignId: Long,
    ) : EventIntent()

    data class PushOn(
        val eventId: Long,
        val notificationId: Long,
    ) : EventIntent()

    data class NightPushOn(
        val eventId: Long,
        val notificationId: Long,
    ) : EventIntent()
}
