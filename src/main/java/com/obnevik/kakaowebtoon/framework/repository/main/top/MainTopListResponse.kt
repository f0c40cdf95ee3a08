/*
 * Wraps the main-top API request for one tag in a no-argument function, so the request is only
 * built when the function is invoked.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.top

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.serverapi.api.MainApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.main.MainTopApiData
import io.reactivex.Single
import retrofit2.Response

internal class MainTopListResponse(private val tag: String) : () -> Single<Response<ApiResult<MainTopApiData>>> {
    override fun invoke(): Single<Response<ApiResult<MainTopApiData>>> {
        // MainApi is looked up through KoinHelper on every invoke rather than being held by this
        // object.
        return KoinHelper.getObj(MainApi::class.java).getTopDataList(tag)
    }
}
