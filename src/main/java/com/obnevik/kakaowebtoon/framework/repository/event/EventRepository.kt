/*
 * Loads an event's list of view items and rewrites single items in it after user actions.
 * getEventList pulls the list through the base repository and is the one source every other list
 * method starts from. Each action method (favorite, push settings, missions, attendance) first
 * runs its own remote or preference call. Only after that call succeeds does it reload the list
 * with force false and pass it, with a transform, to changeManyViewDatas under the same repoKey.
 * getComment instead swaps a placeholder item for separately fetched comments, and
 * checkAvailableEvent only relays a remote flag.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

/**
 * The cache source is created per repository instance, while the remote source is injected; every
 * method below uses the same remoteDataSource.
 */
class EventRepository(private val remoteDataSource: EventRemoteDataSource) :
    ViewDataRepository<EventViewData>(EventCacheDataSource()) {

    /**
     * 이벤트 상세 조회
     *
     * @param repoKey String
     * @param force Boolean
     * @param id Long 이벤트 고유 번호
     * @return Single<List<EventViewData>>
     */
    fun getEventList(
        repoKey: String,
        force: Boolean,
        id: Long
    ): Single<List<EventViewData>> {
        // Hands the remote request for this event id, the repoKey and the force flag to the base
        // class's getViewDatas; the two nulls fill the base method's unused parameters here.
        return super.getViewDatas(repoKey, force, null, null, remoteDataSource.getEventList(id))
    }

    /**
     * 본문이벤트 전용 댓글 API
     *
     * @param id Long 이벤트 고유 번호
     * @return Single<List<EventViewData>>
     */
    fun getComment(
        repoKey: String,
        id: Long
    ): Single<List<EventViewData>> {
        // zipWith waits for both the event list and the comment request, and fails if either
        // fails. onErrorReturnItem turns any such failure, or one thrown in the merge, into an
        // empty list rather than an error.
        return replaceViewDatas(
            getEventList(repoKey, false, id)
                .zipWith(remoteDataSource.getEventComment(id)) { eventDataList, commentDataList ->
                    val refinedList = mutableListOf<EventViewData>()

                    // Items of any other type in the comment response are dropped. The copy is
                    // mutable so that its last element can be replaced below.
                    val comList = commentDataList.filterIsInstance<EventViewData.EventCommentModule>().toMutableList()

                    eventDataList.forEach { eventViewData ->
                        if (eventViewData.dataSourceKey == "event.comment.-1") {
                            // If the matched item is not an EventCommentModule, the comments are
                            // still spliced in, but no flag is moved.
                            if (eventViewData is EventViewData.EventCommentModule && comList.isNotEmpty()) {
                                // Both matched placeholders would splice in the same comments
                                // again; the second time, the last comment would already carry the
                                // flag from the first pass.
                                val lastIndex = comList.size - 1

                                // The placeholder's isLastModule flag moves to the final real
                                // comment, so the last spliced item carries it. An empty comment
                                // list moves no flag and splices nothing in.
                                val lastComment = comList[lastIndex]

                                comList[lastIndex] = lastComment.copy(
                                    isLastModule = eventViewData.isLastModule
                                )
                            }

                            // With no comments, the placeholder disappears and nothing takes its
                            // place.
                            refinedList.addAll(comList)
                        } else {
                            refinedList.add(eventViewData)
                        }
                    }

                    // Returned as a read-only list to replaceViewDatas, which receives it together
                    // with repoKey.
                    refinedList.toList()
                }, repoKey).onErrorReturnItem(listOf())
    }

    /**
     * 작품 찜하기
     *
     * @param repoKey String
     * @param contentId Long
     * @param isSelected Boolean
     * @return Single<List<EventViewData>>
     */
    fun updateLikeStatus(repoKey: String, contentId: Long = 0L, isSelected: Boolean, eventId: Long = 0L): Single<List<EventViewData>> {
        // The favorite result value is ignored; only its success lets the list update run.
        // contentId and eventId default to 0 when callers omit them.
        return KoinHelper.getObj<MyFavoriteRepository>()
            .updateLikeStatus(contentId, isSelected)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // The list is always reloaded with force false before the transform is applied to
                // it.
                changeManyViewDatas(getEventList(repoKey, force = false, id = eventId), repoKey) { cacheViewDataList ->
                    ArrayList<EventViewData>(cacheViewDataList.size).apply {
                        cacheViewDataList.forEach { eventViewData ->
                            if (eventViewData is EventViewData.EventContentModule && eventViewData.id == contentId) {
                                add(
                                    eventViewData.copy(
                                        isLike = isSelected
                                    )
                                )
                            } else {
                                add(eventViewData)
                            }
                        }
                    }
                }
            }
    }

    /**
     * 환경설정 - 밤 광고성 push 알림 on
     *
     * @param repoKey String
     * @param notificationId Long
     * @return Single<List<EventViewData>>
     */
    fun nightPushOn(repoKey: String, eventId: Long, notificationId: Long): Single<List<EventViewData>> {
        // Unlike the mission methods, there is no observeOn here, so the mapping runs on whatever
        // thread the preference call emits on.
        return KoinHelper.getObj<NotificationPreferenceRepository>()
            .nightPushOn()
            .flatMap {
                changeManyViewDatas(getEventList(repoKey, false, eventId), repoKey) { viewDatas ->
                    viewDatas.map {
                        if (it is EventViewData.EventNotificationModule && it.id == notificationId) {
                            // Settings are read after nightPushOn has completed. Both flags
                            // therefore come from stored preferences rather than being forced to
                            // true.
                            val notification = CommonPref.get()

                            // Outside Korea, likeComment and likeReply must also be on. Because &&
                            // binds tighter than ||, the last term is isKorea || (likeComment &&
                            // likeReply). Example: device, episode, ticket and marketing all on
                            // with likeComment off gives true in Korea but false elsewhere.
                            val pushEnabled = notification.deviceNotification && notification.episodeUpdateNotification &&
                                notification.ticketNotification && notification.marketingNotification &&
                                (KWRegion.isKorea || notification.likeComment && notification.likeReply)
                            // The night flag needs only the device, marketing and night-time
                            // settings, so it can be true while pushOn is false.
                            val nightPushEnabled = notification.deviceNotification && notification.marketingNotification &&
                                notification.nightTimeNotification

                            it.copy(
                                pushOn = pushEnabled,
                                nightPushOn = nightPushEnabled
                            )
                        } else {
                            it
                        }
                    }
                }
            }
    }

    /**
     * 환경설정 - push 알림 on
     *
     * @param repoKey String
     * @param notificationId Long
     * @return Single<List<EventViewData>>
     */
    fun pushOn(repoKey: String, eventId: Long, notificationId: Long): Single<List<EventViewData>> {
        // Same rewrite as nightPushOn; only the preference call that runs first differs.
        return KoinHelper.getObj<NotificationPreferenceRepository>()
            .pushOn()
            .flatMap {
                changeManyViewDatas(getEventList(repoKey, false, eventId), repoKey) { viewDatas ->
                    viewDatas.map {
                        // Only the notification module with this id is recomputed; every other
                        // item passes through unchanged.
                        if (it is EventViewData.EventNotificationModule && it.id == notificationId) {
                            val notification = CommonPref.get()

                            val pushEnabled = notification.deviceNotification && notification.episodeUpdateNotification &&
                                notification.ticketNotification && notification.marketingNotification &&
                                (KWRegion.isKorea || notification.likeComment && notification.likeReply)
                            val nightPushEnabled = notification.deviceNotification && notification.marketingNotification &&
                                notification.nightTimeNotification

                            it.copy(
                                pushOn = pushEnabled,
                                nightPushOn = nightPushEnabled
                            )
                        } else {
                            it
                        }
                    }
                }
            }
    }

    /**
     * 미션형 참여
     *
     * @param repoKey String
     * @param eventMissionData EventMissionData
     * @param reservationId Long
     * @return Single<List<EventViewData>>
     */
    fun contentReservation(repoKey: String, eventMissionData: EventMissionData?, eventId: Long, reservationId: Long): Single<List<EventViewData>> {
        // A null mission payload is passed on as is. If the call fails, the error ends the Single
        // and the list is not touched.
        return remoteDataSource.contentReservation(eventMissionData)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                changeManyViewDatas(getEventList(repoKey, force = false, id = eventId), repoKey) { cacheViewDataList ->
                    ArrayList<EventViewData>(cacheViewDataList.size).apply {
                        cacheViewDataList.forEach { eventViewData ->
                            if (eventViewData is EventViewData.EventMission && eventViewData.id == reservationId) {
                                add(
                                    eventViewData.copy(
                                        missionCompleted = true
                                    )
                                )
                            } else {
                                add(eventViewData)
                            }
                        }
                    }
                }
            }
    }

    /**
     * 미션형 참여
     *
     * @param repoKey String
     * @param eventMissionData EventMissionData
     * @param quizId Long
     * @return Single<List<EventViewData>>
     */
    fun quiz(repoKey: String, eventMissionData: EventMissionData?, eventId: Long, quizId: Long): Single<List<EventViewData>> {
        // The quiz answer's outcome is not inspected; success of the call alone marks the mission
        // complete.
        return remoteDataSource.quiz(eventMissionData)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                changeManyViewDatas(getEventList(repoKey, force = false, id = eventId), repoKey) { cacheViewDataList ->
                    ArrayList<EventViewData>(cacheViewDataList.size).apply {
                        cacheViewDataList.forEach { eventViewData ->
                            if (eventViewData is EventViewData.EventMission && eventViewData.id == quizId) {
                                add(
                                    eventViewData.copy(
                                        missionCompleted = true
                                    )
                                )
                            } else {
                                add(eventViewData)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Beyond marking the mission complete, this also changes reward modules, so a repeated
     * successful call adds to the counts again.
     */
    fun attendance(repoKey: String, eventMissionData: EventMissionData?, eventId: Long, attendanceId: Long): Single<List<EventViewData>> {
        return remoteDataSource.attendance(eventMissionData)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                changeManyViewDatas(getEventList(repoKey, force = false, id = eventId), repoKey) { cacheViewDataList ->
                    ArrayList<EventViewData>(cacheViewDataList.size).apply {
                        cacheViewDataList.forEach { eventViewData ->
                            if (eventViewData is EventViewData.EventMission && eventViewData.id == attendanceId) {
                                add(
                                    eventViewData.copy(
                                        missionCompleted = true
                                    )
                                )
                            } else if (eventViewData is EventViewData.EventRewardModule) {
                                // every reward module counts one more attendance
                                add(
                                    eventViewData.copy(
                                        attendanceDone = eventViewData.attendanceDone + 1
                                    )
                                )
                            } else {
                                // All remaining items are re-added unchanged, which keeps the list
                                // the same length and order.
                                add(eventViewData)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Same flow as contentReservation but through the attendance reservation endpoint.
     * reservationId is matched against EventMission ids.
     */
    fun attendanceReservation(repoKey: String, eventMissionData: EventMissionData?, eventId: Long, reservationId: Long): Single<List<EventViewData>> {
        return remoteDataSource.attendanceReservation(eventMissionData)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                changeManyViewDatas(getEventList(repoKey, force = false, id = eventId), repoKey) { cacheViewDataList ->
                    ArrayList<EventViewData>(cacheViewDataList.size).apply {
                        cacheViewDataList.forEach { eventViewData ->
                            if (eventViewData is EventViewData.EventMission && eventViewData.id == reservationId) {
                                add(
                                    eventViewData.copy(
                                        missionCompleted = true
                                    )
                                )
                            } else {
                                add(eventViewData)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Relays the remote Boolean for this event without touching the cached list. Only the thread
     * changes, via observeOn.
     */
    fun checkAvailableEvent(id: Long): Single<Boolean> {
        return remoteDataSource.checkAvailableEvent(id)
            .observeOn(WebtoonScheduler.getInstance().computation())
    }

    /**
     * Supplies the prefix that the base repository asks for through this override.
     */
    override fun repoKeyPrefix(): String = "event"
}
