/*
 * Caches account-deletion view data in one file entry per repoKey, so key 42 becomes
 * menu/account/delete/42.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.account

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

class AccountDeleteLocalDataSource : FileCacheDataSource<AccountDeleteViewData, Unit>() {
    override fun getCacheKey(repoKey: String): String = "menu/account/delete/$repoKey"
}
