/*
 * Casts the event to ConfigReady, then queues three load intents on the view model: main
 * structure, popup data, then notification data.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.event.KWEvent.ConfigReady
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentIntent

internal suspend fun configReadyBody(event: Any?, self: MainContentFragment) {
    // The cast throws if the event is null or of another type, so callers must pass only
    // ConfigReady events.
    event as ConfigReady
    self.vm.sendIntent(MainContentIntent.LoadMainStructure(false, "com.jalvania.kakaowebtoon"))
    self.vm.sendIntent(MainContentIntent.LoadPopupData("com.jalvania.kakaowebtoon"))
    self.vm.sendIntent(MainContentIntent.LoadNotificationData(KWAppVersion.appId))
}
