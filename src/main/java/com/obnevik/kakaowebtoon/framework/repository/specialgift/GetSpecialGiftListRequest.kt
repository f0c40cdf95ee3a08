/*
 * Fetches special gift data for one gift, campaign and app user as a deferred call. Each invoke
 * resolves SpecialGiftApi from Koin and returns getSpecialGift's Single, whose result may be null.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import com.obnevik.kakaowebtoon.serverapi.api.SpecialGiftApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.specialgift.SpecialGiftApiData
import io.reactivex.Single
import org.koin.java.KoinJavaComponent
import retrofit2.Response

internal class GetSpecialGiftListRequest(
    private val giftId: String,
    private val campaignId: String,
    private val appUserId: String
) : () -> Single<Response<ApiResult<SpecialGiftApiData?>>> {
    override fun invoke(): Single<Response<ApiResult<SpecialGiftApiData?>>> {
        // The three Strings are passed by position. A swap in their order would still compile, so
        // the order must follow getSpecialGift's parameter order.
        return KoinJavaComponent.get<SpecialGiftApi>(SpecialGiftApi::class.java).getSpecialGift(
            giftId,
            campaignId,
            appUserId
        )
    }
}
