/*
 * Carries an optional billing mode as cash-charge data that has no holder view.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

/**
 * 결제 모드 데이터
 */
data class BillingModeData(
    val mode: String? = null
) : CashAddViewData(CashAddHolderType.NO_VIEW_DATA) {

    /**
     * This is a constant key, so it is the same whatever the mode is.
     */
    override val dataSourceKey: String get() = "cash.billing.mode"
}
