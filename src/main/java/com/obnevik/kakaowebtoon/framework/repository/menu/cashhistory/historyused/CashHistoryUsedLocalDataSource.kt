/*
 * File cache for the used-cash history rows, stored as CashHistoryUsedViewData. Gson is set up
 * with a sealed-class adapter for those rows.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

/**
 * 사용내역 로컬 데이터 소스
 */
class CashHistoryUsedLocalDataSource: FileCacheDataSource<CashHistoryUsedViewData, Unit>() {
    /**
     * Registers SealedClassTypeAdapter for cacheDataType.type, so every row subclass goes through
     * that adapter.
     */
    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(
                cacheDataType.type,
                SealedClassTypeAdapter<CashHistoryUsedViewData>()
            ).create()
    }

    /**
     * repoKey is ignored, so every request shares this one cache path.
     */
    override fun getCacheKey(repoKey: String): String = "menu/cash/history/used"
}
