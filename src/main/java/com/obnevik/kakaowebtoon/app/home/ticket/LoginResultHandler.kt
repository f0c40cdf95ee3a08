/*
 * Reacts to a login result event by emptying the fragment's ticket list adapter and asking its
 * view model to reload ticket data for the fragment's content id, but only for a login or logout
 * success; every other result is ignored. The event arrives as Any and is cast unchecked, so
 * callers must pass only login result events, or a ClassCastException is thrown. Both branches run
 * the same steps; the second first switches to the given dispatcher.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import androidx.recyclerview.widget.CustomListAdapter
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginResultHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeTicketFragment
) {

    // Clears the list and reloads the ticket data after a successful login or logout;
    // runs on the given dispatcher if there is one.
    suspend fun handle(event: Any) {
        if (dispatcher == null) {
            val loginResultEvent = event as KWEvent.LoginResultEvent
            when (loginResultEvent.loginResult) {
                LoginResultEventType.LOGOUT_SUCCESS, LoginResultEventType.LOGIN_SUCCESS -> {
                    // A null adapter skips the list reset, but the reload is still sent.
                    val adapter: CustomListAdapter<*, *>? = fragment.ticketAdapter
                    adapter?.submitListControl(null, true)
                    fragment.vm.sendIntent(HomeTicketIntent.LoadData(fragment.contentId))
                }
                else -> {}
            }
        } else {
            withContext(dispatcher) {
                val loginResultEvent = event as KWEvent.LoginResultEvent
                when (loginResultEvent.loginResult) {
                    LoginResultEventType.LOGOUT_SUCCESS, LoginResultEventType.LOGIN_SUCCESS -> {
                        val adapter: CustomListAdapter<*, *>? = fragment.ticketAdapter
                        adapter?.submitListControl(null, true)
                        fragment.vm.sendIntent(HomeTicketIntent.LoadData(fragment.contentId))
                    }
                    else -> {}
                }
            }
        }
    }
}
