/*
 * Builds the Flow of HomeWebtoonViewState values that a webtoon home screen collects for one
 * content id. Most functions wrap a repository call with toFlow, map its results to view states,
 * turn errors into failure states with catch, and add a loading state first with onStart. Like,
 * gift and ticket-purchase paths first check login through LoginManager. The only mutable state
 * shared across calls is enterContentId. loadWebtoonInfo and refreshWebtoonInfo record it, and
 * onCleared reads it to clear that id's repository cache.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import android.util.Log
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 웹툰홈 화면의 데이터 Flow 를 구성하는하기 위해 필요한 기능을 제공하는 UseCase
 */
class HomeWebtoonUseCase(
    private val homeWebtoonRepo : HomeWebtoonRepository,
    private val myFavoriteRepo : MyFavoriteRepository
) : BaseUseCase() {
    internal val TAG = "HomeWebtoonUseCase"

    /**
     * Gates the error logging in loadLocalHistoryData's catch. No other function here reads it.
     */
    internal var DEBUG = false

    /**
     * Last id passed to loadWebtoonInfo or refreshWebtoonInfo, and null until one of them runs.
     * Each call overwrites it, so onCleared clears the cache only for the most recent id.
     */
    private var enterContentId : String? = null

    /**
     * A stored history gives UI_LOCAL_EXIST_HISTORY_DATA. A WebtoonException (no history) is
     * reported as UI_LOCAL_NO_HISTORY_DATA rather than as a load failure; any other error becomes
     * UI_DATA_LOAD_FAILURE.
     */
    fun loadLocalHistoryData(contentId : String) : Flow<HomeWebtoonViewState>
    = LocalHistoryMappedFlow(toFlow(homeWebtoonRepo.loadLocalHistoryData(contentId)), this)
        .catch { throwable ->
            val errorInfo = HomeWebtoonViewState.ErrorInfo(getErrorCode(throwable), throwable.message, getErrorType(throwable))
            if(throwable is WebtoonException){
                if(DEBUG) Log.e(TAG,"loadLocalHistoryData WebtoonException : ${throwable.message}")
                emit(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_LOCAL_NO_HISTORY_DATA, errorInfo = errorInfo))
            } else {
                emit(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = errorInfo))
            }
        }
        .onStart { LocalHistoryLoadingStart()(this) }

    /**
     * Has no refresh parameter, unlike loadWebtoonInfo. It always passes false to getWebtoonInfo.
     */
    fun loadCharacterVideo(contentId : String) : Flow<HomeWebtoonViewState>
    = CharacterVideoMappedFlow(toFlow(homeWebtoonRepo.getWebtoonInfo(homeWebtoonRepo.getRepoKey(contentId), false, contentId)))
        .catch { CharacterVideoErrorHandler()(this, it) }
        .onStart { CharacterVideoLoadingStart()(this) }

    /**
     * Emits the webtoon info, then the adult check's result, then UI_LOAD_WEBTOON_INFO_COMPLETE.
     * A failure becomes UI_DATA_LOAD_WEBTOON_INFO_FAILURE.
     */
    fun loadWebtoonInfo(dataRefresh : Boolean, contentId : String) : Flow<HomeWebtoonViewState> {
        // Set when the function is called, not when the flow is collected, so the id is recorded
        // even if the flow never runs.
        enterContentId = contentId
        // flatMapConcat expands each home-info value into its own inner flow, one at a time.
        // onCompletion receives the failure cause, which is null on success. Because catch sits
        // downstream of onCompletion, it also handles an exception thrown by the completion
        // handler.
        return toFlow(homeWebtoonRepo.getWebtoonHomeInfo(homeWebtoonRepo.getRepoKey(contentId), dataRefresh, contentId))
            .flatMapConcat { WebtoonInfoFlowBuilder()(it) }
            .onCompletion { LoadWebtoonInfoCompleteHandler()(this, it) }
            .catch { LoadWebtoonInfoErrorHandler(contentId)(this, it) }
            .onStart { LoadWebtoonInfoLoadingHandler()(this) }
    }

    /**
     * Same source as loadWebtoonInfo, but it has no onCompletion stage and uses different loading
     * and failure emitters.
     */
    fun refreshWebtoonInfo(dataRefresh : Boolean, contentId : String) : Flow<HomeWebtoonViewState> {
        enterContentId = contentId
        return toFlow(homeWebtoonRepo.getWebtoonHomeInfo(homeWebtoonRepo.getRepoKey(contentId), dataRefresh, contentId))
            .flatMapConcat { webtoonInfoFlow(it) }
            .catch { emitRefreshWebtoonInfoFailure(it, contentId) }
            .onStart { emitRefreshWebtoonInfoLoading() }
    }

    /**
     * isLogin() is read once, when this function is called, not when the flow is collected.
     */
    fun checkLoginForTicketPurchase() : Flow<HomeWebtoonViewState>
    = TicketPurchaseLoginFlow(flowOf(LoginManager.getInstance().isLogin()))
        .onStart { emitTicketPurchaseLoading() }

    /**
     * Login is read once at call time, and ticketCount is passed through unchanged to
     * TicketHistoryLoginFlow.
     */
    fun checkLoginForTicketHistory(ticketCount: Int) : Flow<HomeWebtoonViewState>
    = TicketHistoryLoginFlow(flowOf(LoginManager.getInstance().isLogin()), ticketCount)
        .onStart { emitTicketHistoryLoading() }

    /**
     * contentId must parse as a Long. A logged-out user gets UI_NEED_LOGIN with the id, so the
     * view can resume after login.
     */
    fun updateLikeStatus(contentId : String, isSelected : Boolean) : Flow<HomeWebtoonViewState>
    = if(LoginManager.getInstance().isLogin()){
        // contentId.toLong() runs when the function is called. A non-numeric id therefore throws
        // NumberFormatException to the caller, and the flow's catch never sees it.
        LikeStatusFlow(toFlow(myFavoriteRepo.updateLikeStatus(contentId.toLong(), isSelected)), contentId)
            .catch { updateLikeStatusFailure(it) }
            .onStart { updateLikeStatusLoading() }
    } else {
        flowOf(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_NEED_LOGIN, contentId = contentId))
    }

    /**
     * A logged-out user has no subscription to check: only the loading state is emitted.
     */
    fun checkLikeStatus(contentId : String) : Flow<HomeWebtoonViewState>
    = if(LoginManager.getInstance().isLogin()){
        flow<HomeWebtoonViewState> {
            // Here toLong() runs inside the flow builder, so a bad id fails during collection and
            // goes to emitCheckLikeStatusFailure. Each subscription result is handed to
            // CheckLikeStatusMapCollector together with this flow's collector.
            toFlow(myFavoriteRepo.checkSubscription(contentId.toLong())).collect(CheckLikeStatusMapCollector(this, contentId))
        }.catch { emitCheckLikeStatusFailure(it) }
    } else {
        // This logged-out branch is also the only place where this function emits a loading state,
        // because the logged-in branch has no onStart.
        flowOf(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * The repository key is derived from contentId, and the id is also passed directly as the
     * second argument.
     */
    fun getTicketInfo(contentId : String) : Flow<HomeWebtoonViewState>
    = TicketInfoMappedFlow(toFlow(homeWebtoonRepo.getTicketInfo(homeWebtoonRepo.getRepoKey(contentId), contentId, true)))
        .catch { TicketInfoCatchHandler()(this, it) }
        .onStart { emitTicketInfoLoading() }

    /**
     * Has no onStart, so collectors get no loading state before the result or the failure.
     */
    fun checkAvailableGift(contentId: String) : Flow<HomeWebtoonViewState>
    = CheckAvailableGiftMapFlow(toFlow(homeWebtoonRepo.getAvailableTicketCount(contentId)), contentId)
        .catch { emitCheckAvailableGiftFailure(it) }

    /**
     * Login is checked once, when this function is called. A logged-out user gets one
     * UI_DATA_HELIX_GIFT_NOT_SEND state.
     */
    fun receiveHelixGift(contentId: String, helixId: String?) : Flow<HomeWebtoonViewState>
    = if(LoginManager.getInstance().isLogin()){
        HelixGiftMapFlow(toFlow(homeWebtoonRepo.receiveHelixGift(contentId, helixId)))
            .catch { ReceiveHelixGiftErrorHandler()(this, it) }
            .onStart { emitReceiveHelixGiftLoading() }
    } else {
        flowOf(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_HELIX_GIFT_NOT_SEND))
    }

    /**
     * The failure emitter also receives contentId, so the failure state can carry the id that was
     * checked.
     */
    fun checkFirstHistoryData(contentId : String) : Flow<HomeWebtoonViewState>
    = CheckFirstHistoryDataMapFlow(toFlow(homeWebtoonRepo.checkFirstHistoryData(contentId)))
        .catch { emitCheckFirstHistoryDataFailure(it, contentId) }
        .onStart { emitCheckFirstHistoryDataLoading() }

    override fun onCleared() {
        // Inside run, this is the stored id string, not the use case. Nothing is cleared when no
        // info load was ever started.
        this.enterContentId?.run{
            homeWebtoonRepo.clearCacheData(homeWebtoonRepo.getRepoKey(this))
        }
    }
}
