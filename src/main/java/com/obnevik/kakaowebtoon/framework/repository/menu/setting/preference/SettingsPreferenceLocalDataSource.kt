/*
 * Forwards each local settings operation to the shared LocalDBManager instance and returns its
 * Single<Int> unchanged, with no caching, threading or error handling of its own.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWDate
import io.reactivex.Single

class SettingsPreferenceLocalDataSource : SettingsPreferenceLocalDataSourceInterface {
    override fun deleteAllDownloadContents(): Single<Int> {
        return LocalDBManager.getInstance().clearDownloadedEpisodes()
    }

    override fun reserveDeleteAutoDelete(): Single<Int> {
        // Passes a false flag and the current date from KWDate.nowDate to the date-based
        // reservation call on the downloaded episodes.
        return LocalDBManager.getInstance().reserveDeleteDownloadedEpisodesByDate(false, KWDate.nowDate)
    }

    override fun updateContentSettingSortTypeDefault(language: String): Single<Int> {
        return LocalDBManager.getInstance().updateContentSettingSortTypeDefault(language)
    }

}
