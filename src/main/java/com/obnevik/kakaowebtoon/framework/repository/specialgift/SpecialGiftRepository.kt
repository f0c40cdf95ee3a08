/*
 * Builds the special gift event screen as a list of SpecialGiftViewData modules and keeps it under
 * a repo key in a SpecialGiftCacheDataSource. getSpecialGiftData is the base read, and every other
 * screen method calls it with forceLoad false. Each user action first runs its own remote or
 * preference call, then hands that base read to changeManyViewDatas. The mapper copies only the
 * module whose id matches, with one field changed, and passes every other module through as it is.
 * getComment instead splices remote comment modules into the list where a placeholder stands and
 * replaces the cached list.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Each repository instance gives the base class its own new SpecialGiftCacheDataSource, so cached
 * lists are not shared between instances.
 */
class SpecialGiftRepository(
    val remoteDataSource: SpecialGiftRemoteDataSource
): ViewDataRepository<SpecialGiftViewData>(
    SpecialGiftCacheDataSource()){

    /**
     * This prefix is returned to the base class through this override.
     */
    override fun repoKeyPrefix(): String = "universal-event:"

    /**
     * The remote Single is built on every call, even when forceLoad is false, and getViewDatas
     * receives it together with forceLoad.
     */
    fun getSpecialGiftData(repoKey:String, forceLoad: Boolean, giftId : String, campaignId : String, appUserId:String): Single<List<SpecialGiftViewData>> {
        return getViewDatas(repoKey,forceLoad,remoteData = remoteDataSource.getSpecialGiftList(giftId,campaignId,appUserId))
    }

    /**
     * The payment result is returned straight from the remote source and is not written under any
     * repo key.
     */
    fun requestSpecialGiftPayment(giftId : String, campaignId : String, appUserId:String): Single<List<SpecialGiftViewData>> {
        return remoteDataSource.requestSpecialGiftPayment(giftId, campaignId,appUserId)
    }

    /**
     * Both sources must succeed for the zip to emit. The merged list replaces the one stored under
     * repoKey, and any error in the chain, including inside the zipper, ends as an empty list
     * rather than a failure.
     */
    fun getComment(repoKey: String, giftId : String, campaignId : String, appUserId : String, eventId: Long): Single<List<SpecialGiftViewData>> {
        return getSpecialGiftData(repoKey, false, giftId, campaignId,appUserId)
            .zipWith(remoteDataSource.getEventComment(eventId), BiFunction { specialGiftDataList , commentDataList ->
                val newList = ArrayList<SpecialGiftViewData>()
                // 새로운 댓글이 있으면 기존 타이틀 라인 값을 이어 받는다.
                val eventComment = commentDataList.filterIsInstance<SpecialGiftViewData.SpecialGiftCommentModule>().toMutableList()
                // Example: a list [A, P, B], where P is the placeholder, with comments [C1, C2]
                // becomes [A, C1', C2, B], where C1' is C1 carrying P's line flags.
                specialGiftDataList.forEach {
                    // Only the module with this exact dataSourceKey is treated as the placeholder,
                    // and every other module is kept in place.
                    if(it.dataSourceKey == "event.comment.-1" ) {
                        // If the comment call returned no comment modules, this index throws, and
                        // onErrorReturnItem below turns that into an empty list.
                        val comment = eventComment[0]
                        val placeholder = it as SpecialGiftViewData.SpecialGiftCommentModule
                        // Only the first comment takes over the placeholder's two line flags, and
                        // the rest keep their own.
                        val newComment = comment.copy(drawTopLine = placeholder.drawTopLine, drawBoldTopLine = placeholder.drawBoldTopLine)
                        eventComment[0] = newComment

                        // The whole comment list goes in at the placeholder's position, in the
                        // order the remote source returned it.
                        newList.addAll(eventComment)
                    } else {
                        newList.add(it)
                    }
                }
                // A read-only copy of the merged list is emitted.
                newList.toList()
            })
            .replaceViewDatas(repoKey)
            .onErrorReturnItem(listOf())
    }

    /**
     * The favorite call's own result is ignored and only triggers the cache patch. When contentId
     * is left at its default of 0, only a content module whose id is 0 is changed. Example:
     * contentId 42 with isSelected true sets isLike true on module 42 only.
     */
    fun updateLikeStatus(repoKey: String,contentId: Long = 0,isSelected: Boolean,giftId : String, campaignId : String,appUserId : String): Single<List<SpecialGiftViewData>> {
        return KoinHelper.getObj(MyFavoriteRepository::class.java).updateLikeStatus(contentId, isSelected)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // The patch works on the list read without forcing, and changeManyViewDatas gets
                // the repo key alongside that list.
                changeManyViewDatas(getSpecialGiftData(repoKey,false, giftId, campaignId, appUserId),repoKey) { viewData ->
                    viewData.map { data ->
                        when(data){
                            is SpecialGiftViewData.SpecialGiftContentModule -> {
                                val specialGiftContentModuleList = data
                                if(specialGiftContentModuleList.id == contentId)
                                    specialGiftContentModuleList.copy(isLike = isSelected)
                                else
                                    specialGiftContentModuleList
                            }

                            else -> {
                                data
                            }
                        }
                    }
                }
            }
    }

    /**
     * Unlike the mission methods, this chain has no observeOn, so the patch runs on whatever
     * thread the preference call emits on. The flag is only ever set to true here.
     */
    fun nightPushOn(
        repoKey: String,
        giftId : String,
        campaignId : String,
        appUserId : String,
        notificationId: Long
    ): Single<List<SpecialGiftViewData>> {
        return KoinHelper.getObj(NotificationPreferenceRepository::class.java).nightPushOn()
                .flatMap {
                    changeManyViewDatas(getSpecialGiftData(repoKey,false, giftId, campaignId, appUserId),repoKey) { viewData ->
                        viewData.map { data ->
                            when(data){
                                is SpecialGiftViewData.SpecialGiftNotificationModule -> {
                                    // Only a notification module whose id equals notificationId is
                                    // changed.
                                    val bulkOfDataViewDataList = data
                                    if(bulkOfDataViewDataList.id == notificationId)
                                        bulkOfDataViewDataList.copy(nightPushOn = true)
                                    else
                                        bulkOfDataViewDataList
                                }

                                else -> {
                                    data
                                }
                            }
                        }
                    }
        }
    }

    /**
     * Same flow as nightPushOn, but it calls pushOn on the preference repository and sets pushOn
     * instead of nightPushOn.
     */
    fun pushOn(
        repoKey: String,
        giftId : String,
        campaignId : String,
        appUserId : String,
        notificationId: Long
    ): Single<List<SpecialGiftViewData>> {
        return KoinHelper.getObj(NotificationPreferenceRepository::class.java).pushOn()
                .flatMap {
                    changeManyViewDatas(getSpecialGiftData(repoKey, false, giftId, campaignId, appUserId),repoKey) { viewData ->
                        viewData.map { data ->
                            when(data){
                                is SpecialGiftViewData.SpecialGiftNotificationModule -> {
                                    val bulkOfDataViewDataList = data
                                    if(bulkOfDataViewDataList.id == notificationId)
                                        bulkOfDataViewDataList.copy(pushOn = true)
                                    else
                                        bulkOfDataViewDataList
                                }

                                else -> {
                                    data
                                }
                            }
                        }
                    }
                }
    }

    /**
     * missionData, which may be null, goes unchanged to the remote call. After it succeeds, the
     * mission whose id equals reservationId is marked complete.
     */
    fun attendanceReservation(repoKey: String,missionData: EventMissionData?, giftId : String, campaignId : String, appUserId : String,reservationId:Long): Single<List<SpecialGiftViewData>> {
        return remoteDataSource.attendanceReservation(missionData)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                changeManyViewDatas(getSpecialGiftData(repoKey,false, giftId, campaignId, appUserId),repoKey){ viewData ->
                    viewData.map { data ->
                        when(data){
                            is SpecialGiftViewData.SpecialGiftMission -> {
                                val specialGiftContentModuleList = data
                                if(specialGiftContentModuleList.id == reservationId)
                                    specialGiftContentModuleList.copy(missionCompleted = true)
                                else
                                    specialGiftContentModuleList
                            }
                            else -> {
                                data
                            }
                        }
                    }
                }
        }
    }

    /**
     * Same patch as attendanceReservation, but it is triggered by the remote contentReservation
     * call.
     */
    fun contentReservation(repoKey: String,missionData: EventMissionData?, giftId : String, campaignId : String,appUserId : String,reservationId:Long): Single<List<SpecialGiftViewData>> {
        return remoteDataSource.contentReservation(missionData)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                changeManyViewDatas(getSpecialGiftData(repoKey,false, giftId, campaignId, appUserId),repoKey){ viewData ->
                    viewData.map { data ->
                        when(data){
                            is SpecialGiftViewData.SpecialGiftMission -> {
                                val specialGiftContentModuleList = data
                                if(specialGiftContentModuleList.id == reservationId)
                                    specialGiftContentModuleList.copy(missionCompleted = true)
                                else
                                    specialGiftContentModuleList
                            }
                            else -> {
                                data
                            }
                        }
                    }
                }
        }
    }

    /**
     * A successful attendance marks the matching mission complete and also counts one more
     * attendance on the reward modules.
     */
    fun attendance(repoKey: String,missionData: EventMissionData?, giftId : String, campaignId : String, appUserId : String, attendanceId: Long):
            Single<List<SpecialGiftViewData>> {
        return remoteDataSource.attendance(missionData)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                changeManyViewDatas(getSpecialGiftData(repoKey, false, giftId, campaignId, appUserId),repoKey) { viewData ->
                    viewData.map { data ->
                        when(data){
                            is SpecialGiftViewData.SpecialGiftMission -> {
                                val specialGiftContentModuleList = data
                                if(specialGiftContentModuleList.id == attendanceId)
                                    specialGiftContentModuleList.copy(missionCompleted = true)
                                else
                                    specialGiftContentModuleList
                            }
                            is SpecialGiftViewData.SpecialGiftRewardModule -> {
                                // Every reward module is incremented, whatever its id. Example:
                                // attendanceDone 3 becomes 4, and each further attendance call
                                // adds another 1 to the cached value.
                                data.copy(attendanceDone = data.attendanceDone+1)
                            }
                            else -> {
                                data
                            }
                        }
                    }
                }
        }
    }

    /**
     * Only the mission whose id equals quizId is marked complete, and other missions keep their
     * current state.
     */
    fun quiz(repoKey: String,missionData: EventMissionData?, giftId : String, campaignId : String, appUserId : String, quizId:Long):Single<List<SpecialGiftViewData>> {
        return remoteDataSource.quiz(missionData)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                changeManyViewDatas(getSpecialGiftData(repoKey,false, giftId, campaignId, appUserId),repoKey) { viewData ->
                    viewData.map { data ->
                        when(data){
                            is SpecialGiftViewData.SpecialGiftMission -> {
                                val specialGiftContentModuleList = data
                                if(specialGiftContentModuleList.id == quizId)
                                    specialGiftContentModuleList.copy(missionCompleted = true)
                                else
                                    specialGiftContentModuleList
                            }
                            else -> {
                                data
                            }
                        }
                    }
                }
        }
    }

    /**
     * The availability check goes to the remote source without touching the cache, and its result
     * is observed on the computation scheduler.
     */
    fun checkAvailableEvent(questCampaignId:Long): Single<Boolean> =
        remoteDataSource.checkAvailableEvent(questCampaignId).observeOn( WebtoonScheduler.getInstance().computation())
}
