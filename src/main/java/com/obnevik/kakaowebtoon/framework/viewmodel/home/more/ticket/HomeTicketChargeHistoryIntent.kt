/*
 * Load request for one content id's charge history.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * [나의 혜택] - [내 충전 히스토리]
 *
 * */
sealed class HomeTicketChargeHistoryIntent : ViewIntent {
    /**
     * isMoreLoad chooses the further-page call; cursor stays null unless passed.
     */
    data class LoadData(
        val forceLoad : Boolean = true,
        val isMoreLoad : Boolean = false,
        val contentId : String,
        val cursor : String? = null
    ) : HomeTicketChargeHistoryIntent()
}
