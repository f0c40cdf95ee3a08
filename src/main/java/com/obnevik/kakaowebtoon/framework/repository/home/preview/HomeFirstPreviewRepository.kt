/*
 * Serves the first-episode preview list for one content through the cache of the base
 * ViewDataRepository, and reports a read episode to the remote source. getFirstPreviewDataList
 * builds the remote call and passes it to getViewDatas, which chooses between cached data and the
 * network. getDataByShowFlag reuses that loading path, then rewrites the stored list under the
 * same repoKey. clearCache takes a contentId rather than a repoKey and turns it into a key with
 * getRepoKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.preview

import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

/**
 * 첫화 미리보기
 */
class HomeFirstPreviewRepository(private val remoteDataSource: HomeFirstPreviewRemoteDataSourceInterface) :
    ViewDataRepository<HomeFirstPreviewViewData>(HomeFirstPreviewCacheDataSource()) {

    /**
     * Loads the list through the cache, then sets synopsisShowFlag on every HeaderInfo item; other items
     * pass through unchanged.
     */
    fun getDataByShowFlag(repoKey: String, contentId: String): Single<List<HomeFirstPreviewViewData>> {
        return getFirstPreviewDataList(
            repoKey,
            contentId = contentId
        ).changeManyViewDatas(repoKey) { viewDatas ->
            viewDatas.map { data ->
                when (data) {
                    is HomeFirstPreviewViewData.HeaderInfo -> {
                        // copy changes only the flag and keeps every other HeaderInfo field as
                        // loaded.
                        data.copy(synopsisShowFlag = true)
                    }
                    else -> data
                }
            }
        }
    }

    fun clearCache(contentId: String) {
        clearCacheData(getRepoKey(contentId))
    }

    fun getFirstPreviewDataList(
        repoKey: String,
        forceNetwork: Boolean = false,
        contentId: String,
    ): Single<List<HomeFirstPreviewViewData>> {
        // The remote Single is built on every call, even when getViewDatas ends up serving cached
        // data.
        val call = remoteDataSource.getFirstPreviewData(contentId)

        // forceLoad follows forceNetwork, which defaults to false.
        return getViewDatas(
            repoKey = repoKey,
            forceLoad = forceNetwork,
            remoteData = call
        )
    }

    fun sendFirstReadEpisode(linkId: Long, setId: Long): Single<Boolean> {
        // When CommonPref reports offline, no request is made and the result is false.
        return if (CommonPref.get().isOffline.not()) {
            remoteDataSource.sendReadEpisode(linkId, setId)
        } else {
            Single.just(false)
        }
    }

    override fun repoKeyPrefix() = "home:first:preview:"
}
