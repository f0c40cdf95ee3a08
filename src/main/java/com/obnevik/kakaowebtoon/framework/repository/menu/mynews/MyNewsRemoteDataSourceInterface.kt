package com.obnevik.kakaowebtoon.framework.repository.menu.mynews

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.Model
import kotlinx.coroutines.CoroutineScope

interface MyNewsRemoteDataSourceInterface {
    /** The result is a block that yields the model list. */
    suspend fun getMyNewsList(loadType: DataLoadType): suspend CoroutineScope.() -> List<Model>
}
