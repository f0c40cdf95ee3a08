/*
 * Requests payment of a special gift as a deferred call. Unlike the gift fetch, it sends the gift,
 * campaign and user ids together as one JSON body rather than as separate arguments.
 * SpecialGiftApi is resolved from Koin on each invoke.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.serverapi.api.SpecialGiftApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.specialgift.ResponseSpecialGiftPayment
import io.reactivex.Single
import org.koin.java.KoinJavaComponent
import retrofit2.Response

internal class RequestSpecialGiftPaymentRequest(
    private val giftId: String,
    private val campaignId: String,
    private val appUserId: String
) : () -> Single<Response<ApiResult<ResponseSpecialGiftPayment?>>> {
    override fun invoke(): Single<Response<ApiResult<ResponseSpecialGiftPayment?>>> {
        return KoinJavaComponent.get<SpecialGiftApi>(SpecialGiftApi::class.java).requestSpecialGiftPayment(
            JsonObject().apply {
                // Each id is added as a JSON string property, even when it holds only digits.
                addProperty("gift_id", giftId)
                addProperty("campaign_id", campaignId)
                // The appUserId field is sent under the key user_id, so renaming either side alone
                // changes the body the server receives.
                addProperty("user_id", appUserId)
            }
        )
    }
}
