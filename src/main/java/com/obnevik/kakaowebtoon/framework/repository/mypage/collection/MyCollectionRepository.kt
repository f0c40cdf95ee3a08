/*
 * Serves the collection list on my page. Paged loads go through the ListRepository base, using a
 * local data source built here and the given remote source. Every other method reads the map that
 * getSavedData returns for a repo key and reshapes it. select and selectAll write changed copies
 * into that map, and getSelectCount and deleteSelectData read isSelected from it. Deletion calls
 * the remote source first and removes entries from the map only after that call emits.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.collection

import com.jalvania.kakaowebtoon.localdb.entity.ContentWithEpisodes
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData
import io.reactivex.Single

class MyCollectionRepository constructor(
    remoteDataSource: MyCollectionRemoteDataSource

) : ListRepository<MyPageListViewData, MyPageExtras>(MyCollectionLocalDataSource(), remoteDataSource), MyPageRepository {

    override fun repoKey(): String = "mypage:collection"

    override fun convertContentToViewData(
        contentWithEpisodes: ContentWithEpisodes,
        hasBadge: Boolean
    ): MyPageContentViewData {
        return super.convertContentToViewData(contentWithEpisodes, hasBadge)
    }

    override fun mergeList(
        listA: List<MyPageContentViewData>,
        listB: List<MyPageContentViewData>
    ): List<MyPageContentViewData> {
        return super.mergeList(listA, listB)
    }

    fun getListData(
        repoKey: String,
        startPosition: Int,
        size: Int,
        extras: MyPageExtras
    ): Single<List<MyPageListViewData>> {

        return getData(
            repoKey = repoKey,
            loadtype = DataLoadType.TypeOffset(startPosition, size),
            extras = extras
        )
    }

    fun hasMoreData(repoKey: String, extras: MyPageExtras): Single<Boolean> {
        // The flag comes from the first MyPageTitleViewData in the saved map; with no title entry
        // the result is false.
        return getSavedData(repoKey = repoKey, extras = extras).map { dataMap ->
            dataMap.values
                .filterIsInstance<MyPageTitleViewData>()
                .firstOrNull()?.hasMoreData ?: false
        }
    }

    fun getLocalData(repoKey: String): Single<List<MyPageListViewData>> {
        // Default MyPageExtras are used, and only content rows come back, so title entries are
        // dropped.
        return getSavedData(repoKey, MyPageExtras()).map {
            it.values.filterIsInstance<MyPageContentViewData>()
        }
    }

    fun selectAll(repoKey: String, isSelectAll: Boolean): Single<List<MyPageListViewData>> {
        // Each content entry is replaced under its dataSourceKey by a copy with isSelected set to
        // isSelectAll; the returned list also keeps non-content entries.
        return getSavedData(repoKey, MyPageExtras()).map { map ->
            map.values
                .filterIsInstance<MyPageContentViewData>()
                .forEach { compareData ->
                    map.set(compareData.dataSourceKey, compareData.copy(isSelected = isSelectAll))
                }
            map.values.toList()
        }
    }

    fun select(repoKey: String, data: MyPageListViewData): Single<List<MyPageContentViewData>> {
        return getSavedData(repoKey, MyPageExtras()).map { map ->
            if (data is MyPageContentViewData) {
                // The toggle flips the isSelected of the passed data, not of the stored entry, and
                // non-content data leaves the map unchanged.
                map[data.dataSourceKey] = data.copy(isSelected = !(data.isSelected))
            }
            map.values.filterIsInstance<MyPageContentViewData>()
        }
    }

    fun getSelectCount(repoKey: String): Single<Int> {
        return getSavedData(repoKey, MyPageExtras()).map { map ->
            var count = 0
            map.values.forEach { data ->
                if (data is MyPageContentViewData && (data as MyPageContentViewData).isSelected) {
                    count++
                }
            }
            count
        }
    }

    fun deleteSelectData(repoKey: String): Single<List<MyPageListViewData>> {
        return getSavedData(repoKey, MyPageExtras()).flatMap { map ->
            val selectData =
                map.values.filterIsInstance<MyPageContentViewData>().filter { it.isSelected }
            // The ids of selected entries go to the remote delete; if that Single fails, no entry
            // is removed from the map.
            val ids = selectData.map { it.id }

            (remoteDataSource as MyCollectionRemoteDataSource).callApiDelete(ids).map {
                // Entries are removed by dataSourceKey only once the delete call has emitted.
                selectData.forEach { data ->
                    map.remove(data.dataSourceKey)
                }
                map.values.toList()
            }
        }
    }
}
