/*
 * Fetches and deletes cash receipt info through the billing API and turns server data into view
 * data. getData makes no request. deleteReceiptNumber posts the logged-in user id, moves to the
 * computation scheduler, and maps the response into either view data or an error.
 * convertApiDataToViewData builds at most one item, with the numeric info type turned into a
 * localized label by convertReceiptInfoType.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.BillingApi
import com.obnevik.kakaowebtoon.serverapi.data.billing.CashReceiptApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class CashReceiptInfoRemoteDataSource : ListDataSource<CashReceiptInfoViewData, Unit> {

    override fun getData(
        repoKey: String, dataLoadType: DataLoadType,
        extras: Unit
    ): Single<List<CashReceiptInfoViewData>> {
        // No request is made; subscribers get an empty list at once.
        return Single.just(listOf())
    }

    /**
     * 현금영수증 번호를 삭제한다
     */
    fun deleteReceiptNumber(): Single<CashReceiptInfoViewData> {
        // The response handling runs on the computation scheduler because of the observeOn below.
        return ApiHelper.checkResponse {
            val api = KoinJavaComponent.get<BillingApi>(BillingApi::class.java)
            api.deleteCashReceipt(JsonObject().apply {
                addProperty(
                    "user_id",
                    LoginManager.getInstance().getUserId()
                )
            })
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        // Only receiptInfo is set and receiptInfoType stays null; a null result
                        // gives view data with both fields null.
                        Single.just(CashReceiptInfoViewData(receiptInfo = (it.result as CashReceiptApiData?)?.receipt_info))
                    }
                    is ApiResponse.ApiFailure -> {
                        // A failure becomes an error signal carrying the server's message, so
                        // subscribers receive it in onError.
                        Single.error(WebtoonException(it.errorMessage))
                    }
                }
            }
    }

    /**
     * 서버 데이터를 뷰 데이터로 변경한다
     */
    fun convertApiDataToViewData(data: CashReceiptApiData?): List<CashReceiptInfoViewData> {
        val list = mutableListOf<CashReceiptInfoViewData>()
        // Null data yields an empty list, not an item with null fields.
        data?.let {
            list.add(
                CashReceiptInfoViewData(
                    receiptInfoType = convertReceiptInfoType(it.receipt_info_type),
                    receiptInfo = it.receipt_info
                )
            )
        }
        return list
    }

    /**
     * 영수증 정보 타입을 현지화 문자열로 변환한다
     */
    private fun convertReceiptInfoType(type: Int) = AppContextHolder.context.resources.run {
        // For example, type 3 gives the business number string; any type outside 1 to 4, such as
        // 0, gives an empty string.
        when (type) {
            1 -> getString(R.string.cash_receipt_info_enter_indiv_phone)
            2 -> getString(R.string.cash_receipt_info_enter_indiv_card)
            3 -> getString(R.string.cash_receipt_info_enter_business_number)
            4 -> getString(R.string.cash_receipt_info_enter_business_card)
            else -> ""
        }
    }

}
