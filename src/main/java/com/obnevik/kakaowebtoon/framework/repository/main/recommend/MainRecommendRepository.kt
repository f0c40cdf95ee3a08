/*
 * Provides main recommend screen data keyed by the current region through getRepoKey, with caching
 * and loading left to the inherited getViewDatas. getMainRecommendData can force a load and clears
 * that region's cache once the remote call succeeds. getPreLoadData shares the same key and remote
 * source without forcing a load. It keeps only RecommendData items and turns up to four of them
 * into splash entries. getTickerData reads the remote source directly, bypassing the cache.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.recommend

import android.util.Log
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.splash.SplashViewData
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

class MainRecommendRepository(
    val remoteDataSource: MainRecommendRemoteDataSource
) : ViewDataRepository<MainRecommendViewData>(MainRecommendCacheDataSource()) {

    override fun repoKeyPrefix(): String = "main:recommend:"

    fun getMainRecommendData(checkTitlesUpdate: Boolean): Single<List<MainRecommendViewData>> {

        // checkTitlesUpdate is passed straight through as forceLoad, so true asks getViewDatas to
        // load even when cached data exists.
        return getViewDatas(
            repoKey = getRepoKey(KWRegion.region),
            forceLoad = checkTitlesUpdate,

            cacheCheck = {
                listOf(
                    MainRecommendViewData.RecommendData::class.java,
                )
            },

            remoteData = remoteDataSource.getMainRecommendData()
                .doOnSuccess {
                    // 로딩 성공 시 캐시 클리어 처리
                    clearCacheData(getRepoKey(KWRegion.region))
                }

        )
    }

    fun getPreLoadData(): Single<List<SplashViewData>> {
        return getViewDatas(
            repoKey = getRepoKey(KWRegion.region),
            forceLoad = false,

            cacheCheck = {
                listOf(
                    MainRecommendViewData.RecommendData::class.java,
                )
            },

            remoteData = remoteDataSource.getMainRecommendData()
        )
            .map{ viewDatas ->
                viewDatas
                    .filterIsInstance<MainRecommendViewData.RecommendData>()
                    .toList()
                    .let {
                        convertRecommendDataToSplashData(it)
                    }
            }
            .doOnError {
                // doOnError only logs; the error still reaches the subscriber.
                Log.e("MainRecommendRepository", null, it)
            }
    }

    fun getTickerData(checkTitlesUpdate: Boolean): Single<MainTickerViewData> {
        // observeOn moves later steps, including flatMap, onto the computation scheduler; the
        // ticker value itself passes through unchanged.
        return remoteDataSource.getTickerData(checkTitlesUpdate)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { sourceTickerData ->
                Single.just(sourceTickerData)
            }
    }

    /**
     * Copies the first three items in order and, if the list has more than three, moves the last
     * one to the front and stops. Size 5 gives [e4, e0, e1, e2] (e3 is dropped), size 3 gives [e0,
     * e1, e2], and an empty list gives an empty result.
     */
    private fun convertRecommendDataToSplashData(sourceList : List<MainRecommendViewData.RecommendData>) : List<SplashViewData> {
        val convertList = mutableListOf<SplashViewData>()

        var size = sourceList.size
        for (index  in 0..<size) {
            if (index < 3) {
                convertList.add((sourceList[index]).let {
                    SplashViewData(it.recommendId, it.bgImageUrl)
                })
            } else if (index == size - 1) {
                convertList.add(0,sourceList[size - 1].let {
                    SplashViewData(it.recommendId, it.bgImageUrl)
                })
                break
            }
        }
        return convertList
    }
}
