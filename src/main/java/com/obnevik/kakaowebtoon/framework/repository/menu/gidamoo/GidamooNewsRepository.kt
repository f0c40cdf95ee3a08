/*
 * Serves the news list as view data, combining a cached copy with a remote source, and supports
 * paging, per-item selection and deletion of selected items. First and refreshed loads go through
 * getGidamooNewsList, and later pages are appended through getMoreLoadGidamooNewsList. The
 * selection and delete methods reread the stored list without forcing a refresh before rewriting
 * it. Selection lives only in each item's isSelected flag, so getSelectCount and deleteSelectData
 * depend on the state left by select and selectAll under the same repoKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class GidamooNewsRepository(
    private val remoteDataSource: GidamooNewsRemoteDataSourceInterface
) : ViewDataRepository<GidamooNewsListViewData>(GidamooNewsCacheDataSource()) {
    var isTest : Boolean = false

    override fun repoKeyPrefix(): String {
        return "news:gidamoo"
    }

    // Without an explicit load type, the first page of 30 items is requested
    private fun getRawStream(repoKey:String, refresh: Boolean, type:DataLoadType? = null) : Single<List<GidamooNewsListViewData>> {
        // Only the plain news item type is named here, while getGidamooNewsList also names the
        // header type.
        return getViewDatas(
            repoKey, refresh,
            {
                listOf(
                    GidamooNewsViewData::class.java
                )
            },
            remoteData = remoteDataSource.getGidamooNewsList(type?: DataLoadType.TypeOffset(0, 30))
        )
    }

    fun getGidamooNewsList(repoKey:String, refresh: Boolean, dataLoadType:DataLoadType): Single<List<GidamooNewsListViewData>> {
        return getViewDatas(
            repoKey, refresh,
            {
                listOf(
                    GidamooNewsViewData::class.java,
                    GidamooNewsHeaderViewData::class.java
                )
            },
            remoteData = remoteDataSource.getGidamooNewsList(dataLoadType)
        )
    }

    fun getMoreLoadGidamooNewsList(repoKey:String, dataLoadType:DataLoadType): Single<List<GidamooNewsListViewData>> {
        return addViewDatas(
            repoKey,
            {
                listOf(
                    GidamooNewsViewData::class.java
                )
            },
            remoteData = remoteDataSource.getGidamooNewsList(dataLoadType)
        )
    }

    fun getSelectCount(repoKey: String) : Single<Int> {
        return getRawStream(repoKey, false)
            .map {
                // Header entries are skipped, so three news items with two of them selected give
                // 2.
                it.count { (it is GidamooNewsViewData) && it.isSelected }
            }
    }

    fun select(repoKey: String, data:GidamooNewsViewData) : Single<List<GidamooNewsListViewData>> {
        return changeManyViewDatas(getRawStream(repoKey, false), repoKey) {
            it.map {
                if(it is GidamooNewsViewData) {
                    if (it.id == data.id)
                        // Only the item with a matching id flips, so selecting it twice restores
                        // its first state.
                        it.copy(isSelected = !it.isSelected)
                    else it
                } else it
            }
        }
    }

    fun selectAll(repoKey: String, isSelectAll:Boolean) : Single<List<GidamooNewsListViewData>> {
        return changeManyViewDatas(getRawStream(repoKey, false), repoKey) {
            it.map {
                if(it is GidamooNewsViewData) {
                    // Headers pass through unchanged, while every news item takes the given flag.
                    it.copy(isSelected = isSelectAll)
                } else it
            }
        }
    }

    fun deleteSelectData(repoKey: String) : Single<List<GidamooNewsListViewData>> {
        return getRawStream(repoKey, false)
            .flatMap {
                val selectData = it.filterIsInstance<GidamooNewsViewData>().filter { it.isSelected }
                // The ids are joined with the default ", " separator, for example "4, 9".
                val ids = selectData.map { it.id }.joinToString()
                remoteDataSource.callApiDelete(ids)
                    .flatMap {
                        val newList = replaceViewDatas(getRawStream(repoKey, false), repoKey) {
                            // Items are removed by equality with those read before the delete
                            // call, not by id alone.
                            it.filter { it !in selectData }
                        }
                        newList
                    }
            }
    }
}
