package com.obnevik.kakaowebtoon.framework.repository.menu.account

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.serverapi.data.menu.MenuApiData

import io.reactivex.Single

class AccountDeleteRemoteDataSource : ListDataSource<AccountDeleteViewData, Unit> {
    fun convertApiDataToViewData(data: MenuApiData): List<AccountDeleteViewData> {
        return emptyList()
    }

    /**
     * repoKey, load type and extras are ignored. This always emits a single item with deleted set
     * to true and makes no request.
     */
    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: Unit): Single<List<AccountDeleteViewData>> {
        val list = arrayListOf<AccountDeleteViewData>()
        list.add(AccountDeleteViewData(deleted = true))

        return Single.just(list)
    }
}
