/*
 * Handles a login result event for the ticket purchase screen. On LOGIN_SUCCESS it hides the
 * fragment's login group and asks the view model for a forced reload of data for the current
 * content; any other result is ignored. The dispatcher only chooses where that work runs, since
 * both branches do the same steps.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.view.View
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginResultEventHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: TicketPurchaseFragment
) {
    suspend fun handle(event: Any?) {
        if (dispatcher == null) {
            // The cast requires a KWEvent.LoginResultEvent; any other type, null included, throws
            // ClassCastException before anything on screen changes.
            when ((event as KWEvent.LoginResultEvent).loginResult) {
                LoginResultEventType.LOGIN_SUCCESS -> {
                    // If binding is null the hide step is skipped, but the reload intent below is
                    // still sent.
                    fragment.binding?.loginGroup?.visibility = View.GONE

                    fragment.vm.sendIntent(
                        TicketPurchaseIntent.LoadData(
                            forceLoad = true,
                            contentId = fragment.contentId
                        )
                    )
                }

                else -> {
                    // Empty
                }
            }
        } else {
            // withContext suspends until the block finishes, so handle returns only after the view
            // update and intent have run on the dispatcher.
            withContext(dispatcher) {
                when ((event as KWEvent.LoginResultEvent).loginResult) {
                    LoginResultEventType.LOGIN_SUCCESS -> {
                        fragment.binding?.loginGroup?.visibility = View.GONE

                        fragment.vm.sendIntent(
                            TicketPurchaseIntent.LoadData(
                                forceLoad = true,
                                contentId = fragment.contentId
                            )
                        )
                    }

                    else -> {
                        // Empty
                    }
                }
            }
        }
    }
}
