/*
 * Runs config-ready handling either inline or on a given dispatcher. Both paths cast the event and
 * send the same three intents in the same order.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.event.KWEvent.ConfigReady
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun MainContentFragment.handleConfigReady(event: Any?, dispatcher: CoroutineDispatcher?) {
    // A null dispatcher means the intents are sent in the caller's own coroutine context, with no
    // dispatcher switch.
    if (dispatcher == null) {
        event as ConfigReady
        vm.sendIntent(MainContentIntent.LoadMainStructure(false, "com.jalvania.kakaowebtoon"))
        vm.sendIntent(MainContentIntent.LoadPopupData("com.jalvania.kakaowebtoon"))
        vm.sendIntent(MainContentIntent.LoadNotificationData(KWAppVersion.appId))
    } else withContext(dispatcher) {
        configReadyBody(event, this@handleConfigReady)
    }
}
