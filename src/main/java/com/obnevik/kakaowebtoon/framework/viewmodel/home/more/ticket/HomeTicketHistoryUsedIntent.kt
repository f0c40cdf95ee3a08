/*
 * Declares the load request for the used-ticket history list; unlike the add intent, it has no
 * cursor and isMoreLoad has no default.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeTicketHistoryUsedIntent: ViewIntent {

    data class LoadData(val forceLoad: Boolean = true, val contentId: String, val isMoreLoad: Boolean) : HomeTicketHistoryUsedIntent()

}
