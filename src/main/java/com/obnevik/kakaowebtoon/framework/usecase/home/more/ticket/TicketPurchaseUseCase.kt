/*
 * Turns ticket-purchase repository calls into flows of TicketPurchaseViewState for the view layer.
 * Loading the ticket list checks login first, then maps the repository list into a state that
 * carries the header title and a discount flag. Purchasing maps the server response into a success
 * or no-cash state. Both flows emit a loading state first through onStart, and they turn an
 * upstream exception into a failure state instead of ending with that exception. A successful
 * purchase also clears the purchased-items cache and posts refresh events.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseTitleViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class TicketPurchaseUseCase(private val repo: TicketPurchaseRepository) : BaseUseCase() {
    fun loadTicketPurchaseList(
        includeBonus: Boolean,
        contentId: String
    ): Flow<TicketPurchaseViewState> {
        // Login is checked when this method is called, not when the flow is collected, so a login
        // that happens afterwards needs a fresh call.
        return (if (!LoginManager.getInstance().isLogin()) {
            // When logged out, the collector sees loading followed by UI_NEED_LOGIN, and the
            // repository is never queried.
            flowOf(
                TicketPurchaseViewState(
                    TicketPurchaseViewState.UiState.UI_NEED_LOGIN
                )
            )
        } else {
            (repo.getPurchasedTicketList(repo.getRepoKey(), includeBonus, contentId).toFlow()
                .map {
                    // The title comes from the first header item, or null if there is none.
                    // isDiscount is true if any title item has it set, and false when there are no
                    // title items. For example, the items [header, title(false), title(true)] give
                    // isDiscount true.
                    TicketPurchaseViewState(
                        TicketPurchaseViewState.UiState.UI_DATA_CHANGED,
                        data = it,
                        title = it.filterIsInstance<TicketPurchaseHeaderViewData>()
                            .firstOrNull()?.titleText,
                        isDiscount = it.filterIsInstance<TicketPurchaseTitleViewData>()
                            .any { it.isDiscount }
                    )
                }
                .catch {
                    // This catch covers only the repository branch; the logged-out flowOf has
                    // nothing to catch.
                    emit(
                        TicketPurchaseViewState(
                            TicketPurchaseViewState.UiState.UI_DATA_LOAD_FAILURE,
                            errorInfo = TicketPurchaseViewState.ErrorInfo(
                                it.getErrorCode(),
                                it.message ?: "error"
                            )
                        )
                    )
                })
        }).onStart { emit(TicketPurchaseViewState(TicketPurchaseViewState.UiState.UI_DATA_LOADING)) }
    }

    fun postTicketPurchase(
        data: TicketPurchaseContentViewData,
        contentId: String,
        cnt: Int,
        ticketPackageId: List<Long>,
        quantity: List<Long>,
        ticketPrice: Long = 0L,
        ticketType: TicketType
    ): Flow<TicketPurchaseViewState> {
        return (repo.postTicketPurchase(
            contentId,
            cnt,
            ticketPackageId,
            quantity,
            ticketPrice,
            ticketType
        ).toFlow()
            .map {
                // Any response whose success is false becomes UI_POST_PURCHASE_NO_CASH, and in
                // that case the cache and the events are left untouched.
                if (it.success) {
                    // The cache is cleared before the events are posted, so a reload triggered by
                    // MyPurchasedRefresh does not read the previously cached purchase list.
                    KoinHelper.getObj(MyPurchasedRepository::class.java).run {
                        clearCacheData(getRepoKey())
                    }
                    EventBus.post(KWEvent.MyPurchasedRefresh())
                    // The event carries contentId, so only listeners tied to that content need to
                    // refresh their ticket count.
                    EventBus.post(KWEvent.RefreshTicketCountEvent(contentId))
                    TicketPurchaseViewState(
                        TicketPurchaseViewState.UiState.UI_POST_PURCHASE_SUCCESS,
                        purchaseResponseData = it,
                        ticketData = data
                    )
                } else {
                    TicketPurchaseViewState(
                        TicketPurchaseViewState.UiState.UI_POST_PURCHASE_NO_CASH,
                        purchaseResponseData = it,
                        ticketData = data
                    )
                }
            }).catch {
            // The error state returns every request argument together with the item data. This
            // gives the collector everything it needs to send the same purchase again.
            emit(
                TicketPurchaseViewState(
                    TicketPurchaseViewState.UiState.UI_POST_PURCHASE_ERROR,
                    errorInfo = TicketPurchaseViewState.ErrorInfo(
                        it.getErrorCode(),
                        it.message ?: "error"
                    ),
                    ticketData = data,
                    cnt = cnt,
                    ticketPackageId = ticketPackageId,
                    quantity = quantity,
                    ticketPrice = ticketPrice,
                    ticketType = ticketType
                )
            )
        }.onStart { emit(TicketPurchaseViewState(TicketPurchaseViewState.UiState.UI_DATA_LOADING)) }
    }

}
