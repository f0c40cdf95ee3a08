/*
 * Turns special gift repository calls into streams of SpecialGiftViewState for the special gift
 * screen. Every method except checkGoHome maps the repository result to a success state and uses
 * onErrorReturn to turn any error into a matching failure state, so those streams end normally
 * instead of erroring. Most methods put a loading state first with startWith. Methods that read or
 * change page data first get a repo key from the gift id and pass it on, so every call for one
 * gift works on the same stored page. Successful like changes and content reservations also post
 * MyPageKeepRefresh on RxBus.
 */
package com.obnevik.kakaowebtoon.framework.usecase.specialgift

import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftRepository
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.framework.viewmodel.specialgift.SpecialGiftViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Holds no state of its own beyond the repository, so each call builds a new, independent stream.
 */
class SpecialGiftUseCase(
    private val repo: SpecialGiftRepository
): BaseUseCase() {
    /**
     * Emits UI_DATA_LOADING first and then exactly one data or failure state. The stream is
     * converted to a Flowable with BUFFER, so states wait in the buffer if the subscriber falls
     * behind.
     */
    fun loadData(
        forceLoad: Boolean,
        giftId: String,
        campaignId: String,
        appUserId: String
    ): Flowable<SpecialGiftViewState> {
        // Computed once so the page load and any follow-up comment load use the same key.
        val repoKey = repo.getRepoKey(giftId)
        // The repository call returns one list of page items, converted to an Observable so
        // flatMap can chain a second request or wrap the list directly.
        return repo.getSpecialGiftData(
            repoKey,
            forceLoad,
            giftId,
            campaignId,
            appUserId
        ).toObservable()
            .flatMap { list ->
                val eventId =
                    list.filterIsInstance<SpecialGiftViewData.SpecialGiftHeaderData>().firstOrNull()?.questCampaignId
                        ?: 0L
                // The second item tells whether the page carries a comment module that needs its own load
                val topModule = list[1] as? SpecialGiftViewData.SpecialGiftTopModule
                // If the list has fewer than two items, list[1] throws inside flatMap, and the
                // outer onErrorReturn turns that into a load failure state. The eventId falls back
                // to 0 when no header item is present.
                if(topModule?.isCommentModule == true) {
                    // The list returned by the comment request replaces the first list as the
                    // emitted data. The first list itself is never emitted on this path.
                    repo.getComment(repoKey, giftId, campaignId, appUserId, eventId).toObservable().map {
                        SpecialGiftViewState(
                            SpecialGiftViewState.UiState.UI_DATA_CHANGED,
                            data = it,
                            eventId = eventId
                        )
                    }.onErrorReturn {
                        // Catching here keeps comment errors from reaching the outer handler.
                        // Unlike a success state, this failure state does not carry eventId.
                        SpecialGiftViewState(
                            SpecialGiftViewState.UiState.UI_DATA_LOAD_FAILURE,
                            errorInfo =
                            SpecialGiftViewState.ErrorInfo(
                                getErrorCode(it),
                                getErrorType(it),
                                it.message ?: "error"
                            )
                        )
                    }
                } else {
                    // A page without a comment module is emitted as loaded, with the header's
                    // campaign id as eventId.
                    Observable.just(SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_CHANGED, data = list, eventId = eventId))
                }
            }.onErrorReturn {
                // Catches errors from the page request and from the flatMap body. A null message
                // becomes "error".
                SpecialGiftViewState(
                    SpecialGiftViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo =
                    SpecialGiftViewState.ErrorInfo(
                        getErrorCode(it),
                        getErrorType(it),
                        it.message ?: "error"
                    )
                )
            }
            .startWith(
                SpecialGiftViewState(
                    SpecialGiftViewState.UiState.UI_DATA_LOADING
                )
            ).toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * Emits LOADING, then PAYMENT_COMPLETE or PAYMENT_FAILED. No repo key is used because the page
     * data is not touched.
     */
    fun requestSpecialGiftPayment(
        giftId: String,
        campaignId: String,
        appUserId: String
    ): Flowable<SpecialGiftViewState> {
        // The repository's value is ignored: any success maps to the same complete state.
        return repo.requestSpecialGiftPayment(giftId, campaignId, appUserId).map {
            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_PAYMENT_COMPLETE)
        }.onErrorReturn {
            // message.toString() turns a null message into the text "null", whereas loadData uses
            // "error".
            SpecialGiftViewState(
                SpecialGiftViewState.UiState.UI_DATA_PAYMENT_FAILED,
                errorInfo =
                SpecialGiftViewState.ErrorInfo(
                    getErrorCode(it),
                    getErrorType(it),
                    it.message.toString()
                )
            )
        }
            .toFlowable()
            .startWith(
                SpecialGiftViewState(
                    SpecialGiftViewState.UiState.UI_DATA_LOADING
                )
            )
    }

    /**
     * The loading state already carries the requested status, and the failure state carries its
     * inverse. For example, isSelected = true emits LOADING with true, then either LIKE_STATUS
     * with true and the new data, or LIKE_FAILURE with false.
     */
    fun updateLikeStatus(contentId: Long = 0L, isSelected: Boolean, giftId:String, campaignId:String, appUserId:String): Flowable<SpecialGiftViewState> {
        val repoKey = repo.getRepoKey(giftId)
        return repo.updateLikeStatus(repoKey, contentId, isSelected, giftId, campaignId, appUserId).map { dataSet ->
            RxBus.post(RxEvent.MyPageKeepRefresh())
            // The refresh event is posted inside map, so it fires only on success and before the
            // state reaches the subscriber.
            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_CHANGED_LIKE_STATUS, data = dataSet, likeStatus = isSelected)
        }.onErrorReturn {
            // Only the message is set in ErrorInfo, so the code and type keep their defaults.
            SpecialGiftViewState(
                SpecialGiftViewState.UiState.UI_DATA_CHANGED_LIKE_FAILURE,
                errorInfo =
                SpecialGiftViewState.ErrorInfo(errorMessage = it.message),
                likeStatus = !isSelected
            )
        }
            .toFlowable()
            .startWith(SpecialGiftViewState(
                SpecialGiftViewState.UiState.UI_DATA_LOADING,
                likeStatus = isSelected
            ))
    }

    /**
     * Has no loading state: it emits only the result or the failure.
     */
    fun nightPushOn(giftId:String, campaignId:String, appUserId:String, notificationId: Long): Flowable<SpecialGiftViewState> {
        val repoKey = repo.getRepoKey(giftId)
        return repo.nightPushOn(repoKey, giftId, campaignId, appUserId, notificationId).map { dataSet ->
            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_CHANGED_NIGHT_PUSH_STATUS, data = dataSet)
        }.onErrorReturn {
            SpecialGiftViewState(
                SpecialGiftViewState.UiState.UI_DATA_CHANGED_NIGHT_PUSH_STATUS_FAILURE,
                errorInfo =
                SpecialGiftViewState.ErrorInfo(errorMessage = it.message))
        }
            .toFlowable()
    }

    /**
     * Same shape as nightPushOn, with its own success and failure states.
     */
    fun pushOn(giftId:String, campaignId:String, appUserId:String, notificationId: Long): Flowable<SpecialGiftViewState> {
        val repoKey = repo.getRepoKey(giftId)
        return repo.pushOn(repoKey, giftId, campaignId, appUserId, notificationId).map { dataSet ->
            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_CHANGED_PUSH_STATUS, data = dataSet)
        }.onErrorReturn {
            SpecialGiftViewState(
                SpecialGiftViewState.UiState.UI_DATA_CHANGED_PUSH_STATUS_FAILURE,
                errorInfo =
                SpecialGiftViewState.ErrorInfo(errorMessage = it.message))
        }
            .toFlowable()
    }

    /**
     * questCampaignId is not sent to the repository; it is only copied into the success state.
     * missionData may be null and is passed on unchanged.
     */
    fun contentReservation(missionData: EventMissionData?, giftId: String, campaignId: String, appUserId: String, reservationId: Long, questCampaignId: Long): Flowable<SpecialGiftViewState> {
        val repoKey = repo.getRepoKey(giftId)
        // Success also posts MyPageKeepRefresh, as updateLikeStatus does.
        return repo.contentReservation(repoKey, missionData, giftId, campaignId, appUserId, reservationId).map { dataSet ->
            RxBus.post(RxEvent.MyPageKeepRefresh())
            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_CHANGED_CONTENT_RESERVATION, data = dataSet, questCampaignId = questCampaignId)
        }.onErrorReturn {
            SpecialGiftViewState(
                SpecialGiftViewState.UiState.UI_DATA_CHANGED_CONTENT_RESERVATION_FAILURE,
                errorInfo =
                SpecialGiftViewState.ErrorInfo(errorMessage = it.message))
        }
            .toFlowable()
            .startWith(SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Same flow as contentReservation, but no RxBus event is posted on success.
     */
    fun attendanceReservation(missionData: EventMissionData?, giftId: String, campaignId: String, appUserId: String, reservationId: Long, questCampaignId: Long): Flowable<SpecialGiftViewState> {
        val repoKey = repo.getRepoKey(giftId)
        return repo.attendanceReservation(repoKey, missionData, giftId, campaignId, appUserId, reservationId).map { dataSet ->
            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_CHANGED_ATTENDANCE_RESERVATION, data = dataSet, questCampaignId = questCampaignId)
        }.onErrorReturn {
            SpecialGiftViewState(
                SpecialGiftViewState.UiState.UI_DATA_CHANGED_ATTENDANCE_RESERVATION_FAILURE,
                errorInfo =
                SpecialGiftViewState.ErrorInfo(errorMessage = it.message))
        }
            .toFlowable()
            .startWith(SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Emits LOADING, then ATTENDANCE with the updated data or ATTENDANCE_FAILURE.
     */
    fun attendance(missionData: EventMissionData?, giftId: String, campaignId: String, appUserId: String, attendanceId: Long): Flowable<SpecialGiftViewState> {
        val repoKey = repo.getRepoKey(giftId)
        return repo.attendance(repoKey, missionData, giftId, campaignId, appUserId, attendanceId).map { dataSet ->
            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_CHANGED_ATTENDANCE, data = dataSet)
        }.onErrorReturn {
            SpecialGiftViewState(
                SpecialGiftViewState.UiState.UI_DATA_CHANGED_ATTENDANCE_FAILURE,
                errorInfo =
                SpecialGiftViewState.ErrorInfo(errorMessage = it.message))
        }
            .toFlowable()
            .startWith(SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * rewardName is not sent to the repository; it is only copied into the success state.
     */
    fun quiz(missionData: EventMissionData?, giftId: String, campaignId: String, appUserId: String, quizId: Long, rewardName: String?): Flowable<SpecialGiftViewState> {
        val repoKey = repo.getRepoKey(giftId)
        return repo.quiz(repoKey, missionData, giftId, campaignId, appUserId, quizId).map { dataSet ->
            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_CHANGED_QUIZ, data = dataSet, rewardName = rewardName)
        }.onErrorReturn {
            SpecialGiftViewState(
                SpecialGiftViewState.UiState.UI_DATA_CHANGED_QUIZ_FAILURE,
                errorInfo =
                SpecialGiftViewState.ErrorInfo(errorMessage = it.message))
        }
            .toFlowable()
            .startWith(SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Only questCampaignId reaches the repository. The mission data, id, names and the
     * availability flag are copied into the state, so the subscriber has all the inputs it needs
     * for the next step. There is no loading state.
     */
    fun checkAvailableEvent(missionData: EventMissionData, questCampaignId: Long, id: Long, missionName: String, rewardName: String? = null): Flowable<SpecialGiftViewState> {
        return repo.checkAvailableEvent(questCampaignId).map { isAvailable ->
            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_CHECK_AVAILABLE,
                questCampaignId = questCampaignId, available = isAvailable, missionData = missionData, id = id, missionName = missionName, rewardName = rewardName)
        }.onErrorReturn {
            // The failure state keeps none of the mission inputs, only the error message.
            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_CHECK_AVAILABLE_FAILED, errorInfo = SpecialGiftViewState.ErrorInfo(errorMessage = it.message))
        }.toFlowable()
    }

    /**
     * Both branches emit UI_CLEAR_PREV_STATE first and then one navigation state.
     */
    fun checkGoHome(contentId: Long, campaignId: String?, adult: Boolean, backgroundColor: Int) : Flowable<SpecialGiftViewState> {
        return when(adult) {
            true -> {
                // Has no onErrorReturn, so an error from verifyAdultContentHome reaches the
                // subscriber as a stream error, not as a failure state. The when covers all four
                // result types, so a new type would have to be handled here.
                LoginManager.getInstance().verifyAdultContentHome(contentId).map { identityResult ->
                    when(identityResult) {
                        // A verified adult gets the same start state as non-adult content.
                        LoginManager.IdentityResultType.ADULT -> {
                            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_HOME_START, campaignId = campaignId, contentId = contentId, backgroundColor = backgroundColor)
                        }
                        LoginManager.IdentityResultType.NO_ADULT -> {
                            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_HOME_START_NO_ADULT)
                        }
                        LoginManager.IdentityResultType.NEED_VERIFICATION -> {
                            // Only this state carries the adult flag, and it leaves out
                            // campaignId.
                            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT, contentId = contentId, backgroundColor = backgroundColor, adult = adult)
                        }
                        LoginManager.IdentityResultType.NEED_LOGIN -> {
                            // Carries no content details.
                            SpecialGiftViewState(SpecialGiftViewState.UiState.UI_NEED_LOGIN)
                        }
                    }
                }.toFlowable().startWith(SpecialGiftViewState(SpecialGiftViewState.UiState.UI_CLEAR_PREV_STATE))
            }
            false -> {
                // Non-adult content skips identity verification and starts right away.
                Flowable.just(SpecialGiftViewState(SpecialGiftViewState.UiState.UI_DATA_HOME_START, campaignId = campaignId, contentId = contentId, backgroundColor = backgroundColor)).startWith(SpecialGiftViewState(SpecialGiftViewState.UiState.UI_CLEAR_PREV_STATE))
            }
        }
    }
}
