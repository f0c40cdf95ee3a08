/*
 * Turns each precheck view state into one UI reaction on the given fragment: starting the home
 * screen through the callback, signalling a check in progress, or showing the adult verification,
 * login or error popups. It keeps no state of its own. The fragment supplies the child fragment
 * manager, context, section and page, and the callback receives the clicked ViewData. A null state
 * or fragment does nothing, while a null callback only skips the callback calls.
 */
package com.obnevik.kakaowebtoon.app.home

import com.obnevik.kakaowebtoon.app.base.BaseFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewState

object HomePrecheckRenderer {

    interface HomePrecheckCallback {
        /**
         * Defaults to a no-op, so implementers must supply only homeStart and tryPrecheck.
         */
        fun dataChecking() {}
        fun homeStart(data: ViewData)
        fun tryPrecheck(data: ViewData)
    }

    fun render(state: HomePreCheckViewState?, fragment: BaseFragment?, callback: HomePrecheckCallback?) {
        state ?: return
        fragment ?: return
        when (state.uiState) {
            HomePreCheckViewState.UiState.UI_DATA_HOME_START -> {
                // Without clickData nothing starts.
                state.clickData?.let { callback?.homeStart(it) }
            }
            HomePreCheckViewState.UiState.UI_DATA_CHECKING -> {
                callback?.dataChecking()
            }
            HomePreCheckViewState.UiState.UI_DATA_FAILURE_NEED_VERIFY_ADULT -> {
                // After verification, an ADULT result reruns the precheck with the same clicked
                // data, and any other result shows the adult-only toast.
                VerificationDialogFragment.showVerifyAdultContent(fragment.childFragmentManager, state.clickContentId, fragment.section, fragment.page) {
                    if (it == LoginManager.IdentityResultType.ADULT) {
                        state.clickData?.let { callback?.tryPrecheck(it) }
                    } else {
                        ToastHelper.adultOnly(fragment.context)
                    }
                }
            }
            HomePreCheckViewState.UiState.UI_DATA_FAILURE_NO_ADULT -> {
                ToastHelper.adultOnly(fragment.context)
            }
            HomePreCheckViewState.UiState.UI_DATA_FAILURE_NEED_LOGIN -> {
                // The popup is opened with the AdultEpisode login action.
                LoginPopupDialogFragment.show(fragment.childFragmentManager, LoginAction.AdultEpisode)
            }
            HomePreCheckViewState.UiState.UI_DATA_FAILURE_HOME_PRECHECK, HomePreCheckViewState.UiState.UI_DATA_FAILURE_OTHER_LANGUAGE -> {
                // Both failures show the state's error message, which is null when errorInfo is
                // absent.
                CustomToastView.showAtMiddle(fragment.context, state.errorInfo?.errorMessage)
            }
            else -> {
            }
        }
    }
}
