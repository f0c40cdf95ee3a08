/*
 * Applies a login result event to the my-news fragment: login success hides the empty and login
 * placeholders and reloads data, while logout success only reloads.
 */
package com.obnevik.kakaowebtoon.app.menu.mynews

import android.view.View
import com.jalvania.kakaowebtoon.databinding.MyNewsFragmentBinding
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews.MyNewsIntent

class LoginResultUpdate(private val event: Any?, private val fragment: MyNewsFragment) {

    fun update() {
        // Any other event type makes this cast throw, so callers must pass only LoginResultEvent
        // values.
        val loginResult = (event as KWEvent.LoginResultEvent).loginResult
        when (loginResult) {
            LoginResultEventType.LOGIN_SUCCESS -> {
                // Hide the empty and login placeholders and reload, only while the view exists
                fragment.binding?.apply {
                    emptyContainer.visibility = View.GONE
                    loginContainer.visibility = View.GONE
                    fragment.vm.sendIntent(MyNewsIntent.LoadData(true))
                }
            }
            // Reloads even when the view is gone, unlike the login branch; other result types are
            // ignored.
            LoginResultEventType.LOGOUT_SUCCESS -> {
                fragment.vm.sendIntent(MyNewsIntent.LoadData(true))
            }
            else -> Unit
        }
    }
}
