/*
 * Carries the sole request for the ticket use history: which content to load, and whether to
 * append more.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * @Desc 이용권 사용 내역 인텐트
 */
sealed class HomeTicketUseHistoryIntent: ViewIntent {
    data class LoadData(
        val forceLoad: Boolean = true,
        val contentId: String,
        val isMoreLoad: Boolean
    ) : HomeTicketUseHistoryIntent()
}
