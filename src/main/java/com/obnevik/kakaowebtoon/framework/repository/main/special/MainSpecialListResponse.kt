/*
 * Supplies the special-list request as a function object that fetches MainApi from Koin on each
 * call and returns its getSpecialDataList response as a Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.special

import com.obnevik.kakaowebtoon.serverapi.api.MainApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.main.MainSpecialApiData
import io.reactivex.Single
import org.koin.java.KoinJavaComponent
import retrofit2.Response

internal object MainSpecialListResponse : () -> Single<Response<ApiResult<List<MainSpecialApiData>>>> {
    override fun invoke(): Single<Response<ApiResult<List<MainSpecialApiData>>>> = KoinJavaComponent.get<MainApi>(MainApi::class.java).getSpecialDataList()
}
