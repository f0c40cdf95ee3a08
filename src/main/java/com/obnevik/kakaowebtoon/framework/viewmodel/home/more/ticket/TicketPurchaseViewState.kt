/*
 * Immutable state for the ticket purchase screen, exposed as a ViewState. The UiState value names
 * which case occurred, and the other fields carry whatever data that case needs, such as the
 * ticket list, a purchase response or error details, while unused fields keep their defaults.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseResponseViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * Only uiState must always be given; it may be null. Counts and prices start at 0, and ticketType
 * starts as RENTAL.
 */
data class TicketPurchaseViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<TicketPurchaseViewData>? = null,
    val purchaseResponseData: TicketPurchaseResponseViewData? = null,
    val title: String? = null,
    val isDiscount: Boolean = false,
    val ticketData: TicketPurchaseContentViewData? = null,
    val cnt: Int = 0,
    val ticketPackageId: List<Long>? = null,
    val quantity: List<Long>? = null,
    val ticketPrice: Long = 0,
    val ticketType: TicketType = TicketType.RENTAL,
) : ViewState {

    /**
     * errorMessage has no default and must be supplied, while errorCode falls back to 0.
     */
    data class ErrorInfo(
        val errorCode : Int = 0,
        val errorMessage : String
    )

    /**
     * Four of these values are outcomes of a purchase post or of a load; the others cover loading,
     * changed data and a required login.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_POST_PURCHASE_SUCCESS,
        UI_POST_PURCHASE_NO_CASH,
        UI_POST_PURCHASE_ERROR,
        UI_DATA_LOAD_FAILURE,
        UI_NEED_LOGIN
    }
}
