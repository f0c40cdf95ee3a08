/*
 * Declares the one load request the add-history view model handles, carrying the content id, a
 * more-load flag and an optional paging cursor.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeTicketHistoryAddIntent: ViewIntent {

    data class LoadData(val forceLoad: Boolean = true, val isMoreLoad: Boolean = false, val contentId: String, val cursor: String? = null) : HomeTicketHistoryAddIntent()

}
