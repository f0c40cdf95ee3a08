/*
 * Reacts to a login result event by reloading the news data with forceLoad set; on login success
 * it first hides the empty and login containers.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import android.view.View
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsIntent

class LoginResultEventAction(
    private val event: Any,
    private val fragment: GidamooNewsFragment
) {
    fun run() {
        // Throws ClassCastException unless event is a KWEvent.LoginResultEvent.
        when((event as KWEvent.LoginResultEvent).loginResult) {
            LoginResultEventType.LOGIN_SUCCESS -> {
                // If binding is null, login success neither hides the containers nor sends the
                // reload.
                fragment.binding?.run {
                    emptyContainer.visibility = View.GONE
                    loginContainer.visibility = View.GONE
                    fragment.vm.sendIntent(GidamooNewsIntent.LoadData(forceLoad = true))
                }
            }
            LoginResultEventType.LOGOUT_SUCCESS -> {
                fragment.vm.sendIntent(GidamooNewsIntent.LoadData(forceLoad = true))
            }
            else -> {}
        }
    }
}
