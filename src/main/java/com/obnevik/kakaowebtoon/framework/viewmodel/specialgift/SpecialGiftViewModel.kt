/*
 * Turns each special-gift intent into a stream of view states. The intent is cast, matched to one
 * use-case call that receives the intent's fields, and the Flowable from that call is folded with
 * scan. The fold lets a later state keep the earlier gift data list when the later state has none.
 * The use case is the only dependency. Each call to processUseCase builds its own stream, so the
 * folding never spans two intents.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.specialgift

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.framework.usecase.specialgift.SpecialGiftUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class SpecialGiftViewModel : BaseViewModel() {

    /**
     * Supplied by the KoinHelper.inject delegate instead of the constructor, so the view model is
     * built with no arguments.
     */
    private val useCase: SpecialGiftUseCase by KoinHelper.inject(SpecialGiftUseCase::class.java)

    /**
     * Entry point from BaseViewModel: the unchecked cast means any intent that is not a
     * SpecialGiftIntent fails with ClassCastException before any use-case call runs.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as SpecialGiftIntent)
    /**
     * scan has no seed, so the first state from the use case passes through unchanged. Each later
     * state is copied onto the previous one, taking every listed field from the newer state except
     * data, which falls back to the older list when the newer one is null. Example: prev holds
     * three gift items and next arrives with data null and uiState UI_DATA_CHANGED_LIKE_STATUS, so
     * the result keeps the three items and shows the new status. eventId is not in the copy, so it
     * stays as in the first state.
     */
    protected fun processUseCase(intent: SpecialGiftIntent): Flowable<SpecialGiftViewState> {
        // With no else branch this when must be exhaustive, so a new SpecialGiftIntent subtype
        // will not compile until it gets a branch here.
        return when (intent) {
            is SpecialGiftIntent.LoadData -> {
                useCase.loadData(intent.forceUpdate, intent.giftId, intent.campaignId, intent.appUserId)
            }
            is SpecialGiftIntent.RequestSpecialGiftPayment -> {
                useCase.requestSpecialGiftPayment(intent.giftId, intent.campaignId, intent.appUserId)
            }
            is SpecialGiftIntent.ChangeLikeStatus -> {
                useCase.updateLikeStatus(intent.contentId, intent.isSelected, intent.giftId, intent.campaignId, intent.appUserId)
            }
            is SpecialGiftIntent.NightPushOn -> {
                useCase.nightPushOn(intent.giftId, intent.campaignId, intent.appUserId, intent.notificationId)
            }
            is SpecialGiftIntent.PushOn -> {
                useCase.pushOn(intent.giftId, intent.campaignId, intent.appUserId, intent.notificationId)
            }
            is SpecialGiftIntent.ContentReservation -> {
                useCase.contentReservation(
                    intent.missionData,
                    intent.giftId,
                    intent.campaignId,
                    intent.appUserId,
                    intent.reservationId,
                    intent.questCampaignId
                )
            }
            is SpecialGiftIntent.AttendanceReservation -> {
                // Content reservation and attendance reservation pass the same six arguments,
                // including questCampaignId, and differ only in the use-case method they call.
                useCase.attendanceReservation(
                    intent.missionData,
                    intent.giftId,
                    intent.campaignId,
                    intent.appUserId,
                    intent.reservationId,
                    intent.questCampaignId
                )
            }
            is SpecialGiftIntent.Attendance -> {
                useCase.attendance(
                    intent.missionData,
                    intent.giftId,
                    intent.campaignId,
                    intent.appUserId,
                    intent.attendanceId
                )
            }
            is SpecialGiftIntent.Quiz -> {
                useCase.quiz(
                    intent.missionData,
                    intent.giftId,
                    intent.campaignId,
                    intent.appUserId,
                    intent.quizId,
                    intent.rewardName
                )
            }
            is SpecialGiftIntent.CheckAvailableEvent -> {
                // Unlike the other mission calls, this one takes no gift id, campaign id or user
                // id; it passes the mission's own id, name and reward name.
                useCase.checkAvailableEvent(
                    intent.missionData,
                    intent.questCampaignId,
                    intent.id,
                    intent.missionName,
                    intent.rewardName
                )
            }
            is SpecialGiftIntent.GoHome -> {
                useCase.checkGoHome(
                    intent.contentId,
                    intent.campaignId,
                    intent.adult,
                    intent.backgroundColor
                )
            }
        }.scan { prev, next ->
            prev.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: prev.data,
                questCampaignId = next.questCampaignId,
                campaignId = next.campaignId,
                timeStamp = next.timeStamp,
                likeStatus = next.likeStatus,
                available = next.available,
                missionData = next.missionData,
                id = next.id,
                missionName = next.missionName,
                rewardName = next.rewardName,
                contentId = next.contentId,
                backgroundColor = next.backgroundColor,
                adult = next.adult
            )
        }
    }
}
