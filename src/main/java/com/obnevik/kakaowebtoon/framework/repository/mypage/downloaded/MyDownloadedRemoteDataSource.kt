/*
 * Fulfils the list data source contract with a fetch that can only fail.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

class MyDownloadedRemoteDataSource : ListDataSource<MyPageListViewData, MyPageExtras> {
    /**
     * Every call, whatever its arguments, emits a WebtoonException instead of a list, so nothing
     * reaches callers from this source.
     */
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: MyPageExtras
    ): Single<List<MyPageListViewData>> = Single.error(WebtoonException("Not use"))
}
