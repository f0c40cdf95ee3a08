/*
 * Coordinates more-menu data for a content item: deleting read history on the server and then
 * locally, checking whether any episode was read, and serving the notice red-dot. The red-dot data
 * goes through the base repository's view-data cache, backed by a HomeMoreCacheDataSource.
 * Deletion needs methods found only on the concrete data-source classes, so it casts the injected
 * interfaces.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import io.reactivex.Single

class HomeMoreRepository(
        private val remoteDataSource: HomeMoreRemoteDataSourceInterface,
        private val localDataSource: HomeMoreLocalDataSourceInterface
): ViewDataRepository<HomeMoreViewData>(HomeMoreCacheDataSource()) {
    override fun repoKeyPrefix(): String {
        return "home:more:"
    }

    /**
     * 컨텐츠의 모든 열람기록 삭제
     */
    fun deleteAllReadHistory(contentId: String): Single<Boolean> {
        // The local delete runs only after the server call succeeds; a server error skips it. The
        // result is true if the local count is positive or the server result was true, so local 0
        // with server true still gives true.
        return (remoteDataSource as HomeMoreRemoteDataSource).deleteAllReadHistory(contentId)
                .flatMap { result ->
                    (localDataSource as HomeMoreLocalDataSource).deleteAllReadHistoryFromDB(contentId) // 로컬데이터 삭제
                            .map { index -> index > 0 || result }
                }
    }

    /**
     * 열람 기록 확인
     */
    fun checkReadHistory(contentId: String, isWaitFree: Boolean): Single<Boolean> {
        return KoinHelper.getObj(HomeEpisodeRepository::class.java).run {
            // The episode list is fetched with false for the second argument. Any EpisodeInfo with
            // read set yields true, and an empty list yields false.
            getEpisodeList(getRepoKey(contentId), false, contentId).map {
                it.any { it is HomeEpisodeViewData.EpisodeInfo && it.read }
            }
        }
    }

    /**
     * isRefresh is passed as forceLoad, letting getViewDatas choose between cached entries and the
     * remote Single.
     */
    fun getHomeContentNoticeDot(repoKey: String, isRefresh: Boolean, contentId: String): Single<List<HomeMoreViewData>> {
        return getViewDatas(
                repoKey = repoKey,
                forceLoad = isRefresh,
                remoteData = remoteDataSource.getHomeContentNoticeDot(contentId)
        )
    }

}
