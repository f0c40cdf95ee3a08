/*
 * Responds to a login result on the lottery screen. A successful login asks the fragment's view
 * model to reload lottery data. A cancelled login closes the screen through onBackPressed, and any
 * other result is ignored. handle can switch to the given dispatcher first.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginResultHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: LotteryFragment
) {
    suspend fun handle(event: Any?) {
        // A null dispatcher means the handling runs in the caller's own coroutine context, with no
        // switch.
        if (dispatcher == null) {
            handleEvent(event)
        } else {
            withContext(dispatcher) {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: Any?) {
        // This cast throws ClassCastException for any other value, so input must already be
        // filtered, as LoginResultFlowCollector does.
        val loginResult = (event as KWEvent.LoginResultEvent).loginResult

        when (loginResult) {
            LoginResultEventType.LOGIN_SUCCESS -> {
                // The ids are read from the fragment when the event arrives, so the reload uses
                // their current values.
                fragment.vm.sendIntent(
                    LotteryIntent.LoadData(
                        true,
                        fragment.drawId,
                        fragment.rewardId,
                        fragment.luckydrawId
                    )
                )
            }

            LoginResultEventType.LOGIN_CANCEL -> {
                fragment.onBackPressed()
            }

            else -> {}
        }
    }
}
