/*
 * Turns event-screen actions into flows of EventViewState for a view model to collect. Each public
 * method asks EventRepository for a result, or LoginManager for the adult check, and maps success
 * to one ui state. Any upstream error becomes a matching failure state that carries the error
 * message. Every returned flow emits a loading or reservation-start state first, because onStart
 * sits after catch in each chain. nightPushOn and pushOn skip the repository when device
 * notifications are off, and checkGoHome skips it for every content.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.event.EventRepository
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Holds no state besides the repository and the debug flag. In each method the repository call
 * runs as soon as the method is called, to build the source handed to toFlow, while the mapping to
 * states runs only when the flow is collected.
 */
class EventUseCase(private val repo: EventRepository) : BaseUseCase() {

    /**
     * Read once when the use case is built; when true, loadData logs its forceLoad flag under the
     * MVI tag.
     */
    private val DEBUG = Logger.LOG_ENABLE_MVI

    fun attendance(data: EventMissionData?, privateId: Long, questCampaignId: Long): Flow<EventViewState> {
        // The key is built from privateId as text, e.g. privateId 42 gives getRepoKey("42");
        // loadData uses eventId instead.
        val cacheKey = repo.getRepoKey(privateId.toString())
        val flow = toFlow<List<EventViewData>>(repo.attendance(cacheKey, data, privateId, questCampaignId))
        return flow.map {
            EventViewState(
                uiState = EventViewState.UiState.UI_DATA_CHANGED_ATTENDANCE,
                data = it
            )
        }.catch {
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_CHANGED_ATTENDANCE_FAILURE,
                errorInfo = EventViewState.ErrorInfo(errorMessage = it.message))
            )
        }.onStart {
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING))
        }
    }

    fun attendanceReservation(data: EventMissionData?, privateId: Long, weekIndex: Long, questCampaignId: Long): Flow<EventViewState> {
        val cacheKey = repo.getRepoKey(privateId.toString())
        // Unlike attendance, questCampaignId is not passed to the repository; it is only copied
        // into the success state.
        val flow = toFlow<List<EventViewData>>(repo.attendanceReservation(cacheKey, data, privateId, weekIndex))
        return flow.map {
            EventViewState(uiState = EventViewState.UiState.UI_DATA_CHANGED_ATTENDANCE_RESERVATION,
                questCampaignId = questCampaignId, data = it)
        }.catch {
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_CHANGED_ATTENDANCE_RESERVATION_FAILURE,
                errorInfo = EventViewState.ErrorInfo(errorMessage = it.message)))
        }.onStart {
            // Both reservation methods start with RESERVATION_START rather than DATA_LOADING.
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_CHANGED_RESERVATION_START))
        }
    }

    /**
     * On success the state carries whether the event is still open and echoes the caller's
     * arguments back, so the screen can send the mission that waited for this check.
     */
    fun checkAvailableEvent(missionData: EventMissionData, privateId: Long, questCampaignId: Long, missionName: String, toastMessage: String? = null): Flow<EventViewState> {
        // A false from the source still maps to CHECK_AVAILABLE with available false;
        // CHECK_AVAILABLE_FAILED is reached only through a thrown error.
        val flow = toFlow<Boolean>(repo.checkAvailableEvent(privateId))
        return flow.map {
            EventViewState(uiState = EventViewState.UiState.UI_DATA_CHECK_AVAILABLE, available = it,
                missionData = missionData, questCampaignId = privateId, id = questCampaignId,
                missionName = missionName, rewardName = toastMessage)
        }.catch {
            emit(
                EventViewState(
                    uiState = EventViewState.UiState.UI_DATA_CHECK_AVAILABLE_FAILED,
                    errorInfo = EventViewState.ErrorInfo(errorMessage = it.message)
                )
            )
        }.onStart {
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING))
        }
    }

    /**
     * When adult is false, no call is made and HOME_START is emitted right after loading. An adult
     * content asks the identity check first: only ADULT opens the content home.
     */
    fun checkGoHome(contentId: Long, questCampaignId: Long, adult: Boolean, backgroundColor: Int): Flow<EventViewState> {
        return if (adult) {
            // This branch has no catch, so an error from the pass check reaches the collector
            // instead of becoming a state.
            toFlow<EventViewState>(LoginManager.getInstance().verifyAdultContentGlobalPassToSingle()
                .map { identity ->
                    when (identity) {
                        // Only the ADULT and NEED_VERIFICATION states carry content id, campaign
                        // id and colour; NO_ADULT and NEED_LOGIN carry none of them.
                        LoginManager.IdentityResultType.ADULT -> EventViewState(uiState = EventViewState.UiState.UI_DATA_HOME_START,
                            questCampaignId = questCampaignId, contentId = contentId, backgroundColor = backgroundColor)
                        LoginManager.IdentityResultType.NO_ADULT -> EventViewState(uiState = EventViewState.UiState.UI_DATA_HOME_START_NO_ADULT)
                        // Inside this branch adult is always true, so the state always carries
                        // adult true. As a when expression, this block must cover every
                        // IdentityResultType value to compile.
                        LoginManager.IdentityResultType.NEED_VERIFICATION -> EventViewState(uiState = EventViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT,
                            questCampaignId = questCampaignId, contentId = contentId, backgroundColor = backgroundColor, adult = adult)
                        LoginManager.IdentityResultType.NEED_LOGIN -> EventViewState(uiState = EventViewState.UiState.UI_NEED_LOGIN)
                    }
                })
                .onStart { emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING)) }
        } else {
            // The non-adult path emits exactly two states, LOADING then HOME_START, with no
            // repository or login call.
            flowOf(EventViewState(uiState = EventViewState.UiState.UI_DATA_HOME_START, questCampaignId = questCampaignId,
                contentId = contentId, backgroundColor = backgroundColor))
                .onStart { emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING)) }
        }
    }

    fun contentReservation(data: EventMissionData?, privateId: Long, weekIndex: Long, questCampaignId: Long): Flow<EventViewState> {
        val cacheKey = repo.getRepoKey(privateId.toString())
        // Same shape as attendanceReservation, with a different repository call and its own
        // success and failure states.
        val flow = toFlow<List<EventViewData>>(repo.contentReservation(cacheKey, data, privateId, weekIndex))
        return flow.map {
            EventViewState(uiState = EventViewState.UiState.UI_DATA_CHANGED_CONTENT_RESERVATION,
                questCampaignId = questCampaignId, data = it)
        }.catch {
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_CHANGED_CONTENT_RESERVATION_FAILURE,
                errorInfo = EventViewState.ErrorInfo(errorMessage = it.message)))
        }.onStart {
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_CHANGED_RESERVATION_START))
        }
    }

    fun loadData(forceLoad: Boolean, eventId: Long): Flow<EventViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "EventUseCase: loadData forceLoad : $forceLoad")
        val cacheKey = repo.getRepoKey(eventId.toString())
        val flow = toFlow<List<EventViewData>>(
            repo.getEventList(
                cacheKey, forceLoad, eventId
            )
        )
        // flatMapConcat runs one inner flow per list from getEventList and lets it finish before
        // taking the next list, so states keep the source order.
        return flow.flatMapConcat {
            // Only the first EventTopModule in the list is checked; an empty list or a list
            // without one gives null and takes the plain branch.
            val commentModule = it.firstOrNull { vd -> vd is EventViewData.EventTopModule } as? EventViewData.EventTopModule
            // Events with a comment module also load their comments
            if (commentModule?.hasCommentModule == true) {
                // In this branch the state carries the list from getComment, not the event list;
                // both calls use the same eventId cache key.
                val client = toFlow<List<EventViewData>>(repo.getComment(cacheKey, eventId))
                client.map { commentData ->
                    EventViewState(
                        uiState = EventViewState.UiState.UI_DATA_CHANGED,
                        data = commentData
                    )
                }
            } else {
                flowOf(
                    EventViewState(
                        uiState = EventViewState.UiState.UI_DATA_CHANGED,
                        data = it
                    )
                )
            }
        }.catch {

            // A failure in getEventList or in getComment ends the flow with one LOAD_FAILURE
            // state.
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOAD_FAILURE,
                errorInfo = EventViewState.ErrorInfo(errorMessage = it.message)))
        }.onStart {
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING))
        }
    }

    fun nightPushOn(privateId: Long, questCampaignId: Long): Flow<EventViewState> {
        // With notifications off, no repository call is made; the state asks the screen to open
        // the device alarm settings and carries questCampaignId as notificationId.
        return if (!DeviceInfoUtil.isDeviceNotificationOn(AppContextHolder.getContext())) {
            flowOf(
                EventViewState(
                    EventViewState.UiState.UI_OPEN_DEVICE_ALARM_SETTING_NIGHT_PUSH_ON,
                    notificationId = questCampaignId
                )
            )
                .onStart { emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING)) }
        } else {
            // The repository is reached only when device notifications are on.
            val cacheKey = repo.getRepoKey(privateId.toString())
            val flow = toFlow<List<EventViewData>>(
                repo.nightPushOn(
                    cacheKey, privateId, questCampaignId
                )
            )
            flow.map {
                EventViewState(
                    EventViewState.UiState.UI_DATA_CHANGED_NIGHT_PUSH_STATUS,
                    data = it
                )
            }.catch {
                emit(
                    EventViewState(
                        uiState = EventViewState.UiState.UI_DATA_CHANGED_NIGHT_PUSH_STATUS_FAILURE,
                        errorInfo = EventViewState.ErrorInfo(errorMessage = it.message)
                    )
                )
            }.onStart { emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING)) }
        }
    }

    /**
     * Same notification gate as nightPushOn, but this returns the marketing-push settings state.
     */
    fun pushOn(privateId: Long, questCampaignId: Long): Flow<EventViewState> {
        return if (!DeviceInfoUtil.isDeviceNotificationOn(AppContextHolder.getContext())) {
            // The marketing variant of the settings state, again carrying questCampaignId as
            // notificationId.
            flowOf(
                EventViewState(
                    EventViewState.UiState.UI_OPEN_DEVICE_ALARM_SETTING_MARKETING_PUSH_ON,
                    notificationId = questCampaignId
                )
            )
                .onStart { emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING)) }
        } else {
            // The same privateId-based key as the other mission calls.
            val cacheKey = repo.getRepoKey(privateId.toString())
            val flow =
                toFlow<List<EventViewData>>(repo.pushOn(cacheKey, privateId, questCampaignId))
            flow.map {
                EventViewState(
                    EventViewState.UiState.UI_DATA_CHANGED_PUSH_STATUS,
                    data = it
                )
            }.catch {
                emit(
                    EventViewState(
                        uiState = EventViewState.UiState.UI_DATA_CHANGED_PUSH_STATUS_FAILURE,
                        errorInfo = EventViewState.ErrorInfo(errorMessage = it.message)
                    )
                )

            }.onStart { emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING)) }
        }
    }

    /**
     * eventTitle (the reward name) is only attached to the success state and is not sent to the
     * repository.
     */
    fun quiz(data: EventMissionData?, privateId: Long, questCampaignId: Long, eventTitle: String?): Flow<EventViewState> {
        val cacheKey = repo.getRepoKey(privateId.toString())
        // Unlike the reservation calls, questCampaignId is passed to the repository here.
        val flow = toFlow<List<EventViewData>>(repo.quiz(cacheKey, data, privateId, questCampaignId))
        return flow.map {
            EventViewState(
                uiState = EventViewState.UiState.UI_DATA_CHANGED_QUIZ,
                data = it,
                rewardName = eventTitle
            )
        }.catch {
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_CHANGED_QUIZ_FAILURE,
                errorInfo = EventViewState.ErrorInfo(errorMessage = it.message)))
        }.onStart {
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING))
        }
    }

    /**
     * contentId defaults to 0L when the caller omits it, and that value is passed to the
     * repository unchanged.
     */
    fun updateLikeStatus(contentId: Long = 0L, like: Boolean, privateId: Long): Flow<EventViewState> {
        val cacheKey = repo.getRepoKey(privateId.toString())
        val flow = toFlow<List<EventViewData>>(repo.updateLikeStatus(cacheKey, contentId, like, privateId))
        return flow.map {
            // An empty list is not thrown as an error: it maps to LIKE_FAILURE with a null
            // message, e.g. an empty result for like true gives LIKE_FAILURE with likeStatus true.
            if (it.isNotEmpty()) {
                EventViewState(
                    uiState = EventViewState.UiState.UI_DATA_CHANGED_LIKE_STATUS,
                    likeStatus = like,
                    data = it
                )
            } else {
                EventViewState(
                    uiState = EventViewState.UiState.UI_DATA_CHANGED_LIKE_FAILURE,
                    likeStatus = like,
                    errorInfo = EventViewState.ErrorInfo(errorMessage = null),
                )
            }
        }.catch {

            // Every state here, success or failure, carries the requested like value rather than
            // one read back from the repository.
            emit(
                EventViewState(
                    uiState = EventViewState.UiState.UI_DATA_CHANGED_LIKE_FAILURE,
                    likeStatus = like,
                    errorInfo = EventViewState.ErrorInfo(errorMessage = it.message)
                )
            )

        }.onStart {
            // Loading comes first here too, before either like state.
            emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING))
        }
    }

}
