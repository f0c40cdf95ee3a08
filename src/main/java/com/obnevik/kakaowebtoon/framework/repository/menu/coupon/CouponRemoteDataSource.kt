/*
 * Submits a coupon number to the gift API and turns the reply into a three-flag view model or an
 * error.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.coupon

import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.menu.CouponApiData
import com.obnevik.kakaowebtoon.serverapi.api.MainGiftApi
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class CouponRemoteDataSource: CouponRemoteDataSourceInterface {
    override fun postCoupon(couponNum: String): Single<CouponViewData> =
        ApiHelper.checkResponse {KoinJavaComponent.get<MainGiftApi>(MainGiftApi::class.java).postCoupon(couponNum)}
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // ApiHelper.checkResponse wraps the call, and the mapping then runs on the
                // computation scheduler. A null body or null flag becomes false, so a body with
                // only additionalProp1 true gives CouponViewData(true, false, false). A failure
                // becomes a WebtoonException with the response code, error type and message, which
                // reaches subscribers through onError.
                when (it) {
                    is ApiResponse.ApiSuccess -> (it.result as CouponApiData?).let { result -> Single.just(CouponViewData(result?.additionalProp1?: false, result?.additionalProp2?: false, result?.additionalProp3?: false)) }
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                }
            }
}
