/*
 * Manages the my-page temp detail list on top of ListRepository, using the local download source
 * and an injected remote source. Each operation reads the saved map for a content through
 * getSavedData, rewrites entries under their dataSourceKey, and emits the map's values as a list.
 * deleteSelectedItems is the only method here that writes to the database.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.temp

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.ListRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageAliveViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

class MyTempDetailRepository(remoteDataSource: MyTempDetailRemoteDataSource) :
    ListRepository<MyPageListViewData, MyPageExtras>(
        MyTempDetailLocalDataSource(),
        remoteDataSource
    ) {

    override fun repoKey(): String {
        return "mypage:temp:detail"
    }

    /**
     * Sets isEditMode on every episode and alive item. Each one is put back under its own key, so
     * the map keeps the same number of entries, and items of other types are left unchanged.
     */
    fun getLocalData(repoKey: String, contentId: Long, isEditMode: Boolean): Single<List<MyPageListViewData>> {
        return getSavedData(repoKey, MyPageExtras(contentId = contentId)).map {
            it.values.forEach { data: MyPageListViewData ->
                when (data) {
                    is MyPageEpisodeViewData -> it.put(data.dataSourceKey, data.copy(isEditMode = isEditMode))
                    is MyPageAliveViewData -> it.put(data.dataSourceKey, data.copy(isEditMode = isEditMode))
                    else -> {
                    }
                }
            }
            it.values.toList()
        }
    }

    fun getLocalData(repoKey: String, contentId: Long): Single<List<MyPageListViewData>> {
        return getSavedData(repoKey, MyPageExtras(contentId = contentId)).map { savedData ->
            savedData.values.toList()
        }
    }
    /**
     * Sets isSelected on every episode and alive item: true selects all and false clears all.
     */
    fun selectAll(repoKey: String, contentId: Long, isSelectAll: Boolean): Single<List<MyPageListViewData>> {
        return getSavedData(repoKey, MyPageExtras(contentId = contentId)).map {
            it.values.forEach { data: MyPageListViewData ->
                when (data) {
                    is MyPageEpisodeViewData -> it.put(data.dataSourceKey, data.copy(isSelected = isSelectAll))
                    is MyPageAliveViewData -> it.put(data.dataSourceKey, data.copy(isSelected = isSelectAll))
                    else -> {
                    }
                }
            }
            it.values.toList()
        }
    }

    /**
     * The toggle starts from the passed item's isSelected, not the stored one. An item passed with
     * isSelected false is stored as selected.
     */
    fun select(repoKey: String, contentId: Long, data: MyPageListViewData): Single<List<MyPageListViewData>> {
        return getSavedData(repoKey, MyPageExtras(contentId = contentId)).map {
            when (data) {
                is MyPageEpisodeViewData -> it.put(data.dataSourceKey, data.copy(isSelected = !data.isSelected))
                is MyPageAliveViewData -> it.put(data.dataSourceKey, data.copy(isSelected = !data.isSelected))
                else -> {
                }
            }
            it.values.toList()
        }
    }

    /**
     * Counts the selected episode and alive items, reading saved data with default extras rather
     * than a contentId.
     */
    fun getSelectCount(repoKey: String): Single<Int> {
        return getSavedData(repoKey, MyPageExtras()).map { savedData ->
            savedData.values.filter {
                it is MyPageEpisodeViewData && it.isSelected
                || it is MyPageAliveViewData && it.isSelected
            }.count()
        }
    }

    /**
     * The database updates run on the io scheduler and the result is delivered on the computation
     * scheduler. The returned list holds only the items actually deleted.
     */
    fun deleteSelectedItems(repoKey: String, contentId: Long): Single<List<MyPageListViewData>> {
        return getSavedData(repoKey, MyPageExtras(contentId = contentId)).observeOn(WebtoonScheduler.getInstance().io()).map { savedData ->
            val deleteItems = arrayListOf<MyPageListViewData>()
            // filter builds a separate list, so removing entries from savedData inside forEach
            // does not change the collection being iterated.
            savedData.values.filter {
                it is MyPageEpisodeViewData && it.isSelected
                || it is MyPageAliveViewData && it.isSelected
            }.forEach { data ->
                when(data){
                    is MyPageEpisodeViewData,
                    is MyPageAliveViewData -> {
                        // The key is parsed as a Long, and a non-numeric key fails the Single.
                        // Only a positive return counts as a deletion. Any other item stays saved
                        // and selected.
                        if (LocalDBManager.getInstance().updateEpisodeDownloadDate(
                                data.dataSourceKey.toLong(),
                                0L,
                                KWRegion.region
                            ) > 0
                        ) {
                            deleteItems.add(data)
                            savedData.remove(data.dataSourceKey)

                        }
                    }
                }
            }
            deleteItems.toList()
        }.observeOn(WebtoonScheduler.getInstance().computation())
    }
}
