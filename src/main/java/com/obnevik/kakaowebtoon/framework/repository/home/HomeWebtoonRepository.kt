/*
 * Loads a webtoon's home-screen data through the ViewDataRepository cache, keyed per user and
 * content. Webtoon info and the advertisement are read with getViewDatas or getOneViewData, then
 * zipped so the ad comes first, or filtered down to the single WebtoonInfo. Ticket count, gift,
 * and history calls go straight to the remote or local source without caching. Most results are
 * moved to the computation scheduler before mapping.
 */
package com.obnevik.kakaowebtoon.framework.repository.home

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

class HomeWebtoonRepository(
        private val remoteDataSource: HomeWebtoonRemoteDataSourceInterface,
        private val localDataSource: HomeWebtoonLocalDataSourceInterface
) : ViewDataRepository<HomeWebtoonViewData>(HomeWebtoonCacheDataSource()) {
    override fun repoKeyPrefix(): String {
        // The current app user id is part of the prefix, so each logged-in user gets separate
        // cache entries.
        return "home:webtoon:" + LoginManager.getInstance().appUserId + ":"
    }

    private fun getWebtoonHomeInfoData(repoKey: String, refresh: Boolean, contentId: String, forceRemote: Boolean = false): Single<List<HomeWebtoonViewData>> {
        return getViewDatas(repoKey, refresh, {
            listOf(HomeWebtoonViewData.WebtoonInfo::class.java)
        }, remoteData = remoteDataSource.getWebtoonInfoData(contentId, forceRemote))
    }

    fun getWebtoonHomeInfo(repoKey: String, refresh: Boolean, contentId: String, forceRemote: Boolean = false): Single<List<HomeWebtoonViewData>> {
        // zipWith emits only after both sources succeed, and an error from either fails the
        // combined Single.
        return getWebtoonHomeInfoData(repoKey , refresh, contentId, forceRemote).zipWith(
                getAdvertisement(contentId)
        ) { webtoonInfo, adData ->
            // the advertisement goes in front of the webtoon info
            listOf(adData) + webtoonInfo
        }

    }

    fun getWebtoonInfo(repoKey: String, refresh: Boolean, contentId: String): Single<HomeWebtoonViewData.WebtoonInfo> {
        return getWebtoonHomeInfoData(repoKey , refresh, contentId).observeOn(WebtoonScheduler.getInstance().computation()).map {
            // If no WebtoonInfo is present, first() throws NoSuchElementException, which fails the
            // Single.
            it.filterIsInstance<HomeWebtoonViewData.WebtoonInfo>().first()
        }
    }

    fun getWebtoonInfoOneShot(repoKey: String, refresh: Boolean, contentId: String): Single<HomeWebtoonViewData.WebtoonInfo> {
        // Switches the repository's cache mode before the fetch, so it must run before
        // getWebtoonInfo builds the request.
        useOneShotPermanentCache()
        return getWebtoonInfo(repoKey , refresh, contentId)
    }

    fun preloadWebtoonInfo(contentId: String, forceRemote: Boolean = true):  Single<HomeWebtoonViewData.WebtoonInfo> {
        // Always refreshes under the key from getRepoKey(contentId), and bypasses the remote cache
        // unless forceRemote is false. A missing WebtoonInfo becomes a WebtoonException rather
        // than an exception from first().
        return getWebtoonHomeInfo(getRepoKey(contentId), true, contentId, forceRemote).observeOn(WebtoonScheduler.getInstance().computation()).flatMap {
            it.filterIsInstance<HomeWebtoonViewData.WebtoonInfo>().firstOrNull()?.let  { info ->
                Single.just(info)
            } ?: Single.error<HomeWebtoonViewData.WebtoonInfo>(WebtoonException("webtoonInfo is empty"))
        }
    }

    fun getAdvertisement(contentId: String): Single<HomeWebtoonViewData.Advertisement> {
        // The ad is cached under the content key plus "_ad" with refresh false, so a cached ad is
        // reused.
        return getOneViewData(getRepoKey(contentId) + "_ad", false, HomeWebtoonViewData.Advertisement::class.java, remoteData = remoteDataSource.getAdvertisement(contentId))
    }

    fun getAvailableTicketCount(contentId: String): Single<Int> {
        // The remote source must be a HomeWebtoonRemoteDataSource here, or the cast throws
        // ClassCastException.
        return (remoteDataSource as HomeWebtoonRemoteDataSource).getAvailableTicketCount(contentId).observeOn(WebtoonScheduler.getInstance().computation())
    }

    fun getTicketInfo(repoKey: String, contentId: String, refresh: Boolean = true, forceRemote: Boolean = false):  Single<HomeWebtoonViewData.TicketInfo> {
        return getOneViewData(repoKey, refresh, HomeWebtoonViewData.TicketInfo::class.java, remoteData = remoteDataSource.getTicketInfo(contentId, forceRemote))
    }

    fun receiveHelixGift(contentId: String, productId: String?): Single<HomeWebtoonViewData.HelixGiftData> {
        return remoteDataSource.receiveHelixGift(contentId, productId)
    }

    fun checkFirstHistoryData(contentId: String): Single<HomeWebtoonViewData.PreviewViewData> {
        return remoteDataSource.checkFirstHistoryData(contentId)
    }

    fun loadLocalHistoryData(contentId: String): Single<HomeWebtoonViewData.PreviewViewData> {
        // contentId must be numeric, since toLong() throws NumberFormatException otherwise.
        return localDataSource.getLocalHistoryData(contentId.toLong())
    }
}
