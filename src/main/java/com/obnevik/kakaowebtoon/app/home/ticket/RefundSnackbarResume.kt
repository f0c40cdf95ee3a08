/*
 * Shows a centered refund toast once the fragment's lifecycle is resumed, after a short pause.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun HomeTicketFragment.showRefundSnackbarWhenResumed(
    lifecycle: Lifecycle
) = coroutineScope {
    // withResumed waits for at least RESUMED and runs its non-suspending block there, failing if
    // the lifecycle is destroyed first.
    lifecycle.withResumed {
        // Launching into the enclosing scope allows the delay; the function returns only after the
        // toast shows, without rechecking lifecycle state.
        launch {
            delay(200)
            CustomToastView.showAtMiddle(
                this@showRefundSnackbarWhenResumed.context,
                this@showRefundSnackbarWhenResumed.resources.getString(R.string.contenthome_tickethistory_refund_snackbar)
            )
        }
    }
}
