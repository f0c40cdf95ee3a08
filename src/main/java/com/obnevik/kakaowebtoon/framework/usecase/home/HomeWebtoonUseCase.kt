package com.obnevik.kakaowebtoon.framework.usecase.home

import android.util.Log
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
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
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 웹툰홈 화면의 데이터 Flow 를 구성하는하기 위해 필요한 기능을 제공하는 UseCase
 */
class HomeWebtoonUseCase(
    private val homeWebtoonRepo : HomeWebtoonRepository,
    private val myFavoriteRepo : MyFavoriteRepository
) : BaseUseCase() {
    private val TAG = "HomeWebtoonUseCase"

    private var DEBUG = false

    /**
     * Set only by loadWebtoonInfo and refreshWebtoonInfo, so onCleared clears the cache of the
     * last content opened there and of no other content id.
     */
    private var enterContentId : String? = null

    /**
     * The stream starts with localHistoryData = null to reset the view. A WebtoonException is
     * reported as "no history" rather than as a load failure. Any other error becomes
     * UI_DATA_LOAD_FAILURE.
     */
    fun loadLocalHistoryData(contentId : String) : Flow<HomeWebtoonViewState>
    = toFlow(homeWebtoonRepo.loadLocalHistoryData(contentId))
        .map{ historyData ->
            if(DEBUG) Log.d(TAG,"loadLocalHistoryData onNext historyData : $historyData")
            var episodeId : String? = null
            var episodeProductId : String? = null
            var episodeTitle : String? = null
            var serviceType : String? = null
            var title : String? = null

            var localHistory: HomeWebtoonViewData.LocalHistory? = null

            // Fields that are null in the stored history leave the matching local at null.
            historyData.data.run{
                localHistory = HomeWebtoonViewData.LocalHistory(
                    seq = seq,
                    sortOrder = sortOrder,
                    slideType = slideType
                )
                this.title?.run{
                    title = this
                }
                this.serviceType?.run{
                    serviceType = this
                }
                this.episodeTitle?.run{
                    episodeTitle = this
                }
                this.episodeProductId?.run{
                    episodeProductId = this
                }
                this.episodeId?.run{
                    episodeId = this
                }
            }
            localHistory?.run {
                episodeId = episodeId
                episodeProductId = episodeProductId
                episodeTitle = episodeTitle
                serviceType = serviceType
                title = title
            }
            HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_LOCAL_LOAD)

        }
        .catch { throwable ->
            if(throwable is WebtoonException){
                // Only WebtoonException takes this branch. Its code, message and type are kept
                // alongside the "no history" state.
                if(DEBUG) Log.e(TAG,"loadLocalHistoryData onErrorReturn WebtoonException it.message : ${throwable.message}")
                emit(HomeWebtoonViewState(
                    uiState = HomeWebtoonViewState.UiState.UI_LOCAL_NO_HISTORY_DATA,
                    errorInfo = HomeWebtoonViewState.ErrorInfo(
                        getErrorCode(throwable),
                        throwable.message,
                        getErrorType(throwable)
                    ),
                    historyData = null
                ))
            } else {
                if(DEBUG) Log.e(TAG,"loadLocalHistoryData onErrorReturn : ${getErrorCode(throwable)}")
                emit(HomeWebtoonViewState(
                    uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = HomeWebtoonViewState.ErrorInfo(
                        getErrorCode(throwable),
                        throwable.message,
                        getErrorType(throwable)
                    )
                ))
            }
        }
        .onStart{ emit(HomeWebtoonViewState(historyData = null)) }

    /**
     * A null list marks loading and an empty list marks a failed load, so the view can tell the
     * two apart. Any error is swallowed into the empty list.
     */
    fun loadCharacterVideo(contentId : String) : Flow<HomeWebtoonViewState>
    = toFlow(homeWebtoonRepo.getWebtoonInfo(homeWebtoonRepo.getRepoKey(contentId), false, contentId))
        .map{ webtoonInfo -> HomeWebtoonViewState(characterVideoList = webtoonInfo.characterVideoList) }
        .catch { throwable -> emit(HomeWebtoonViewState(characterVideoList = emptyList())) }
        .onStart{ emit(HomeWebtoonViewState(characterVideoList = null)) }

    /**
     * Runs home info first and ticket info second. The caller first sees showInitialProgress =
     * true, then the data states, then showInitialProgress = false once both finish. Any error
     * becomes one UI_DATA_LOAD_FAILURE carrying contentId.
     */
    fun loadWebtoonInfo(dataRefresh : Boolean, contentId : String) : Flow<HomeWebtoonViewState> {
        enterContentId = contentId
        val webtoonInfoFlow = toFlow(homeWebtoonRepo.getWebtoonHomeInfo(homeWebtoonRepo.getRepoKey(contentId), dataRefresh, contentId))
            .flatMapConcat { webtoonHomeInfo ->
                if(webtoonHomeInfo.homeWebtoonItem.registered) {
                    flowOf(HomeWebtoonViewState(
                        uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE_NOT_REGISTERED_HOME_WEBTOON,
                        registered = false
                    ))
                } else {
                    flowOf(HomeWebtoonViewState(webtoonInfo = webtoonHomeInfo.homeWebtoonItem))
                }
            }
        // flattenConcat collects the inner flows in order, so ticket info is requested only after
        // the home info flow completes. getTicketInfoFlow catches its own errors, so a ticket
        // failure does not undo the home info already emitted.
        return flowOf(
                webtoonInfoFlow,
                getTicketInfoFlow(contentId)
            )
            .flattenConcat()
            .onCompletion { emit(HomeWebtoonViewState(showInitialProgress = false)) }
            .catch { throwable -> emit(HomeWebtoonViewState(
                uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE,
                errorInfo = HomeWebtoonViewState.ErrorInfo(getErrorCode(throwable),throwable.message,getErrorType(throwable)),
                contentId = contentId
            )) }
            .onStart{ emit(HomeWebtoonViewState(showInitialProgress = true)) }
    }

    /**
     * Same sequence as loadWebtoonInfo, but it opens with UI_DATA_LOADING instead of the initial
     * progress flags and emits no closing state.
     */
    fun refreshWebtoonInfo(dataRefresh : Boolean, contentId : String) : Flow<HomeWebtoonViewState> {
        enterContentId = contentId
        val webtoonInfoFlow = toFlow(homeWebtoonRepo.getWebtoonHomeInfo(homeWebtoonRepo.getRepoKey(contentId), dataRefresh, contentId))
            .flatMapConcat { webtoonHomeInfo ->
                if(webtoonHomeInfo.homeWebtoonItem.registered) {
                    flowOf(HomeWebtoonViewState(
                        uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE_NOT_REGISTERED_HOME_WEBTOON,
                        registered = false
                    ))
                } else {
                    flowOf(HomeWebtoonViewState(webtoonInfo = webtoonHomeInfo.homeWebtoonItem))
                }
            }
        return flowOf(
                webtoonInfoFlow,
                getTicketInfoFlow(contentId)
            )
            .flattenConcat()
            .catch { throwable -> emit(HomeWebtoonViewState(
                uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE,
                errorInfo = HomeWebtoonViewState.ErrorInfo(getErrorCode(throwable),throwable.message,getErrorType(throwable)),
                contentId = contentId
            )) }
            .onStart{ emit(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * isLogin() is read once, when this function is called, not when the flow is collected. A flow
     * built earlier keeps that old value.
     */
    fun checkLoginForTicketPurchase() : Flow<HomeWebtoonViewState>
    = flowOf(LoginManager.getInstance().isLogin())
        .map { isLogin ->
            if(isLogin){
                HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_GIFT_PURCHASE_DASHBOARD)
            } else {
                HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_NEED_LOGIN)
            }
        }
        .onStart{ emit(HomeWebtoonViewState(giftPurchaseDashboardInformation = "N")) }

    /**
     * The Int id is turned into a String so these states match the String contentId used by the
     * other calls.
     */
    fun checkLoginForTicketHistory(contentId: Int) : Flow<HomeWebtoonViewState>
    = flowOf(LoginManager.getInstance().isLogin())
        .map {
            if(it){
                HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_GIFT_HISTORY_DASHBOARD, contentId = contentId.toString())
            } else {
                HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_NEED_LOGIN, contentId = contentId.toString())
            }
        }
        .onStart {
            emit(HomeWebtoonViewState(showLoadingDialog = true))
        }

    /**
     * contentId must parse as a Long. toLong() runs before the inner catch is attached, so a
     * non-numeric id is not turned into UI_LIKE_STATUS_VIEW_FAILURE. The login state is read once,
     * when this function is called.
     */
    fun updateLikeStatus(contentId : String, isSelected : Boolean) : Flow<HomeWebtoonViewState>
    = flowOf(LoginManager.getInstance().isLogin())
        .flatMapConcat { isLogin ->
            if(isLogin){
                toFlow(myFavoriteRepo.updateLikeStatus(contentId.toLong(), isSelected))
                    .map { likeInfo ->
                        HomeWebtoonViewState(
                            contentId = contentId,
                            likeResultInformation = HomeWebtoonViewState.LikeResultInformation(
                                subscription = likeInfo.detail,
                                subscribeCount = likeInfo.subscribeCount,
                                resultMessage = likeInfo.resultMessage,
                                show = likeInfo.show
                            )
                        )
                    }
                    .catch {
                        // Only errors from the like update land here. They are reported without
                        // contentId.
                        emit(
                            HomeWebtoonViewState(
                                uiState = HomeWebtoonViewState.UiState.UI_LIKE_STATUS_VIEW_FAILURE,
                                errorInfo = HomeWebtoonViewState.ErrorInfo(getErrorCode(it),it.message,getErrorType(it))
                            )
                        )
                    }
        } else {
                // Logged-out users get UI_NEED_LOGIN with the id, so the view can resume after
                // login.
                flowOf(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_NEED_LOGIN, contentId = contentId))
            }
        }
        .onStart{
            // This is emitted before the login check's result, so collectors always get a
            // subscription = true state first.
            emit(HomeWebtoonViewState(
                likeResultInformation = HomeWebtoonViewState.LikeResultInformation(
                    subscription = true
                )
            ))
        }

    /**
     * contentId must parse as a Long when logged in. The result goes into
     * likeResultFromProfileInformation, not likeResultInformation.
     */
    fun checkLikeStatus(contentId : String) : Flow<HomeWebtoonViewState>
    = flowOf(LoginManager.getInstance().isLogin())
        .flatMapConcat { loginStatus ->
            if(loginStatus){
                toFlow(myFavoriteRepo.checkSubscription(contentId.toLong()))
                    .map { likeInfo ->
                        HomeWebtoonViewState(
                            contentId = contentId,
                            likeResultFromProfileInformation = HomeWebtoonViewState.LikeResultInformation(
                                subscription = likeInfo.detail,
                                subscribeCount = likeInfo.subscribeCount,
                                show = likeInfo.show,
                                startTime = likeInfo.openTime
                            )
                        )
                    }
                    .catch {
                        emit(
                            HomeWebtoonViewState(
                                uiState = HomeWebtoonViewState.UiState.UI_LIKE_STATUS_VIEW_FAILURE,
                                errorInfo = HomeWebtoonViewState.ErrorInfo(getErrorCode(it),it.message,getErrorType(it))
                            )
                        )
                    }
            } else {
                // A logged-out user gets UI_DATA_LOADING here, with no like data and no login
                // prompt.
                flowOf(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_LOADING))
            }
        }
        .onStart {
            emit(HomeWebtoonViewState(showDialog = true))
        }

    /**
     * The catch is kept on this inner flow so a ticket failure turns into one state instead of
     * ending the flows that concatenate it.
     */
    private fun getTicketInfoFlow(contentId : String) : Flow<HomeWebtoonViewState>
    = toFlow(homeWebtoonRepo.getTicketInfo(homeWebtoonRepo.getRepoKey(contentId), contentId, true))
        .map { ops ->
            HomeWebtoonViewState(
                ticketInfo = HomeWebtoonViewState.TicketInfo(
                    tickets = ops.tickets,
                    contentId = ops.contentId.toString(),
                    ticketVersion = ops.ticketVersion,
                    remainTicket = ops.remainTicket.count,
                    remainHelixTicket = ops.helixTicket
                )
            )
        }
        .catch { throwable -> emit(HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_LIKE_STATUS_VIEW_FAILURE,
            errorInfo = HomeWebtoonViewState.ErrorInfo(getErrorCode(throwable),throwable.message,getErrorType(throwable))
        )) }

    fun getTicketInfo(contentId : String) : Flow<HomeWebtoonViewState>
    = getTicketInfoFlow(contentId)
        .onStart {
            // Clears the previous ticket info before the new request, so stale counts are not
            // shown while loading.
            emit(HomeWebtoonViewState(ticketInfo = null))
        }

    /**
     * On failure it also sets showLoadingDialog = false, so a loading dialog opened elsewhere is
     * closed.
     */
    fun checkAvailableGift(contentId: String) : Flow<HomeWebtoonViewState>
    = toFlow(homeWebtoonRepo.getAvailableTicketCount(contentId))
        .map{ availableCount ->
            HomeWebtoonViewState(
                contentId = contentId,
                giftPurchaseAvailable = HomeWebtoonViewState.GiftPurchaseAvailable(
                    isAvailable = availableCount.isAvailable,
                    showTicketPurchase = availableCount.isShow
                )
            )
        }
        .catch { emit(HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = HomeWebtoonViewState.ErrorInfo(
                getErrorCode(it),
                it.message,
                getErrorType(it)
            ),
            showLoadingDialog = false
        )) }

    /**
     * Login is checked once, when this function is called. A logged-out user gets one
     * UI_DATA_HELIX_GIFT_NOT_SEND state with no loading dialog. Only the logged-in path shows the
     * loading dialog first.
     */
    fun receiveHelixGift(contentId: String, helixId: String?) : Flow<HomeWebtoonViewState>
    = if(LoginManager.getInstance().isLogin()){
        toFlow(homeWebtoonRepo.getWebtoonInfo(homeWebtoonRepo.getRepoKey(contentId), false, contentId))
            .flatMapConcat { contentInfo ->
                // Adult content is only sent after the global adult verification passes
                val identityResult = if(contentInfo.adult) LoginManager.getInstance().verifyAdultContentGlobalPass() else null
                // For non-adult content identityResult is null and falls to else, so the gift is
                // sent without verification. Only the three listed results block an adult gift.
                // Any other result lets it through.
                when(identityResult){
                    LoginManager.IdentityResultType.NO_ADULT,
                    LoginManager.IdentityResultType.NEED_VERIFICATION,
                    LoginManager.IdentityResultType.NEED_LOGIN ->
                        flowOf(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_HELIX_GIFT_NOT_SEND))
                    else ->
                        toFlow(homeWebtoonRepo.receiveHelixGift(contentId, helixId))
                            .map { historyInfo ->
                                historyInfo.useTickets
                                    .map{ useTicket ->
                                        HomeWebtoonViewData.HelixTicket(
                                            useTicket.count,
                                            useTicket.purchaseTime,
                                            useTicket.paymentType
                                        )
                                    }
                                    .toList()
                                    .run {
                                        HomeWebtoonViewState(
                                            giftResultInformation =
                                            HomeWebtoonViewState.GiftResultInformation(
                                                useTickets = this,
                                                lastSequence = historyInfo.lastSequence,
                                                giftStatusUrl = historyInfo.giftStatusUrl,
                                                giftAccessTokenUrl = historyInfo.giftAccessTokenUrl,
                                                helixServerUrl = historyInfo.helixServerUrl
                                            )
                                        )
                                    }
                            }
                            .catch {
                                // This catch covers only the gift request. It also turns the
                                // loading dialog off.
                                emit(
                                    HomeWebtoonViewState(
                                        uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE,
                                        errorInfo = HomeWebtoonViewState.ErrorInfo(
                                            getErrorCode(it),
                                            it.message,
                                            getErrorType(it)
                                        ),
                                        showLoadingDialog = false
                                    )
                                )
                            }
                }
            }
            .onStart {
                emit(
                    HomeWebtoonViewState(
                        showLoadingDialog = true
                    )
                )
            }
    } else {
        flowOf(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_HELIX_GIFT_NOT_SEND))
    }

    /**
     * The stream starts with localHistoryData = null. A null history payload makes the !! below
     * throw, and the catch reports that as UI_DATA_LOAD_FAILURE with contentId.
     */
    fun checkFirstHistoryData(contentId : String) : Flow<HomeWebtoonViewState>
    = toFlow(homeWebtoonRepo.checkFirstHistoryData(contentId))
        .map{ data ->
            var episodeId : String? = null
            var episodeProductId : String? = null
            var episodeTitle : String? = null
            var serviceType : String? = null
            var title : String? = null

            data.data.run{
                this.title?.run{
                    title = this
                }
                this.serviceType?.run{
                    serviceType = this
                }
                this.episodeTitle?.run{
                    episodeTitle = this
                }
                this.episodeProductId?.run{
                    episodeProductId = this
                }
                this.episodeId?.run{
                    episodeId = this
                }
            }

            // Only episodeId, episodeProductId and title from the collected fields go into the
            // view data, along with seq, sortOrder and slideType.
            HomeWebtoonViewState(
                historyData = HomeWebtoonViewData.LocalHistory(
                    episodeId = episodeId,
                    episodeProductId = episodeProductId,
                    title = title,
                    seq = data.data!!.seq,
                    sortOrder = data.data!!.sortOrder,
                    slideType = data.data!!.slideType
                )
            )
        }
        .catch { emit(HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = HomeWebtoonViewState.ErrorInfo( getErrorCode(it), it.message, getErrorType(it) ),
            contentId = contentId
        )) }
        .onStart { emit(HomeWebtoonViewState(historyData = null)) }

    /**
     * Does nothing if no webtoon info was ever loaded, because enterContentId is then null.
     */
    override fun onCleared() {
        this.enterContentId?.run{
            homeWebtoonRepo.clearCacheData(homeWebtoonRepo.getRepoKey(this))
        }
    }
}
