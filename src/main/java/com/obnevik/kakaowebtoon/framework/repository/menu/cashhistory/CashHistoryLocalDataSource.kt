/*
 * Caches untyped cash history items in one file entry per repoKey under menu/cashhistory.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

class CashHistoryLocalDataSource(): FileCacheDataSource<Any, Unit>() {
    override fun getCacheKey(repoKey: String): String = "menu/cashhistory/$repoKey"
}
