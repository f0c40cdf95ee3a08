/*
 * Takes a result code from another component through a handler-backed ResultReceiver and, on
 * success, opens ticket history for the fragment's content.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryActivity

class RefundResultReceiver(private val fragment: HomeTicketFragment, handler: Handler): ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Any other code, including cancel, does nothing; resultData is never read.
        if (resultCode == Activity.RESULT_OK) {
            HomeTicketHistoryActivity.startActivity(
                fragment.activity,
                fragment.contentId,
                fragment.homeWebtoonViewControlListener?.contentTitle ?: ""
            )
        }
    }
}
