/*
 * Sends cash receipt updates to the billing API and maps the outcome to registration view data.
 * getData posts the logged-in user id and the user type from the extras to the update endpoint and
 * moves to the computation scheduler. It then turns a success into the converted list and a
 * failure into a WebtoonException. registerCashReceipt makes no request.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptRegisterApiExtra
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.BillingApi
import com.obnevik.kakaowebtoon.serverapi.data.billing.CashReceiptApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class CashReceiptRegisterRemoteDataSource :
    ListDataSource<CashReceiptRegisterViewData, CashReceiptRegisterApiExtra> {

    override fun getData(
        repoKey: String, dataLoadType: DataLoadType,
        extras: CashReceiptRegisterApiExtra
    ): Single<List<CashReceiptRegisterViewData>> {

        return ApiHelper.checkResponse {
            val api = KoinJavaComponent.get<BillingApi>(BillingApi::class.java)
            api.updateCashReceipt(JsonObject().apply {
                addProperty(
                    "user_id",
                    LoginManager.getInstance().getUserId()
                )
                // The user_type value comes from the extras supplied by the caller of getData.
                addProperty(
                    "user_type",
                    extras.userType
                )
            })
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        // convertApiDataToViewData returns an empty list for any input, so a
                        // success always emits an empty list.
                        Single.just(convertApiDataToViewData((it.result as CashReceiptApiData?)))
                    }
                    is ApiResponse.ApiFailure -> {
                        // The server's error message travels in the exception to the subscribers'
                        // onError.
                        Single.error(WebtoonException(it.errorMessage))
                    }
                }
            }

    }

    /**
     * 현금영수증을 등록한다
     */
    fun registerCashReceipt(number: String): Single<CashReceiptRegisterViewData> {
        // Emits view data with register id "1" at once without contacting the server; number is
        // not read.
        return Single.just(CashReceiptRegisterViewData("1"))
    }

    /**
     * 서버 데이터를 뷰 데이터로 변경한다
     */
    fun convertApiDataToViewData(data: CashReceiptApiData?): List<CashReceiptRegisterViewData> {
        // Ignores data and returns an empty list, including for null.
        return listOf()
    }

}
