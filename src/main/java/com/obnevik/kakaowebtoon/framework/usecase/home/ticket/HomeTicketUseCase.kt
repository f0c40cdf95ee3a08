/*
 * Turns the ticket area of a content home screen into flows of HomeTicketViewState for a caller to
 * collect. Every public method puts a UI_DATA_LOADING state first through onStart, then emits a
 * result, a login-required state or a failure state. The login-gated methods ask the LoginManager
 * singleton. The loading method merges charge and use entries, then adds the available-ticket
 * count and an advertisement, producing one ordered list.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.ticket

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketRepository
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip

/**
 * Holds only the two repositories and keeps no state of its own, so each call returns an
 * independent cold flow.
 */
class HomeTicketUseCase(
    private val repo: HomeTicketRepository,
    private val homeWebtoonRepo: HomeWebtoonRepository
) : BaseUseCase() {

    fun checkLoginForTicketPurchase(): Flow<HomeTicketViewState> {
        return flow {
            // The login check runs inside the flow builder, so it is read when the flow is
            // collected, not when the method is called. A collector therefore sees exactly two
            // states: loading, then either purchase or need-login.
            if (LoginManager.getInstance().isLogin()) {
                emit(
                    HomeTicketViewState(
                        HomeTicketViewState.UiState.UI_GO_TICKET_PURCHASE
                    )
                )
            } else {
                emit(
                    HomeTicketViewState(
                        HomeTicketViewState.UiState.UI_NEED_LOGIN
                    )
                )
            }
        }.onStart {
            emit(
                HomeTicketViewState(
                    HomeTicketViewState.UiState.UI_DATA_LOADING
                )
            )
        }
    }

    fun checkLoginForTicketHistory(ticketCount: Int): Flow<HomeTicketViewState> {
        return flow {
            // ticketCount is attached only on the logged-in route, so the history screen can show
            // it without another load. The need-login state carries no count.
            if (LoginManager.getInstance().isLogin()) {
                emit(
                    HomeTicketViewState(
                        HomeTicketViewState.UiState.UI_GO_TICKET_HISTORY,
                        ticketCount = ticketCount
                    )
                )
            } else {
                emit(
                    HomeTicketViewState(
                        HomeTicketViewState.UiState.UI_NEED_LOGIN
                    )
                )
            }
        }.onStart {
            emit(
                HomeTicketViewState(
                    HomeTicketViewState.UiState.UI_DATA_LOADING
                )
            )
        }
    }

    fun loadHomeTicketData(contentId: String): Flow<HomeTicketViewState> {
        // zip pairs the n-th emission of each source and stops as soon as the shorter source
        // completes. A source that emits nothing therefore ends the whole load with no data state.
        return toFlow(repo.getHomeTicketChargeData(contentId))
            .zip(
                toFlow(repo.getHomeTicketUseData(contentId))
            ) { charge, use ->
                ArrayList<HomeTicketViewData>().apply {
                    // Charge entries go before use entries. The sort is stable, so entries with
                    // equal order keep that charge-first sequence.
                    addAll(charge)
                    addAll(use)
                }.let {
                    /**
                     * 항목이 2개뿐이면 내 정보 데이터만 남기고,
                     * 그 외에는 order 기준 내림차순으로 정렬해 최대 12개만 사용합니다.
                     */
                    if (it.size == 2) it.filterIsInstance<HomeTicketViewData.HomeTicketMyInfoViewData>() else it.sortedByDescending { data -> data.order }.take(12)
                }
            }
            .flatMapMerge { ticketData ->
                toFlow(repo.getHomeAvailableTicketCount(contentId))
                    .zip(
                        toFlow(homeWebtoonRepo.getAdvertisement(contentId))
                    ) { count, ad ->
                        HomeTicketViewState(
                            HomeTicketViewState.UiState.UI_DATA_CHANGED,
                            ticketInfo = ArrayList<HomeTicketViewData>().apply {
                                // The advertisement is always added first, which guarantees the
                                // list is never empty when get(size - 1) runs below.
                                add(
                                    HomeTicketViewData.HomeTicketAdvertisement(
                                        ad.itemId,
                                        ad.moment,
                                        ad.backgroundColor,
                                        ad.titleColor,
                                        ad.subtitle,
                                        ad.title,
                                        ad.thumbnailImage,
                                        ad.url,
                                        ad.status,
                                        ad.defaultAdBackgroundColor,
                                        ad.defaultAdTitleColor,
                                        ad.defaultAdSubtitle,
                                        ad.defaultAdTitle,
                                        ad.defaultAdThumbnailImage,
                                        ad.defaultAdUrl,
                                        ad.cardGroupId,
                                        contentId
                                    )
                                )
                                /**
                                 * 광고 영역은 항상 맨 위에 추가됩니다.
                                 */

                                count.takeIf { it.ticketCount != 0 }?.let { add(it) }
                                /**
                                 * 보유 티켓이 있을 때만 광고 아래에 추가합니다.
                                 */

                                addAll(ticketData)
                                /**
                                 * 리스트의 마지막 항목에만 isLast 를 true 로 설정합니다.
                                 */

                                when (val data = get(size - 1)) {
                                    is HomeTicketViewData.HomeTicketChargeViewData -> set(size - 1, data.copy(isLast = true))
                                    is HomeTicketViewData.HomeTicketUseViewData -> set(size - 1, data.copy(isLast = true))
                                    else -> {}
                                }
                            }
                        )
                    }
            }
            .catch {
                // This catch sits after flatMapMerge, so it turns failures from all four
                // repository calls and from building the list into one failure state. A throwable
                // without a message falls back to "error", and no error type is recorded here,
                // unlike in receiveTicket.
                emit(
                    HomeTicketViewState(
                        HomeTicketViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = HomeTicketViewState.ErrorInfo(
                            getErrorCode(it),
                            errorMessage = it.message ?: "error"
                        )
                    )
                )
            }
            .onStart {
                // Because onStart is applied last, the loading state is emitted before any
                // repository flow starts.
                emit(
                    HomeTicketViewState(
                        HomeTicketViewState.UiState.UI_DATA_LOADING
                    )
                )
            }
    }

    fun receiveTicket(contentId: String): Flow<HomeTicketViewState> {
        // Unlike the two check methods, this login check runs at call time, outside any flow
        // builder. A flow created while logged out keeps returning need-login even if the user
        // logs in before collecting it.
        return when (LoginManager.getInstance().isLogin()) {
            true -> toFlow(repo.receiveTicket(contentId))
                .map {
                    HomeTicketViewState(
                        HomeTicketViewState.UiState.UI_TICKET_RECEIVED,
                        contentId,
                        receiveTicketInfo = it
                    )
                }
                .catch {
                    // The throwable's message is passed as it is and may be null here, with the
                    // error type included alongside the code.
                    emit(
                        HomeTicketViewState(
                            HomeTicketViewState.UiState.UI_TICKET_RECEIVE_FAILURE,
                            errorInfo = HomeTicketViewState.ErrorInfo(getErrorCode(it), getErrorType(it), it.message)
                        )
                    )
                }
            else -> flowOf(
                HomeTicketViewState(HomeTicketViewState.UiState.UI_NEED_LOGIN)
            )
        }.onStart {
            // onStart wraps both branches, so the not-logged-in path also emits loading before
            // UI_NEED_LOGIN.
            emit(
                HomeTicketViewState(
                    HomeTicketViewState.UiState.UI_DATA_LOADING
                )
            )
        }
    }
}
