/*
 * Keeps lists of universe items in memory and file caches, keyed by the content id the user
 * entered from. getUniverseList merges the home feed's universe items with the saved current
 * universe and stores the raw feed list as pending. changeCurrentUniverse then picks an item from
 * that pending list, saves it as current and commits the whole pending list.
 * getCurrentUniverseList reads the committed list and discards the pending one. Each write puts
 * the list into memory first and then flushes that key to the file cache.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.universe

import android.util.Log
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.ListRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class HomeUniverseRepository : ListRepository<HomeWebtoonViewData.UniverseInfo, Unit>(
    HomeUniverseCacheDataSource(),
    HomeUniverseCacheDataSource()
) {
    private val TAG = "HomeUniverseRepository"
    /**
     * When set, saves and lookups log their ids through Log.e or Log.w; it starts false, so
     * nothing is logged.
     */
    private var DEBUG = false
    /**
     * Key prefixes for the chosen current universe, joined to the entry id with ':', and for the
     * uncommitted list from getUniverseList, joined with '|'.
     */
    private val currentUniverseRepoKey = "home:universe:current"
    private val pendingUniverseRepoKey = "home:universe:pending"

    override fun repoKeyPrefix(): String {
        return "home:universe:"
    }

    private fun savePendingUniverseList(
        enterContentId: String,
        infoList: List<HomeWebtoonViewData.UniverseInfo>
    ) {
        // Clearing first drops any earlier pending list for this entry, so the new list replaces
        // it rather than mixing with it.
        val cacheKey = "${pendingUniverseRepoKey}|$enterContentId"
        clearMemoryCacheData(cacheKey)
        putMemmoryCache(cacheKey, infoList)
        memoryCacheToFileCache(cacheKey)
    }

    // 첫 페이지 저장
    fun saveUniverseListOnFirst(
        contentId: String,
        currentUniverse: HomeWebtoonViewData.UniverseInfo,
        infoList: List<HomeWebtoonViewData.UniverseInfo>,
        enterContentId: String
    ) {
        val repoKey = getRepoKey(enterContentId)
        clearMemoryCacheData(repoKey)
        saveCurrentUniverse(enterContentId, currentUniverse)
        val newlist = mutableListOf<HomeWebtoonViewData.UniverseInfo>()
        // Keeps the order of infoList but swaps in the currentUniverse object wherever the ids
        // match: [A, B, C] with current B' gives [A, B', C]. contentId is only used in the debug
        // log.
        infoList.forEach {
            if (currentUniverse.universeId != it.universeId) {
                newlist.add(it)
            } else {
                newlist.add(currentUniverse)
            }
        }
        putMemmoryCache(repoKey, newlist)
        memoryCacheToFileCache(repoKey)
        if (DEBUG) {
            newlist.forEach {
                Log.e(TAG, "saveUniverseListOnFirst - " + it.universeId + ", " + contentId + ", " + it.title2)
            }
        }
    }

    /**
     * Copies the collection into a fresh list and replaces what was stored under this entry's repo
     * key, in memory and in the file cache.
     */
    private fun saveUniverseList(infoList: Collection<HomeWebtoonViewData.UniverseInfo>, enterContentId: String) {
        val repoKey = getRepoKey(enterContentId)
        clearMemoryCacheData(repoKey)
        val newlist = mutableListOf<HomeWebtoonViewData.UniverseInfo>()
        infoList.forEach {
            newlist.add(it)
        }
        putMemmoryCache(repoKey, newlist)
        memoryCacheToFileCache(repoKey)
        if (DEBUG) {
            newlist.forEach {
                Log.e(TAG, "saveUniverseList - " + it.universeId + ", " + it.title2)
            }
        }
    }

    fun saveCurrentUniverse(
        enterContentId: String,
        currentUniverse: HomeWebtoonViewData.UniverseInfo
    ) {
        if (DEBUG) {
            Log.e(TAG, "saveCurrentUniverse " + enterContentId + ", " + currentUniverse.universeId)
        }
        // findCurrentUniverse reads the item back from this same key.
        val cacheKey = "${currentUniverseRepoKey}:$enterContentId"
        val cacheData = listOf(currentUniverse)
        putMemmoryCache(cacheKey, cacheData)
        memoryCacheToFileCache(cacheKey)
    }

    fun findCurrentUniverse(
        enterContentId: String,
        universeId: String
    ): Single<HomeWebtoonViewData.UniverseInfo> {
        val cacheKey = "${currentUniverseRepoKey}:$enterContentId"
        return getSavedData<HomeWebtoonViewData.UniverseInfo>(cacheKey, Unit).map { cacheDataMap ->
            if (DEBUG) {
                Log.e(TAG, "findCurrentUniverse - " + enterContentId + ", " + universeId)
            }
            // The !! throws when no entry matches universeId; onErrorReturnItem turns that, and
            // any load failure, into a placeholder with id NO_ID, which getUniverseList checks
            // for.
            cacheDataMap[universeId]!!
        }.onErrorReturnItem(
            HomeWebtoonViewData.UniverseInfo(
                universeId = "NO_ID",
                months = emptyList()
            )
        )
    }

    fun getUniverseList(
        contentId: String,
        currentUniverseId: String,
        enterContentId: String
    ): Single<List<HomeWebtoonViewData.UniverseInfo>> {
        val webtoonHomeRepository = KoinHelper.getObj(HomeWebtoonRepository::class.java)
        val items = webtoonHomeRepository.getWebtoonHomeWithUniverse(
            webtoonHomeRepository.getRepoKey(
                contentId
            ), false, contentId
        )
            .observeOn(
                WebtoonScheduler.getInstance().computation()
            )
        val currentUniverse = findCurrentUniverse(enterContentId, currentUniverseId)
        // zipWith emits only after both the home feed and the current-universe lookup have
        // succeeded.
        return items.zipWith(
            currentUniverse,
            BiFunction<List<HomeWebtoonViewData>, HomeWebtoonViewData.UniverseInfo, List<HomeWebtoonViewData.UniverseInfo>> { viewDataList, currentUniverse ->
                val unique = mutableListOf<HomeWebtoonViewData.UniverseInfo>()
                // add list
                val infoList = mutableListOf<HomeWebtoonViewData.UniverseInfo>()
                viewDataList.forEach {
                    if (it is HomeWebtoonViewData.UniverseInfo) {
                        infoList.add(it)
                    }
                }

                if (DEBUG) {
                    Log.e(TAG, "findUniverseCategory result : " + currentUniverse.universeId)
                }
                // add current
                if (currentUniverse.universeId != "NO_ID") {
                    unique.add(currentUniverse)
                }
                // add unique
                infoList.forEach {
                    if (currentUniverse.universeId != it.universeId) {
                        unique.add(it)
                    }
                }
                // The unfiltered feed list, not the reordered one, is what changeCurrentUniverse
                // later picks from.
                savePendingUniverseList(enterContentId, infoList)
                if (DEBUG) {
                    unique.forEach {
                        Log.e(TAG, "getUniverseList - " + it.universeId + ", " + it.title2 + ", " + contentId)
                    }
                }
                unique
            })
    }

    fun changeCurrentUniverse(
        currentUniverseId: String,
        enterContentId: String
    ): Single<HomeWebtoonViewData.UniverseInfo> {
        val cacheKey = "${pendingUniverseRepoKey}|$enterContentId"
        return getSavedData<HomeWebtoonViewData.UniverseInfo>(cacheKey, Unit).map {
            cacheDataMap ->
            if (DEBUG) {
                Log.w(TAG, "changeCurrentUniverse - " + enterContentId + ", " + currentUniverseId)
            }
            // There is no fallback here: if currentUniverseId is missing from the pending list,
            // the !! fails and the Single errors before anything is saved.
            val info = cacheDataMap[currentUniverseId]!!
            val pendingUniverseList = cacheDataMap.values
            if (DEBUG) {
                Log.e(TAG, "changeCurrentUniverse find - " + info.universeId)
            }
            // Saves the chosen item as current, then commits the whole pending list under the
            // entry's repo key.
            saveCurrentUniverse(enterContentId, info)
            saveUniverseList(pendingUniverseList, enterContentId)
            info
        }
    }

    fun getCurrentUniverseList(
        enterContentId: String
    ): Single<List<HomeWebtoonViewData.UniverseInfo>> {
        val repoKey = getRepoKey(enterContentId)
        return getSavedData<HomeWebtoonViewData.UniverseInfo>(repoKey, Unit).map { cacheDataMap ->
            val cacheKey = "${pendingUniverseRepoKey}|$enterContentId"
            // This runs only after the committed list loads, so a failed read leaves the pending
            // list in place.
            clearCacheData(cacheKey)
            cacheDataMap.values.toList()
        }
    }
}
