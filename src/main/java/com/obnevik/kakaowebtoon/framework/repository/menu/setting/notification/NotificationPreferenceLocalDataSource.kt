/*
 * Caches notification preference view data as files keyed "menu/setting/notification/" plus
 * repoKey, with String as the extras type.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

internal class NotificationPreferenceLocalDataSource :
    FileCacheDataSource<NotificationPreferenceViewData, String>() {
    override fun getCacheKey(repoKey: String): String =
        "menu/setting/notification/$repoKey"
}
