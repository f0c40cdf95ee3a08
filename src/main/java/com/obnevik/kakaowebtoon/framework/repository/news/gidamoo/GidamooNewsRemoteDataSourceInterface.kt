package com.obnevik.kakaowebtoon.framework.repository.news.gidamoo

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import io.reactivex.Single

/**
 * Remote Gidamoo news contract: load list rows for a load type, and delete entries passed as one
 * string.
 */
interface GidamooNewsRemoteDataSourceInterface {
    fun getGidamooNewsList(dataLoadType: DataLoadType): Single<List<GidamooNewsListViewData>>
    fun callApiDelete(list: String): Single<String>
}
