/*
 * A remote source for the temp detail list that never fetches anything. Each getData call returns
 * a Single that fails with a WebtoonException, so its subscribers only receive that error.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.temp

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

class MyTempDetailRemoteDataSource : ListDataSource<MyPageListViewData, MyPageExtras> {
    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: MyPageExtras): Single<List<MyPageListViewData>> {
        return Single.error(WebtoonException("Not use"))
    }
}
