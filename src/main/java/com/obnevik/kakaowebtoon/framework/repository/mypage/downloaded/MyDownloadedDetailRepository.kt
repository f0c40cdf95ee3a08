/*
 * Keeps a cached, per-user list of downloaded episode and alive items for one content and edits it
 * for a select-and-delete screen. Every public method starts from getDownloadedEpisodeList, which
 * serves the list cached under repoKey unless a reload is forced, and otherwise reads it from
 * localDataSource. Selection changes rewrite cached items through changeManyViewDatas. Deletion
 * removes the selected rows from the local store, then their files, then replaces the cached list
 * with the remaining items and clears each deleted id's viewer cache.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

class MyDownloadedDetailRepository(private val localDataSource: MyDownloadedDetailLocalDataSourceInterface) :
    ViewDataRepository<MyDownloadedDetailViewData>(MyDownloadedDetailCacheDataSource()) {

    /**
     * The prefix embeds the current user's csId, so cache keys differ per logged-in account.
     */
    override fun repoKeyPrefix(): String {
        return "mypage:downloaded:detail:${LoginManager.getInstance().csId}"
    }

    fun getDownloadedEpisodeData(
        repoKey: String,
        contentId: Long,
        episodeId: Long
    ): Single<MyDownloadedEpisodeViewData> {
        // When no item has this episodeId, firstOrNull gives null and the non-null cast throws, so
        // the Single fails instead of emitting null.
        return getDownloadedEpisodeList(repoKey = repoKey, contentId, false)
            .map { viewDatas ->
                viewDatas.firstOrNull {
                    (it as? MyDownloadedEpisodeViewData)?.episodeId == episodeId
                } as MyDownloadedEpisodeViewData
            }
    }

    fun getAliveData(
        repoKey: String,
        contentId: Long,
        aliveId: Long
    ): Single<MyDownloadedAliveViewData> {
        // Only alive items are matched here; a missing aliveId fails the Single through the cast,
        // as with episodes.
        return getDownloadedEpisodeList(repoKey = repoKey, contentId, isReload = false)
            .map { viewDatas ->
                viewDatas.firstOrNull {
                    (it as? MyDownloadedAliveViewData)?.aliveId == aliveId
                } as MyDownloadedAliveViewData
            }
    }

    fun getDownloadedEpisodeList(
        repoKey: String,
        contentId: Long,
        isReload: Boolean
    ): Single<List<MyDownloadedDetailViewData>> {
        // forceLoad skips the cache. cacheCheck names both item classes the cached list may hold.
        // The local query is built on every call with the userId current at that moment.
        return getViewDatas(
            repoKey,
            forceLoad = isReload,
            cacheCheck = {
                listOf(
                    MyDownloadedEpisodeViewData::class.java,
                    MyDownloadedAliveViewData::class.java
                )
            },
            remoteData = localDataSource.getDownloadedEpisodeDataList(
                contentId,
                LoginManager.getInstance().userId
            )
        )
    }

    fun toggleSelectState(
        repoKey: String,
        contentId: Long,
        episodeId: Long
    ): Single<List<MyDownloadedDetailViewData>> {
        // The id is compared with both episodeId and aliveId, so an episode and an alive item
        // sharing that value are both flipped. Only the matched items are handed to
        // changeManyViewDatas.
        return getDownloadedEpisodeList(repoKey, contentId, false)
            .map { episodeData ->
                episodeData.filter {
                    (it as? MyDownloadedEpisodeViewData)?.episodeId == episodeId
                            || (it as? MyDownloadedAliveViewData)?.aliveId == episodeId
                }
            }
            .changeManyViewDatas(repoKey) { episodeData ->
                episodeData.map {
                    // This when has no else, which compiles only if MyDownloadedDetailViewData has
                    // exactly these two subtypes; a new subtype needs a branch here and in the
                    // other whens.
                    when (it) {
                        is MyDownloadedEpisodeViewData -> it.copy(isSelected = !it.isSelected)
                        is MyDownloadedAliveViewData -> it.copy(isSelected = !it.isSelected)
                    }
                }
            }
    }

    /**
     * Sets a fixed value instead of toggling, so passing false clears every selection.
     */
    fun changeAllSelectState(repoKey: String, contentId: Long, isSelectAll: Boolean): Single<List<MyDownloadedDetailViewData>> {
        return getDownloadedEpisodeList(repoKey, contentId, isReload = false)
            .changeManyViewDatas(repoKey) { episodeData ->
                episodeData.map {
                    when (it) {
                        is MyDownloadedEpisodeViewData -> it.copy(isSelected = isSelectAll)
                        is MyDownloadedAliveViewData -> it.copy(isSelected = isSelectAll)
                    }
                }
            }
    }

    /**
     * Counts selected items of both kinds; an empty list gives 0.
     */
    fun getSelectCount(repoKey: String, contentId: Long): Single<Int> {
        return getDownloadedEpisodeList(repoKey, contentId, isReload = false)
            .map { savedData ->
                savedData.count {
                    (it as? MyDownloadedEpisodeViewData)?.isSelected == true
                            || (it as? MyDownloadedAliveViewData)?.isSelected == true
                }
            }
    }

    fun deleteSelectedItems(
        repoKey: String,
        contentId: Long
    ): Single<List<MyDownloadedDetailViewData>> {
        return getDownloadedEpisodeList(repoKey, contentId, isReload = false)
            .observeOn(WebtoonScheduler.getInstance().io())
            .flatMap { savedData ->
                val userId = LoginManager.getInstance().userId
                val resultList: MutableList<MyDownloadedDetailViewData> = mutableListOf()
                val deleteIds: MutableList<Long> = mutableListOf()
                // One pass splits the list while keeping order: for A(selected), B, C(selected),
                // deleteIds becomes [A's id, C's id] and resultList becomes [B].
                savedData.forEach { data ->
                    if ((data as? MyDownloadedEpisodeViewData)?.isSelected == true
                        || (data as? MyDownloadedAliveViewData)?.isSelected == true) {
                        deleteIds.add(
                            when (data) {
                                is MyDownloadedEpisodeViewData -> data.episodeId
                                is MyDownloadedAliveViewData -> data.aliveId
                            }
                        )
                    } else {
                        resultList.add(data)
                    }
                }
                // Local records are deleted before files, and the cache is replaced only after
                // both succeed; if either step fails, the Single errors and the cached list stays
                // as it was. With nothing selected, both calls still run with an empty list.
                localDataSource.deleteEpisodeList(deleteIds, KWRegion.getRegion())
                    .flatMap { EpisodeFileHelper.deleteEpisodeList(contentId, deleteIds, userId) }
                    .map { resultList.toList() }
                    .replaceViewDatas(repoKey)
                    .doOnSuccess {
                        // Drop cached viewer data of the deleted episodes
                        KoinHelper.getObj(ViewerWebtoonRepository::class.java).run {
                            // Episode ids and alive ids both go through the viewer repository's
                            // getRepoKey.
                            deleteIds.forEach { episodeId ->
                                clearCacheData(getRepoKey(episodeId.toString()))
                            }
                        }
                    }
            }
    }

}
