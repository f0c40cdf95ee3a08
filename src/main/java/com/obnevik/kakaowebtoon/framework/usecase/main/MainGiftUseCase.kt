/*
 * Turns gift and event repository results into MainGiftViewState streams for a view model. Each
 * public method resolves a repository key from the sub tab type and emits a leading state before
 * any data. It then maps repository lists into UI states and folds any error into one error state
 * instead of ending the stream with an error. Receiving a ticket needs a logged-in user and chains
 * a forced list reload after success. A forced list load also stores the header's last read time
 * in CommonPref for the opened tab.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.gift.GiftSubTabType
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftEmptyCompanyInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftRepository
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gift.MainGiftViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import io.reactivex.Flowable
import io.reactivex.Single

class MainGiftUseCase (private val repo: MainGiftRepository): BaseUseCase(){

    /**
     * Pairs the given UI state with the error's code, type and message; a null message becomes
     * "error".
     */
    private fun getErrorViewState(e: Throwable, state: MainGiftViewState.UiState): MainGiftViewState {
        return MainGiftViewState(state,
                                 MainGiftViewState.ErrorInfo(e.getErrorCode(), e.getErrorType(), e.message ?: "error"))
    }

    fun loadListByDimFlag(data: MainGiftTicketContentViewData, giftSubTabType: GiftSubTabType): Flowable<MainGiftViewState> {

        val repoKey = repo.getRepoKey(giftSubTabType.toString())

        // When logged in, concat keeps the order: first the success state with the received item,
        // then the forced reload. If the received item is not a MainGiftTicketContentViewData,
        // clickedData is null.
        val flowable = if (LoginManager.getInstance().isLogin()) {
                            repo.getDataByDimFlag(repoKey, data, giftSubTabType)
                                    .toFlowable()
                                    .flatMap { receiveData ->
                                        Single.concat(
                                                Single.just(MainGiftViewState(MainGiftViewState.UiState.UI_TICKET_RECEIVE_SUCCESS,
                                                                              clickedData = receiveData as? MainGiftTicketContentViewData)),
                                                repo.loadMainGiftList(repoKey, true, giftSubTabType).map {
                                                    // The reloaded list is always shown without
                                                    // animation, whatever the caller wants.
                                                    MainGiftViewState(MainGiftViewState.UiState.UI_DATA_CHANGED, data = it, noAnimation = true)
                                                }
                                        )
                                    }
                                    .onErrorReturn {
                                        // A failure in either the receive or the reload ends the
                                        // stream with this one failure state, so a success state
                                        // may already have gone out before a reload error.
                                        getErrorViewState(it, MainGiftViewState.UiState.UI_TICKET_RECEIVE_FAIL)
                                    }
                        } else {
                            //로그인이 필요한 상태 전달
                            Flowable.just(MainGiftViewState(MainGiftViewState.UiState.UI_NEED_LOGIN))
                        }

        // The leading state matches the branch above. Example: when logged out, the stream emits
        // UI_CLEAR_PREV_STATE and then UI_NEED_LOGIN.
        val uiState = if (LoginManager.getInstance().isLogin()) MainGiftViewState.UiState.UI_TICKET_RECEIVE_LOADING
                                else MainGiftViewState.UiState.UI_CLEAR_PREV_STATE

        return flowable.startWith(MainGiftViewState(uiState))
    }

    /**
     * forceLoad is passed to the repository and also decides whether read times are stored.
     */
    fun loadMainGiftList(forceLoad: Boolean, noAnimation: Boolean, giftSubTabType: GiftSubTabType): Flowable<MainGiftViewState> {

        val repoKey = repo.getRepoKey(giftSubTabType.toString())

        return repo.loadMainGiftList(repoKey, forceLoad, giftSubTabType)
                .map {
                    if (forceLoad) {
                        // Only the first header item counts. With no header nothing is stored, but
                        // the list is still emitted.
                        it.filterIsInstance<MainGiftHeaderViewData>().firstOrNull()?.let { headerViewData ->

                            //오픈한 탭에 맞추어 적절한 시간 저장
                            if (giftSubTabType == GiftSubTabType.GIFT) {
                                // Only GIFT writes the gift time.
                                CommonPref.get().giftLastReadTime = headerViewData.giftsLastReadDateTime
                            } else {
                                // Every other sub tab type writes the event time.
                                CommonPref.get().eventLastReadTime = headerViewData.eventsLastReadDateTime
                            }
                        }
                    }
                    MainGiftViewState(MainGiftViewState.UiState.UI_DATA_CHANGED, data = it, noAnimation = noAnimation)
                }
                .toFlowable()
                .onErrorReturn {
                    // On error, this state follows the UI_DATA_LOADING state that startWith put
                    // first.
                    getErrorViewState(it, MainGiftViewState.UiState.UI_DATA_LOAD_FAILURE)
                }
                .startWith(MainGiftViewState(MainGiftViewState.UiState.UI_DATA_LOADING))
    }

    fun loadMainGiftListForEvent(giftSubTabType: GiftSubTabType) : Flowable<MainGiftViewState> {
        val repoKey = repo.getRepoKey(giftSubTabType.toString())
        // This stream opens by clearing the previous state rather than showing a loading state.
        return repo.getDataForEvent(repoKey, giftSubTabType)
                .map {
                    // One empty-company item anywhere in the list turns the whole result into the
                    // empty state, shown without animation.
                    if (it.any { item -> item is MainGiftEmptyCompanyInfoViewData }) {
                        MainGiftViewState(MainGiftViewState.UiState.UI_DATA_EMPTY, data = it, noAnimation = true)
                    } else {
                        MainGiftViewState(MainGiftViewState.UiState.UI_DATA_CHANGED_FOR_EVENT, data = it)
                    }
                }
                .toFlowable()
                .onErrorReturn {
                    getErrorViewState(it, MainGiftViewState.UiState.UI_DATA_LOAD_FAILURE)
                }
                .startWith(MainGiftViewState(MainGiftViewState.UiState.UI_CLEAR_PREV_STATE))
    }
}
