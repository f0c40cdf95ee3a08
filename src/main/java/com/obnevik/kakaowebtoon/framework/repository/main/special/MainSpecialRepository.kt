/*
 * Serves special-list view data through the ViewDataRepository base, built with a
 * MainSpecialCacheDataSource and given the remote source's Single for fresh data, and forwards
 * ticker requests to MainRecommendRepository.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.special

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendRepository
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainTickerViewData
import io.reactivex.Single

class MainSpecialRepository(val remoteDataSource: MainSpecialRemoteDataSource) : ViewDataRepository<MainSpecialViewData>(MainSpecialCacheDataSource() ) {
    fun loadMainSpecialList(repoKey: String, isForced: Boolean): Single<List<MainSpecialViewData>> {
        return getViewDatas(
            repoKey,
            isForced,
            MainSpecialViewClasses,
            remoteData = remoteDataSource.loadMainSpecialList()
        )
    }

    /**
     * Returned to the base class as this repository's key prefix.
     */
    override fun repoKeyPrefix(): String {
        return "main:special"
    }

    /**
     * Looks up MainRecommendRepository through KoinHelper on each call instead of holding a
     * reference to it.
     */
    fun getTickerData(isForced: Boolean): Single<MainTickerViewData> =  KoinHelper.getObj(MainRecommendRepository::class.java).getTickerData(isForced)
}
