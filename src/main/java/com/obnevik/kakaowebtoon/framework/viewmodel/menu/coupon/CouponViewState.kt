/*
 * Holds the coupon screen's state: a UI phase, an optional error, the loaded coupon list and the
 * result of a posted coupon.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.coupon

import com.obnevik.kakaowebtoon.framework.repository.menu.coupon.CouponViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class CouponViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<CouponViewData>? = null,
    val postResponse: CouponViewData? = null
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING, UI_DATA_LOAD_FAILURE,
        UI_COUPON_REGISTER_SUCCESS, UI_NEED_LOGIN, UI_ALREADY_LOGIN
    }

    /**
     * Only errorMessage is required; errorCode defaults to 0 and errorType to null.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String
    )
}
