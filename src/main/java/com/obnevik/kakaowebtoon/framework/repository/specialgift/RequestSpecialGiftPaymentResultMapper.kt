/*
 * Converts a special gift payment response into a Single list of SpecialGiftViewData, or into an
 * error. The success list is fixed and does not depend on the payment result.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.specialgift.ResponseSpecialGiftPayment
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object RequestSpecialGiftPaymentResultMapper :
    (ApiResponse) -> SingleSource<out List<SpecialGiftViewData>> {
    override fun invoke(it: ApiResponse): SingleSource<out List<SpecialGiftViewData>> {
        return when (it) {
            is ApiResponse.ApiSuccess -> {
                // On success the payload is not read. The list holds a single bare header.
                mutableListOf<SpecialGiftViewData>().apply {
                    // A new list is built for each success, so separate emissions never share a
                    // list instance.
                    add(
                        SpecialGiftViewData.SpecialGiftHeaderData()
                    )
                }.let { list -> Single.just(list) }
            }
            is ApiResponse.ApiFailure -> {
                // Unlike the mission mappers, this failure builds WebtoonException from errorCode,
                // errorType and errorMessage, not from responseCode. Callers therefore receive the
                // server's error fields.
                Single.error(
                    WebtoonException(
                        it.errorCode,
                        it.errorType,
                        it.errorMessage
                    )
                )
            }
        }
    }
}
