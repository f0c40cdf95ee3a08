/*
 * Turns repository and login results for the main recommend screen into Flowable streams of
 * MainRecommendViewState for a caller to render. Each method first emits a loading or clear state
 * through startWith, then the state built from the result. The three loaders use onErrorReturn to
 * turn a failure into a failure state that carries the error code and the message, or "error" when
 * the message is null. The only shared state is the repository, whose cache loadMainRecommendList
 * may reset before it fetches. checkGoHome checks the login manager only for adult content.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendRepository
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import io.reactivex.Flowable

/**
 * Holds no state of its own; every stream is built from the injected repository or the
 * LoginManager singleton.
 */
class MainRecommendUseCase(private val repo: MainRecommendRepository) : BaseUseCase() {

    /**
     * Emits UI_DATA_LOADING_PRE_LOAD first, then one state holding the preload data or the preload
     * failure.
     */
    fun loadPreData(): Flowable<MainRecommendViewState> {
        return repo.getPreLoadData()
            .map {
                MainRecommendViewState(
                    uiState = MainRecommendViewState.UiState.UI_DATA_CHANGED_PRE_LOAD,
                    preLoadData = it
                )
            }
            .toFlowable()
            .onErrorReturn {
                // With onErrorReturn the stream ends normally after this failure state, so
                // subscribers see the error only as a UI state, never as onError.
                MainRecommendViewState(
                    uiState = MainRecommendViewState.UiState.UI_DATA_LOAD_FAILURE_PRE_LOAD,
                    errorInfo = MainRecommendViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error")
                )
            }
            .startWith(
                MainRecommendViewState(
                    uiState = MainRecommendViewState.UiState.UI_DATA_LOADING_PRE_LOAD
                )
            )
    }

    /**
     * The reload flag goes straight to the repository; here the first state clears the previous
     * state instead of showing loading.
     */
    fun loadTickerData(reload: Boolean): Flowable<MainRecommendViewState> {
        return repo.getTickerData(reload)
            .map {
                MainRecommendViewState(
                    uiState = MainRecommendViewState.UiState.UI_TICKER_DATA_LOADED,
                    ticker = it
                )
            }
            .toFlowable()
            .onErrorReturn {
                MainRecommendViewState(
                    uiState = MainRecommendViewState.UiState.UI_TICKER_DATA_FAILURE,
                    errorInfo = MainRecommendViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error")
                )
            }
            .startWith(
                MainRecommendViewState(
                    uiState = MainRecommendViewState.UiState.UI_CLEAR_PREV_STATE
                )
            )
    }

    /**
     * refresh is passed to the repository, while reload only picks the RE_LOAD flavour of the
     * loading and changed states.
     */
    fun loadMainRecommendList(refresh: Boolean, isIntegrate: Boolean, reload: Boolean = false): Flowable<MainRecommendViewState> {
        if (!isIntegrate) {
            // Runs as soon as the method is called, not on subscription, because it sits outside
            // the reactive chain; with isIntegrate true the cache is kept.
            with(repo) { this.resetCacheData(this.getRepoKey()) }
        }
        return repo.getMainRecommendData(refresh)
            .map { data ->
                var impressionId: String? = null
                // The first RecommendData with a non-empty impressionId supplies both values, so
                // torosHashKey may be null even when impressionId is set.
                var torosHashKey: String? = null
                // Example: items A(impressionId null), B("i1", hash null), C("i2", "h2") give
                // impressionId "i1" and torosHashKey null; if no item matches, both stay null.
                for (viewData in data) {
                    if (viewData is MainRecommendViewData.RecommendData
                        && !viewData.impressionId.isNullOrEmpty()
                    ) {
                        impressionId = viewData.impressionId
                        torosHashKey = viewData.torosHashKey
                        break
                    }
                }
                var experimentKey: String? = null
                var variationKey: String? = null
                var idType: String? = null
                // A separate scan keyed on experimentKey; it may pick a different item than the
                // impression scan, and variationKey and idType come from that same item.
                for (viewData in data) {
                    if (viewData is MainRecommendViewData.RecommendData
                        && !viewData.experimentKey.isNullOrEmpty()
                    ) {
                        experimentKey = viewData.experimentKey
                        variationKey = viewData.variationKey
                        idType = viewData.idType
                        break
                    }
                }

                // A reload emits UI_DATA_CHANGED_RE_LOAD so the view can treat it apart from a
                // first load or a refresh.
                val uiState = if (reload) {
                    MainRecommendViewState.UiState.UI_DATA_CHANGED_RE_LOAD
                } else {
                    MainRecommendViewState.UiState.UI_DATA_CHANGED
                }
                MainRecommendViewState(
                    uiState = uiState,
                    data = data,
                    impressionId = impressionId,
                    torosHashKey = torosHashKey,
                    experimentKey = experimentKey,
                    variationKey = variationKey,
                    idType = idType
                )
            }.toFlowable()
            .onErrorReturn {
                // A failure state is emitted whether or not reload was set; only the loading and
                // changed states have a RE_LOAD variant.
                MainRecommendViewState(
                    uiState = MainRecommendViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = MainRecommendViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error")
                )
            }
            .startWith(
                MainRecommendViewState(
                    uiState = if (reload) {
                        MainRecommendViewState.UiState.UI_DATA_LOADING_RE_LOAD
                    } else {
                        MainRecommendViewState.UiState.UI_DATA_LOADING
                    }
                )
            )
    }

    /**
     * Emits UI_CLEAR_PREV_STATE first, then one state telling the view whether it may open the
     * home screen or must ask for login or adult verification.
     */
    fun checkGoHome(position: Int, clickData: MainRecommendViewData.RecommendData): Flowable<MainRecommendViewState> {
        // Non-adult content skips the identity check and starts the home screen at once.
        if (!clickData.adult) {
            return Flowable.just(
                MainRecommendViewState(
                    uiState = MainRecommendViewState.UiState.UI_DATA_HOME_START,
                    clickData = clickData,
                    clickPosition = position
                )
            ).startWith(
                MainRecommendViewState(uiState = MainRecommendViewState.UiState.UI_CLEAR_PREV_STATE)
            )
        }

        // Adult content asks the login manager for the viewer's identity status and maps each
        // result to its own home-start state.
        return LoginManager.getInstance().verifyAdultContentGlobalPassToSingle()
            .map {
                when (it) {
                    LoginManager.IdentityResultType.NEED_VERIFICATION -> MainRecommendViewState(
                        uiState = MainRecommendViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT,
                        clickData = clickData,
                        clickPosition = position
                    )
                    LoginManager.IdentityResultType.NEED_LOGIN -> MainRecommendViewState(
                        uiState = if (clickData.adult) MainRecommendViewState.UiState.UI_DATA_HOME_START_NEED_LOGIN_ADULT
                        else MainRecommendViewState.UiState.UI_DATA_HOME_START_NEED_LOGIN,
                        clickData = clickData,
                        clickPosition = position
                    )
                    LoginManager.IdentityResultType.NO_ADULT -> MainRecommendViewState(
                        uiState = MainRecommendViewState.UiState.UI_DATA_HOME_START_NO_ADULT,
                        clickData = clickData,
                        clickPosition = position
                    )
                    // A verified adult gets the same UI_DATA_HOME_START state as the non-adult
                    // path.
                    LoginManager.IdentityResultType.ADULT -> MainRecommendViewState(
                        uiState = MainRecommendViewState.UiState.UI_DATA_HOME_START,
                        clickData = clickData,
                        clickPosition = position
                    )
                }
            }
            .toFlowable()
            .startWith(
                MainRecommendViewState(uiState = MainRecommendViewState.UiState.UI_CLEAR_PREV_STATE)
            )
    }
}
