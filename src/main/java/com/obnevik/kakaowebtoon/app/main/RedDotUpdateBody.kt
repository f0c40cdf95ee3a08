/*
 * Casts the event to MainRedDotUpdate, throwing on null or any other type, then asks the view
 * model to load red-dot data.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent.MainRedDotUpdate
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentIntent

internal suspend fun redDotUpdateBody(event: Any?, self: MainContentFragment) {
    event as MainRedDotUpdate
    self.vm.sendIntent(MainContentIntent.LoadRedDotData)
}
