/*
 * Turns each EventIntent into a Flow of EventViewState from EventUseCase and merges consecutive
 * states into one. The ViewIntent and ViewState overrides cast to the event types and hand off to
 * typed overloads. The when maps every intent one-to-one to a use-case call, with the intent's
 * fields as arguments. scanData then folds each emitted state into the previous one.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.event.EventUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class EventViewModel : BaseFlowViewModel() {

    /**
     * Resolved through the KoinHelper.inject delegate rather than passed in, so the view model
     * needs no constructor arguments.
     */
    private val useCase by KoinHelper.inject(EventUseCase::class.java)

    /**
     * Any intent that is not an EventIntent fails the cast with ClassCastException instead of
     * falling through.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as EventIntent)
    protected suspend fun processUseCase(it: EventIntent): Flow<EventViewState?> {
        // Used as an expression with no else branch, so the compiler requires a case for every
        // EventIntent subtype; a new intent will not compile until it is mapped here.
        return when (it) {
            is EventIntent.LoadData -> useCase.loadData(it.forceUpdate, it.eventId)
            is EventIntent.ChangeLikeStatus -> useCase.updateLikeStatus(it.contentId, it.isSelected, it.eventId)
            is EventIntent.NightPushOn -> useCase.nightPushOn(it.eventId, it.notificationId)
            is EventIntent.PushOn -> useCase.pushOn(it.eventId, it.notificationId)
            is EventIntent.ContentReservation -> useCase.contentReservation(it.missionData, it.eventId, it.reservationId, it.questCampaignId)
            is EventIntent.AttendanceReservation -> useCase.attendanceReservation(it.missionData, it.eventId, it.reservationId, it.questCampaignId)
            is EventIntent.Attendance -> useCase.attendance(it.missionData, it.eventId, it.attendanceId)
            is EventIntent.Quiz-> useCase.quiz(it.missionData, it.eventId, it.quizId, it.rewardName)
            is EventIntent.CheckAvailableEvent -> useCase.checkAvailableEvent(it.missionData, it.questCampaignId, it.id, it.missionName, it.rewardName)
            is EventIntent.GoHome-> useCase.checkGoHome(it.contentId, it.questCampaignId, it.adult, it.backgroundColor)
        }

    }
    /**
     * Both states must be EventViewState or the cast throws. Example of the merge: prev has a data
     * list and available set, and next has data null and available null. The result keeps prev's
     * data list but has available null.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as EventViewState, next as EventViewState)
    /**
     * Only data falls back to prev. Every other listed field takes next's value even when it is
     * null, so one-shot values like available or missionData are cleared by the next emission.
     * Fields not listed here keep prev's values. timeStamp is taken from next.
     */
    protected fun scanData(prev: EventViewState, next: EventViewState): EventViewState {
        // Keeps the previous data list when the new state carries none
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            questCampaignId = next.questCampaignId,
            timeStamp = next.timeStamp,
            likeStatus = next.likeStatus,
            available = next.available,
            missionData = next.missionData,
            id = next.id,
            missionName = next.missionName,
            rewardName = next.rewardName,
            contentId = next.contentId,
            backgroundColor = next.backgroundColor,
            adult = next.adult,
            notificationId = next.notificationId
        )
    }
}
