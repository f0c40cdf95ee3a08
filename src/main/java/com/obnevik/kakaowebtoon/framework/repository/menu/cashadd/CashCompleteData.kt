/*
 * Carries payment-completion details (ids, prices, amounts, currency, remaining balance), all
 * nullable with null defaults, as a CashAddViewData of holder type NO_VIEW_DATA. Its custom
 * toString leaves out both userId and remainPossessionAmount.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

//내부 전달용 결제완료 처리 정보
data class CashCompleteData (
    val siteCode : String? = null,
    val userId : String? = null,
    val paymentId : String? = null,
    val orderId : String? = null,
    val totalPrice : Double? = null,
    val giveAmount : Double? = null,
    val totalAmount : Double? = null,
    val currency : String? = null,
    val remainPossessionAmount : Double? = null

) : CashAddViewData(CashAddHolderType.NO_VIEW_DATA){
    /**
     * The key is constant, so every completion instance reports the same dataSourceKey.
     */
    override val dataSourceKey: String get() = "cash.complete"

    // userId는 문자열 표현에서 제외
    override fun toString(): String =
        "CashCompleteData(siteCode=" + siteCode + ", paymentId=" + paymentId + ", orderId=" + orderId +
            ", totalPrice=" + totalPrice + ", giveAmount=" + giveAmount + ", totalAmount=" + totalAmount +
            ", currency=" + currency + ")"
}
