/*
 * Declares the three local preference operations, each returning a Single of Int, so the
 * repository can take any implementation.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.settingspreference

import io.reactivex.Single

interface SettingsPreferenceLocalDataSourceInterface {
    fun reserveDeleteAutoDelete(): Single<Int>
    fun deleteAllDownloadContents(): Single<Int>
    fun updateContentSettingSortTypeDefault(region: String): Single<Int>
}
