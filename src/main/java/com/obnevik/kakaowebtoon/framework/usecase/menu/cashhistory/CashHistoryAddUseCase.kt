/*
 * Turns login checks, repository calls and in-app purchase lookups into flows of
 * CashHistoryAddViewState for the cash history add screen. The list loaders emit UI_DATA_LOADING
 * first, then UI_DATA_CHANGED with data, UI_DATA_LOAD_FAILURE on error, or UI_NEED_LOGIN when
 * logged out. Paging state lives in currentPage: loadHistoryAddList and toggleDescriptionState
 * reset it to 1, and loadHistoryAddList and loadMoreCashHistoryAddList advance it after each
 * delivered page, so load-more depends on an earlier initial load. The pending-purchase methods
 * finish with UI_CHECK_PENDING_END, and pendingRequest and purchaseComplete turn errors into that
 * same state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseInterface
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddFirstCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Holds paging state between calls, so one instance should serve one list; the repository key is
 * fetched from repo on each call.
 */
class CashHistoryAddUseCase(private val repo: CashHistoryAddRepository) :
    BaseUseCase() {

    /**
     * Page number for the next offset request; it starts at 1 and is advanced only inside the map
     * of a successful load.
     */
    private var currentPage = 1
    /**
     * Rows per request; with the value 30, the first load asks for TypeOffset(1, 30), and after
     * one delivered page a load-more asks for TypeOffset(2, 30).
     */
    private var pagingSize = 30

    @FlowPreview
    fun checkPending(firstCheck: Boolean): Flow<CashHistoryAddViewState> {
        // With firstCheck the pending check is started and the end state is returned at once,
        // without waiting for any request data.
        return if (firstCheck) {
            InAppPurchaseInterface.getInstance().checkPendingPurchase()
            flowOf(
                CashHistoryAddViewState(
                    CashHistoryAddViewState.UiState.UI_CHECK_PENDING_END
                )
            )
        }
        else {
            // finish only once the not-completed request data has been delivered
            InAppPurchaseInterface.getInstance().checkPendingPurchase()
            // One end state is emitted per value the converted request data yields; there is no
            // catch here, so an error reaches the collector.
            return InAppPurchaseInterface.getInstance().getNotCompletedRequestData()
                .toFlow()
                .map {
                    CashHistoryAddViewState(
                        CashHistoryAddViewState.UiState.UI_CHECK_PENDING_END
                    )
                }
        }
    }

    fun loadHistoryAddList(webViewFallBack: Boolean):
            Flow<CashHistoryAddViewState> {
        // The login check and the page reset below run when this method is called, not when the
        // returned flow is collected.
        return when (LoginManager.getInstance().isLogin()) {
            true -> {
                val repositoryKey = repo.getRepoKey()
                // The reset comes before the request is built, so a fresh load always asks for
                // page 1.
                currentPage = 1
                repo.getCashHistoryAddList(
                    repositoryKey,
                    webViewFallBack,
                    DataLoadType.TypeOffset(currentPage, pagingSize)
                )
                    .toFlow()
                    .map { data ->
                        // next load-more request starts at the following page
                        currentPage++
                        CashHistoryAddViewState(
                            CashHistoryAddViewState.UiState.UI_DATA_CHANGED,
                            data = data
                        )
                    }
                    .catch {
                        // Placed after map, so errors from the repository or the mapping both
                        // become the failure state; currentPage is not advanced, so a retry asks
                        // for the same page.
                        emit(
                            CashHistoryAddViewState(
                                CashHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE
                            )
                        )
                    }
                    .onStart {
                        // onStart is last in the chain, so the loading state comes before any
                        // upstream value, including the failure state.
                        emit(
                            CashHistoryAddViewState(
                                CashHistoryAddViewState.UiState.UI_DATA_LOADING
                            )
                        )
                    }
            }
            false -> {
                // Logged-out users get loading then need-login, and the repository is never
                // called.
                flowOf(
                    CashHistoryAddViewState(
                        CashHistoryAddViewState.UiState.UI_NEED_LOGIN
                    )
                )
                    .onStart {
                        emit(
                            CashHistoryAddViewState(
                                CashHistoryAddViewState.UiState.UI_DATA_LOADING
                            )
                        )
                    }
            }
        }
    }

    /**
     * There is no reset here: the page requested is whatever the previous successful loads left in
     * currentPage.
     */
    fun loadMoreCashHistoryAddList(): Flow<CashHistoryAddViewState> {
        return when (LoginManager.getInstance().isLogin()) {
            true -> {
                val repositoryKey = repo.getRepoKey()
                // Unlike the first load, no webViewFallBack flag is passed to the repository.
                repo.getMoreCashHistoryAddList(
                    repositoryKey,
                    DataLoadType.TypeOffset(currentPage, pagingSize)
                )
                    .toFlow()
                    .map { data ->
                        currentPage++
                        CashHistoryAddViewState(
                            CashHistoryAddViewState.UiState.UI_DATA_CHANGED,
                            data = data
                        )
                    }
                    .catch {
                        // A failed page leaves currentPage unchanged, so the next load-more
                        // requests it again.
                        emit(
                            CashHistoryAddViewState(
                                CashHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE
                            )
                        )
                    }
                    .onStart {
                        emit(
                            CashHistoryAddViewState(
                                CashHistoryAddViewState.UiState.UI_DATA_LOADING
                            )
                        )
                    }
            }
            // Same logged-out path as the first load: loading, then need-login, with no repository
            // call.
            false -> {
                flowOf(
                    CashHistoryAddViewState(
                        CashHistoryAddViewState.UiState.UI_NEED_LOGIN
                    )
                )
                    .onStart {
                        emit(
                            CashHistoryAddViewState(
                                CashHistoryAddViewState.UiState.UI_DATA_LOADING
                            )
                        )
                    }
            }
        }
    }

    /**
     * Resolves the product for iapProductId and records a cash purchase for it; the
     * CashAddRepository is looked up through KoinHelper on each call.
     */
    fun pendingRequest(iapProductId: String):
            Flow<CashHistoryAddViewState> {
        val cashAddRepo = KoinHelper.getObj(CashAddRepository::class.java)
        return cashAddRepo.getItem(iapProductId)
            .toFlow()
            .flatMapConcat { viewDataList ->
                val viewData = viewDataList.firstOrNull()
                // Only the first list entry is used; an empty list yields the end state without
                // any purchase call.
                if (viewData != null) {
                    // These defaults stay in place when the entry is neither item type, and
                    // purchaseCash is still called with them.
                    var purchaseItemId = 0L
                    var price = 0.0
                    var totalGiveAmount = 0.0
                    when (viewData) {
                        is CashAddItemViewData -> {
                            purchaseItemId = viewData.payItemId
                            price = viewData.price
                            totalGiveAmount = viewData.totalGiveAmount
                        }
                        is CashAddFirstCashViewData -> {
                            purchaseItemId = viewData.payItemId
                            price = viewData.price
                            totalGiveAmount = viewData.totalGiveAmount
                        }
                        else -> {}
                    }
                    // flatMapConcat runs this purchase flow to completion before handling the next
                    // item list, and each purchase result becomes one end state.
                    return@flatMapConcat cashAddRepo.purchaseCash(
                        iapProductId,
                        purchaseItemId,
                        price,
                        1,
                        totalGiveAmount
                    )
                        .toFlow()
                        .map {
                            CashHistoryAddViewState(
                                CashHistoryAddViewState.UiState.UI_CHECK_PENDING_END
                            )
                        }
                } else {
                    return@flatMapConcat flowOf(
                        CashHistoryAddViewState(
                            CashHistoryAddViewState.UiState.UI_CHECK_PENDING_END
                        )
                    )
                }
            }
            .catch {
                // Any error from the lookup or the purchase becomes the end state, so the screen
                // always leaves its pending mode.
                emit(
                    CashHistoryAddViewState(
                        CashHistoryAddViewState.UiState.UI_CHECK_PENDING_END
                    )
                )
            }
            .onStart {
                // Loading is emitted before the product lookup starts.
                emit(
                    CashHistoryAddViewState(
                        CashHistoryAddViewState.UiState.UI_DATA_LOADING
                    )
                )
            }
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    fun purchaseComplete(data: RequestData?): Flow<CashHistoryAddViewState> {
        // The log line is written before the null check, so a null request is also recorded.
        UserEventLog.iapLog("[purchaseComplete](menu)CALL ${data}")
        // Null data ends at once: no loading state is emitted and no repository is touched.
        if (data == null) {
            return flowOf(
                CashHistoryAddViewState(
                    CashHistoryAddViewState.UiState.UI_CHECK_PENDING_END
                )
            )
        }
        // The repository is fetched only after the null check, on each call.
        val cashAddRepo = KoinHelper.getObj(CashAddRepository::class.java)
        return cashAddRepo.purchaseComplete(data)
            .toFlow()
            .flatMapConcat {
                // The repository result is discarded; each value it emits maps to one end state.
                flowOf(
                    CashHistoryAddViewState(
                        CashHistoryAddViewState.UiState.UI_CHECK_PENDING_END
                    )
                )
            }
            .catch {
                // Failures are reported the same as success, as the end state.
                emit(
                    CashHistoryAddViewState(
                        CashHistoryAddViewState.UiState.UI_CHECK_PENDING_END
                    )
                )
            }
            .onStart {
                emit(
                    CashHistoryAddViewState(
                        CashHistoryAddViewState.UiState.UI_DATA_LOADING
                    )
                )
            }
    }

    /**
     * Reloads page 1 after the description toggle; unlike loadHistoryAddList, its map does not
     * advance currentPage, so a following load-more requests page 1 again.
     */
    fun toggleDescriptionState(): Flow<CashHistoryAddViewState> {
        return when (LoginManager.getInstance().isLogin()) {
            true -> {
                val repositoryKey = repo.getRepoKey()
                // Reset at call time, before the offset request is built.
                currentPage = 1
                repo.toggleDescriptionState(
                    repositoryKey,
                    DataLoadType.TypeOffset(currentPage, pagingSize)
                )
                    .toFlow()
                    .map { data ->
                        CashHistoryAddViewState(
                            CashHistoryAddViewState.UiState.UI_DATA_CHANGED,
                            data = data
                        )
                    }
                    .catch {
                        // Errors become the failure state, and currentPage stays at 1.
                        emit(
                            CashHistoryAddViewState(
                                CashHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE
                            )
                        )
                    }
                    .onStart {
                        emit(
                            CashHistoryAddViewState(
                                CashHistoryAddViewState.UiState.UI_DATA_LOADING
                            )
                        )
                    }
            }
            // Logged-out path: loading, then need-login, with no toggle sent to the repository.
            false -> {
                flowOf(
                    CashHistoryAddViewState(
                        CashHistoryAddViewState.UiState.UI_NEED_LOGIN
                    )
                )
                    .onStart {
                        emit(
                            CashHistoryAddViewState(
                                CashHistoryAddViewState.UiState.UI_DATA_LOADING
                            )
                        )
                    }
            }
        }
    }
}
