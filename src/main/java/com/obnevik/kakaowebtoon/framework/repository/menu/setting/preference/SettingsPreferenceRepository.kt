/*
 * Backs the preference settings screen. Download cleanup and default sort-type updates go straight
 * to the injected local data source. Notification and device figures are read through other
 * repositories, which are fetched from Koin on each call. Every result comes back as a Single, and
 * errors from the underlying sources pass through untouched.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import io.reactivex.Single

class SettingsPreferenceRepository(private val localDataSource : SettingsPreferenceLocalDataSourceInterface) : ViewDataRepository<ViewData>( SettingsPreferenceCacheDataSource()) {
    override fun repoKeyPrefix() = "menu:setting:preference"

    fun deleteAllDownloadContents() = localDataSource.deleteAllDownloadContents()
    fun reserveDeleteAutoDelete() = localDataSource.reserveDeleteAutoDelete()

    fun updateContentSettingSortTypeDefault() : Single<Int> {
        // Emits 1 once the update completes. Any error from the update reaches this Single.
        return localDataSource.updateContentSettingSortTypeDefault(KWRegion.mainLanguage).map { 1 }
    }

    /**
     * Emits true when the first notification entry has at least one of the seven flags on, and
     * false when all of them are off or the list is empty; later entries are ignored. Inside run,
     * getRepoKey() is looked up on the fetched repository before this one.
     */
    fun getNotificationOnOff(notificationCheckPush : Boolean, deviceId : String) : Single<Boolean> {
        return KoinHelper.getObj(NotificationPreferenceRepository::class.java).run {
            getNotificationList(getRepoKey(), deviceId, notificationCheckPush).map {
                (it.firstOrNull()?.run {
                    (episodeUpdateNotificationEnabled or
                    marketingNotificationEnabled or
                    emailRecommendNotificationEnabled or
                    notificationDuringNightEnabled or
                    waitForFreeTicketUnlockedNotificationEnabled or
                    commentLikeNotificationEnabled or
                    commentReplyNotificationEnabled)
                } ?: false)
            }
        }
    }

    fun getRegisteredDeviceCount(refresh : Boolean, accessToken : String) : Single<Int> {
        return KoinHelper.getObj(SettingsDeviceRepository::class.java).run {
            // Takes deviceNum from the first device entry, so a list whose first item has
            // deviceNum 3 yields 3, and an empty list yields 0.
            getDeviceList(getRepoKey(), refresh, accessToken).map {
                if(it.isNotEmpty()){
                    it[0].deviceNum
                }else{
                    0
                }
            }
        }
    }

}
