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

class MyDownloadedDetailRemoteDataSource : ListDataSource<MyPageListViewData, MyPageExtras> {
    /**
     * Every call, whatever the key, load type or extras, emits a WebtoonException instead of data,
     * so callers must get this list from another source.
     */
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: MyPageExtras
    ): Single<List<MyPageListViewData>> = Single.error(WebtoonException("Not use"))
}
