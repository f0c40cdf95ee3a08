package com.obnevik.kakaowebtoon.framework.repository.menu.myinfo

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.serverapi.data.menu.MenuApiData

import io.reactivex.Single

class MyInfoRemoteDataSource:
    ListDataSource<MyInfoViewData, Unit> {

    /**
     * Ignores repoKey, dataLoadType and extras, and always emits one item built from fixed
     * strings.
     */
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: Unit
    ): Single<List<MyInfoViewData>> {
        val ret = arrayListOf<MyInfoViewData>()
        ret.add(MyInfoViewData("nickname", "userId", "user@email.com"))
        return Single.just(ret)
    }

    /**
     * Returns an empty list for any input, including null.
     */
    fun convertApiDataToViewData(data: MenuApiData?): List<MyInfoViewData> {
        return emptyList()
    }
}
