/*
 * Maps each coupon intent to a flow from the injected use case, then merges every emitted state
 * into the previous one.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.coupon

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.CouponUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class CouponViewModel : BaseFlowViewModel() {

    private val useCase: CouponUseCase by KoinHelper.inject()

    /**
     * The cast throws ClassCastException if the intent is not a CouponIntent.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as CouponIntent)
    protected suspend fun processUseCase(intent: CouponIntent): Flow<*> {
        return when (intent) {
            is CouponIntent.CheckLogin -> this.useCase.checkLogin()
            is CouponIntent.PostCoupon -> this.useCase.postCoupon(intent.couponNum)
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as CouponViewState, next as CouponViewState)
    protected fun scanData(prev: CouponViewState, next: CouponViewState): CouponViewState {
        // If next has no data, the previous list is kept. uiState, errorInfo and postResponse
        // always take next's values, even when null, so an old error or post result is cleared.
        // For example, prev with 3 coupons and next with data null still yields 3 coupons.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            postResponse = next.postResponse
        )
    }

}
