/*
 * Repository for the collection-detail list, built on ListRepository with
 * MyCollectionDetailLocalDataSource and the injected remote source. It adds a check for whether
 * more pages remain, based on the title row that the remote source appends.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.collection

import com.obnevik.kakaowebtoon.framework.repository.ListRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData

import io.reactivex.Single

class MyCollectionDetailRepository(
    remoteDataSource : MyCollectionDetailRemoteDataSource
) : ListRepository<MyPageListViewData,MyPageExtras>(
    MyCollectionDetailLocalDataSource(),
    remoteDataSource
) {

    /**
     * Reads the saved data and returns the hasMoreData flag of the first MyPageTitleViewData. It
     * returns false when no title row is saved.
     */
    fun hasMoreData(repoKey: String,extras:MyPageExtras) : Single<Boolean> {
        return getSavedData(repoKey,extras).map {
            it.values.filterIsInstance<MyPageTitleViewData>().firstOrNull()?.hasMoreData ?: false
        }
    }

    override fun repoKey(): String {
        return "mypage:collection:detail:"
    }
}
