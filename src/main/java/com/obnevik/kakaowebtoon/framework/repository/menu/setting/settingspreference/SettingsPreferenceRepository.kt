/*
 * Exposes preference actions to callers. The two download-related actions go straight to the local
 * data source, and the sort-type reset is wrapped. No method here reads or writes the cache it
 * registers.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.settingspreference

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class SettingsPreferenceRepository(private val localDataSource: SettingsPreferenceLocalDataSourceInterface) : ViewDataRepository<ViewData>(SettingsPreferenceCacheDataSource()) {

    override fun repoKeyPrefix(): String = "menu:setting:preference"

    fun reserveDeleteAutoDelete(): Single<Int> = localDataSource.reserveDeleteAutoDelete()

    fun deleteAllDownloadContents(): Single<Int> = localDataSource.deleteAllDownloadContents()

    /**
     * Callers always receive 1, whatever the reset returns and even if it fails.
     */
    fun updateContentSettingSortTypeDefault(): Single<Int> {
        // Emits right away; the sort type reset for the current region runs fire-and-forget afterwards
        return Single.just(1).doFinally {
            // The region is read when doFinally runs, not when this method is called.
            localDataSource.updateContentSettingSortTypeDefault(KWRegion.getRegion()).subscribe()
        }
    }

}
