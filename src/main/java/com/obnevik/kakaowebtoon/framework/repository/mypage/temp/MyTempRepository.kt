/*
 * Serves the downloaded-content list for the My page under the key "mypage:temp" and lets the
 * caller select and delete entries. Every method works on the keyed map returned by getSavedData,
 * whose local source is MyTempLocalDataSource. select and selectAll replace entries in that map by
 * dataSourceKey with copies that carry a new isSelected flag. getSelectCount and
 * deleteSelectedItems read those flags back.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.temp

import com.obnevik.kakaowebtoon.framework.repository.ListRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageCompanyInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

class MyTempRepository(remoteDataSource: MyTempRemoteDataSource) :
    ListRepository<MyPageListViewData, MyPageExtras>(MyTempLocalDataSource(), remoteDataSource), MyPageRepository {
    override fun repoKey(): String {
        return "mypage:temp"
    }

    /**
     * Puts a title row before the content rows and a company info row after them. With contents
     * holding 3 and 2 verified episodes, the result is [title(downloadedCount = 5), content,
     * content, companyInfo(isStatusNone = false)]. With no rows it is just a title row and
     * companyInfo(isStatusNone = true).
     */
    fun getListData(extras: MyPageExtras): Single<List<MyPageListViewData>> {
        return getSavedData(repoKey(), extras)
            .map {
                if (it.isEmpty())
                    listOf<MyPageListViewData>(MyPageTitleViewData(-1L), MyPageCompanyInfoViewData(isStatusNone = true))
                else {
                    val data = it.values.toMutableList()
                    val downloadedEpisodesCount = data.sumBy { if (it is MyPageContentViewData) it.downloadedEpisodeCount else 0 }
                    data.add(0, MyPageTitleViewData(-1L, downloadedCount = downloadedEpisodesCount))
                    data.add(MyPageCompanyInfoViewData(isStatusNone = false))
                    data

                }
            }
    }

    /**
     * Returns the map's rows as they are, without the title and company info rows that getListData
     * adds.
     */
    fun getListDataNoTitle(): Single<List<MyPageListViewData>> {
        return getSavedData(repoKey(), MyPageExtras())
            .map {
                it.values.toList()
            }
    }


    /**
     * Replaces each content row with a copy whose isSelected equals isSelectAll, and leaves other
     * rows unchanged. Only existing keys are reassigned, so the map's structure does not change
     * while its values are iterated.
     */
    fun selectAll(isSelectAll: Boolean): Single<List<MyPageListViewData>> {
        return getSavedData(repoKey(), MyPageExtras())
            .map {
                it.values.forEach { mapData ->
                    if (mapData is MyPageContentViewData) {
                        it[mapData.dataSourceKey] = mapData.copy(isSelected = isSelectAll)
                    }
                }
                it.values.toList()
            }
    }



    /**
     * The toggle uses the passed item's own flag, not the stored row's: an item passed with
     * isSelected = false is stored with true under its dataSourceKey. A non-content item changes
     * nothing, and only content rows are returned.
     */
    fun select(data: MyPageListViewData): Single<List<MyPageContentViewData>> {
        return getSavedData(repoKey(), MyPageExtras())
            .map {
                if (data is MyPageContentViewData) it[data.dataSourceKey] = data.copy(isSelected = !data.isSelected)

                it.values.filterIsInstance<MyPageContentViewData>()
            }
    }

    /**
     * Counts selected content rows under the given key rather than under repoKey().
     */
    fun getSelectCount(repoKey: String): Single<Int> {
        return getSavedData(repoKey, MyPageExtras())
            .map {
                it.values.count { data ->
                    data is MyPageContentViewData && data.isSelected
                }
            }
    }

    /**
     * Filtering into a separate list first means rows are removed from the map while that list is
     * iterated, not the map itself. A row is removed and returned only when clearing its episodes
     * in the database returns a value above 0; otherwise it stays in the map. The database work
     * runs on io, and results are delivered on the computation scheduler.
     */
    fun deleteSelectedItems(): Single<List<MyPageContentViewData>> {
        return getSavedData(repoKey(), MyPageExtras())
            .observeOn(WebtoonScheduler.getInstance().io())
            .map {
                it.values.filter { data ->
                    data is MyPageContentViewData && data.isSelected
                }.mapNotNull { data ->
                     data as MyPageContentViewData
                     // clear the content's downloaded episodes in the database
                     val result = LocalDBManager.getInstance().clearAllEpisodeDownloadDate(data.contentId, KWRegion.region)
                     if (result > 0) {
                         it.remove(data.dataSourceKey)
                         data
                     } else
                         null
                 }.toList()
            }
            .observeOn(WebtoonScheduler.getInstance().computation())
    }
}
