/*
 * Gives the preference repository a temporary cache of plain ViewData, with no behaviour added.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.settingspreference

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.ViewData

class SettingsPreferenceCacheDataSource : TemporaryCacheDataSource<ViewData>()
