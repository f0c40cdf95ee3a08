/*
 * Carries out the local preference operations by handing each one to the LocalDBManager singleton
 * and returning its Single of Int unchanged.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.settingspreference

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWDate

import io.reactivex.Single

class SettingsPreferenceLocalDataSource : SettingsPreferenceLocalDataSourceInterface {
    /**
     * Passes false and the current date from KWDate to the reserve-delete call.
     */
    override fun reserveDeleteAutoDelete(): Single<Int> = LocalDBManager.getInstance().reserveDeleteDownloadedEpisodesByDate(false, KWDate.getNowDate())

    override fun deleteAllDownloadContents(): Single<Int> = LocalDBManager.getInstance().clearDownloadedEpisodes()

    /**
     * The region comes from the caller and is passed through as is.
     */
    override fun updateContentSettingSortTypeDefault(region: String): Single<Int> = LocalDBManager.getInstance().updateContentSettingSortTypeDefault(region)
}
