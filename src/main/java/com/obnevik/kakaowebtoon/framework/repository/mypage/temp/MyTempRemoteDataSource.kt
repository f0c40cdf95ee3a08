/*
 * A remote list data source that makes no network call. getData always returns a failed Single
 * carrying a WebtoonException, so it never emits a list of My page items.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.temp

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single

class MyTempRemoteDataSource : ListDataSource<MyPageListViewData, MyPageExtras> {

    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: MyPageExtras): Single<List<MyPageListViewData>> {
        // do not use.
        return Single.error(WebtoonException("Not use"))
    }
}
