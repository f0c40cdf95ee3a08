/*
 * Checks whether a tapped home item may be opened, and reports the outcome as a flow of view
 * states. The item must be a HomeTransitionInfo. Its language is checked first through the action,
 * then adult content is gated by the login manager's verification result, and any other item
 * starts the home transition. Each collection emits a checking state and then exactly one result
 * state. An exception from any step, including an item of the wrong type, becomes a
 * precheck-failure state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager.IdentityResultType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewState.UiState
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class HomePreCheckUseCase {

    /**
     * data may be null; a null item fails the type check and ends in the precheck-failure state
     * instead of reaching the collector as an exception.
     */
    fun preCheck(action: HomePreCheckAction, data: ViewData?): Flow<HomePreCheckViewState> {
        return flowOf(data)
            .map { viewData ->
                val transitionInfo = viewData
                if (transitionInfo is HomeTransitionInfo) {
                    // A language mismatch takes priority over the adult check: an adult item in
                    // another language reports the language error, and verification is never
                    // queried.
                    if (!action.isSameLanguage(viewData)) {
                        HomePreCheckViewState(
                            UiState.UI_DATA_FAILURE_OTHER_LANGUAGE,
                            errorInfo = ErrorInfo(
                                errorMessage = action.languageErrorMessage(viewData)
                            )
                        )
                    } else if (transitionInfo.transitionInfoIsAdultContent) {
                        // Of the four results, only ADULT and NEED_VERIFICATION pass the tapped
                        // item on, and only NEED_VERIFICATION also carries the content id,
                        // converted with toLong.
                        when (LoginManager.getInstance().verifyAdultContentGlobalPass()) {
                            IdentityResultType.ADULT -> {
                                HomePreCheckViewState(UiState.UI_DATA_HOME_START, clickData = viewData)
                            }
                            IdentityResultType.NO_ADULT -> {
                                HomePreCheckViewState(UiState.UI_DATA_FAILURE_NO_ADULT)
                            }
                            IdentityResultType.NEED_VERIFICATION -> {
                                HomePreCheckViewState(
                                    UiState.UI_DATA_FAILURE_NEED_VERIFY_ADULT,
                                    clickData = viewData,
                                    clickContentId = transitionInfo.transitionInfoContentId.toLong()
                                )
                            }
                            IdentityResultType.NEED_LOGIN -> {
                                HomePreCheckViewState(UiState.UI_DATA_FAILURE_NEED_LOGIN)
                            }
                        }
                    } else {
                        HomePreCheckViewState(UiState.UI_DATA_HOME_START, clickData = viewData)
                    }
                } else {
                    // Thrown so that the catch below reports it; the message becomes errorMessage,
                    // and the error code and type come from the exception.
                    throw WebtoonException("data is not HomeTransitionInfo")
                }
            }
            .catch { cause ->
                emit(
                    HomePreCheckViewState(
                        UiState.UI_DATA_FAILURE_HOME_PRECHECK,
                        errorInfo = ErrorInfo(
                            cause.getErrorCode(),
                            cause.getErrorType(),
                            cause.message ?: "error"
                        )
                    )
                )
            }
            .onStart {
                // onStart sits after catch, so this checking state is emitted ahead of both a
                // result and a failure state.
                emit(HomePreCheckViewState(UiState.UI_DATA_CHECKING))
            }
    }
}
