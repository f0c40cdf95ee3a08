/*
 * Turns the login check and coupon registration into flows of CouponViewState, each emitting a
 * loading state first and then a result. postCoupon skips the repository when logged out.
 * Otherwise it maps the response to a success state and posts a CouponSuccess event. Any error
 * becomes a failure state carrying the error code, type and message, with "error" when the message
 * is null.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.coupon.CouponRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.coupon.CouponViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class CouponUseCase(private val repo: CouponRepository) : BaseUseCase() {

    fun checkLogin(): Flow<CouponViewState> {
        // The login state is read when checkLogin is called, not when the flow is collected.
        val checkCouponLoginState = flowOf(
            if (!LoginManager.getInstance().isLogin()) {
                CouponViewState(CouponViewState.UiState.UI_NEED_LOGIN)
            } else {
                CouponViewState(CouponViewState.UiState.UI_ALREADY_LOGIN)
            }
        ).onStart {
            emit(CouponViewState(CouponViewState.UiState.UI_DATA_LOADING))
        }

        return checkCouponLoginState
    }

    fun postCoupon(couponNum: String): Flow<CouponViewState> {
        // The branch is picked at call time, and logged-out callers never reach the repository.
        return if (!LoginManager.getInstance().isLogin()) {
            flowOf(
                CouponViewState(CouponViewState.UiState.UI_NEED_LOGIN)
            )
        } else {
            repo.postCoupon(couponNum)
                .toFlow()
                .map {
                    // Posted inside map, the event fires once for each response, before its
                    // success state is emitted.
                    EventBus.post(KWEvent.CouponSuccess())
                    CouponViewState(CouponViewState.UiState.UI_COUPON_REGISTER_SUCCESS, postResponse = it)
                }.catch { e ->
                    emit(
                        CouponViewState(
                            CouponViewState.UiState.UI_DATA_LOAD_FAILURE,
                            CouponViewState.ErrorInfo(
                                getErrorCode(e),
                                getErrorType(e),
                                e.message ?: "error"
                            )
                        )
                    )
                }
        }.onStart {
            // This covers both branches, so loading always comes first.
            emit(CouponViewState(CouponViewState.UiState.UI_DATA_LOADING))
        }
    }
}
