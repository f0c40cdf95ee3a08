/*
 * Caches notification preferences through ViewDataRepository, with keys under the
 * "menu:setting:notification" prefix, and fetches them from a remote source. Reads let the caller
 * choose the key and whether to reload. Every write passes reload true under getRepoKey(), so the
 * server's reply becomes the list that is returned. The push-on helpers first set flags in
 * CommonPref on the io scheduler and then push the whole local state through syncNotification.
 * Their results are delivered on the computation scheduler.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification

import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

class NotificationPreferenceRepository(private val remoteDataSource: NotificationPreferenceRemoteDataSourceInterface):
    ViewDataRepository<NotificationPreferenceViewData>(NotificationPreferenceCacheDataSource()) {
    override fun repoKeyPrefix(): String {
        return "menu:setting:notification"
    }

    /**
     * The caller supplies repoKey and reload, so this is the only path here that can be served
     * from the cache instead of the network.
     */
    fun getNotificationList(repoKey: String, deviceId: String, reload: Boolean) =
        getViewDatas(
            repoKey,
            reload,
            null,
            remoteData = remoteDataSource.getNotificationList(deviceId)
        )

    /**
     * Always uses reload true and the default repo key, so the returned list is what the server
     * sent back after the update.
     */
    fun putNotification(requestViewData:NotificationPreferenceRequestViewData): Single<List<NotificationPreferenceViewData>> = getViewDatas(
        getRepoKey(),
        true,
        null,
        remoteData = remoteDataSource.putNotification(requestViewData)
    )

    fun putSleep(requestViewData: NotificationPreferenceSleepRequestViewData): Single<List<NotificationPreferenceViewData>> = getViewDatas(
        getRepoKey(),
        true,
        null,
        remoteData = remoteDataSource.putSleep(requestViewData)
    )
    /**
     * Turns on only the device, marketing and night-time flags and leaves the other stored toggles
     * as they were before syncing.
     */
    fun nightPushOn() = Single.fromCallable {
        val pref = CommonPref.get()
        pref.deviceNotification = true
        pref.marketingNotification = true
        pref.nightTimeNotification = true
        pref
    }.flatMap { syncNotification() }
        .subscribeOn(WebtoonScheduler.getInstance().io())
        .observeOn(WebtoonScheduler.getInstance().computation())

    /**
     * Turns on six flags but not nightTimeNotification or emailNotification, so night-time
     * delivery keeps its previous local value.
     */
    fun pushOn() = Single.fromCallable {
        val pref = CommonPref.get()
        pref.deviceNotification = true
        pref.episodeUpdateNotification = true
        pref.marketingNotification = true
        pref.ticketNotification = true
        pref.likeComment = true
        pref.likeReply = true
        pref
    }.flatMap { syncNotification() }
        .subscribeOn(WebtoonScheduler.getInstance().io())
        .observeOn(WebtoonScheduler.getInstance().computation())
    fun syncNotification(): Single<List<NotificationPreferenceViewData>> {
        // CommonPref is read when this method runs. In the push helpers that happens inside
        // flatMap, after the callable has written the new flags, so the request carries the
        // updated values.
        val pref = CommonPref.get()
        return getViewDatas(
            getRepoKey(),
            true,
            null,
            remoteData = remoteDataSource.putNotification(
                NotificationPreferenceRequestViewData(
                    marketingNotificationEnabled = pref.marketingNotification,
                    emailRecommendNotificationEnabled = pref.emailNotification,
                    episodeUpdateNotificationEnabled = pref.episodeUpdateNotification,
                    waitForFreeTicketUnlockedNotificationEnabled = pref.ticketNotification,
                    notificationDuringNightEnabled = pref.nightTimeNotification,
                    commentLikeNotificationEnabled = pref.likeComment,
                    commentReplyNotificationEnabled = pref.likeReply
                )

            )
        )
    }
}
