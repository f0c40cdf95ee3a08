/*
 * Callback for a notice's more control, passed the clicked View.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory

import android.view.View

interface TicketHistoryNoticeMoreClickHolder {
    fun onMoreClick(view: View)
}
