/*
 * Contract for loading news list rows for a load type.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.my

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import io.reactivex.Single

interface MyNewsRemoteDataSourceInterface {

    fun getMyNewsList(dataLoadType: DataLoadType): Single<List<MyNewsListViewData>>
}
