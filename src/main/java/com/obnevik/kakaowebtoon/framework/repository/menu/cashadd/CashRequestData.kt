/*
 * Carries payment-request details as CashAddViewData of holder type NO_VIEW_DATA; only id is
 * required.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

//내부 전달용 결제요청 정보
data class CashRequestData (
    val id : Long ,
    val productId : String? = null,
    val price : Double? = null,
    val quantity : Int? = null,
    val siteCode : String? = null,
    val userId : String? = null,
    val paymentId : String? = null,
    var amount : Double = 0.0

) : CashAddViewData(CashAddHolderType.NO_VIEW_DATA){
    /**
     * The key ignores id, so all requests share it; amount alone stays mutable.
     */
    override val dataSourceKey: String get() = "cash.request"
}
