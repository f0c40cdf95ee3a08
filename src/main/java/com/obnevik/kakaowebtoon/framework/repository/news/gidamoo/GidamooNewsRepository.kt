/*
 * Keeps a cached list of Gidamoo news items per repo key, fills it from a remote source, and edits
 * it for selection and deletion. Full and next-page loads pass the remote Single to the base
 * class's getViewDatas and addViewDatas, with normal items as the only listed view-data class.
 * Select, count and delete read the current list through getRawStream with forceLoad false. They
 * then write it back through changeManyViewDatas or replaceViewDatas. Deletion calls the remote
 * delete first and only then rewrites the list.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.gidamoo

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class GidamooNewsRepository(
    private val remoteDataSource: GidamooNewsRemoteDataSourceInterface
) : ViewDataRepository<GidamooNewsListViewData>(GidamooNewsCacheDataSource()) {
    fun getGidamooNewsList(
        repoKey: String,
        forceLoad: Boolean,
        dataLoadType: DataLoadType
    ): Single<List<GidamooNewsListViewData>> =
        getViewDatas(
            repoKey,
            forceLoad,
            { listOf(GidamooNewsListNormalViewData::class.java) },
            null,
            remoteDataSource.getGidamooNewsList(dataLoadType)
        )

    fun getMoreLoadGidamooNewsList(
        repoKey: String,
        dataLoadType: DataLoadType
    ): Single<List<GidamooNewsListViewData>> =
        addViewDatas(
            repoKey,
            { listOf(GidamooNewsListNormalViewData::class.java) },
            null,
            remoteDataSource.getGidamooNewsList(dataLoadType)
        )

    /**
     * Falls back to DataLoadType.TypeOffset(0,30) when no load type is passed, and every caller
     * here omits it.
     */
    private fun getRawStream(
        repoKey: String,
        forceLoad: Boolean,
        dataLoadType: DataLoadType? = null
    ) = getViewDatas(
        repoKey,
        forceLoad,
        { listOf(GidamooNewsListNormalViewData::class.java) },
        null,
        remoteDataSource.getGidamooNewsList(dataLoadType ?: DataLoadType.TypeOffset(0,30))
    )


    fun selectAll(
        repoKey: String,
        isSelectAll: Boolean
    ): Single<List<GidamooNewsListViewData>> = changeManyViewDatas(getRawStream(repoKey, false), repoKey) { viewData ->
        viewData.map { data ->
            if (data is GidamooNewsListNormalViewData) {
                // Only normal items carry a selection flag, so other items pass through unchanged.
                data.copy(isSelected = isSelectAll)
            } else data
        }
    }

    fun select(
        repoKey: String,
        data: GidamooNewsListNormalViewData
    ): Single<List<GidamooNewsListViewData>> = changeManyViewDatas(getRawStream(repoKey, false), repoKey) { viewData ->
        viewData.map { item ->
            if (item is GidamooNewsListNormalViewData && item.id == data.id) {
                // Matches by id rather than equality, so the toggle applies even when the caller's
                // copy has a different isSelected.
                item.copy(isSelected = !item.isSelected)
            } else item
        }
    }

    fun getSelectCount(repoKey: String): Single<Int> =
        getRawStream(repoKey, false).map {
            // Counts only selected normal items: three selected out of ten gives 3.
            it.count { data -> data is GidamooNewsListNormalViewData && data.isSelected }
        }

    // Deletes the selected items on the server, then drops them from the cached list.
    fun deleteSelectData(repoKey: String): Single<List<GidamooNewsListViewData>> =
        getRawStream(repoKey, false).flatMap { savedData ->
            val currentData = savedData.filterIsInstance<GidamooNewsListNormalViewData>()
            val selected = currentData.filter { it.isSelected }
            // Uses joinToString's default separator, so ids 4 and 9 become "4, 9".
            val query = selected.map { it.id }.joinToString()

            remoteDataSource.callApiDelete(query).flatMap {
                val newList = replaceViewDatas(getRawStream(repoKey, false), repoKey) {
                    // Removes items equal to those captured before the delete call, so an item
                    // changed since then stays in the list.
                    it.filter { !selected.contains(it) }
                }
                newList
            }
        }

    override fun repoKeyPrefix(): String = "news:gidamoo"
}
