package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineScope

// Block run on the receiving dispatcher for a captured server error popup close event.
internal fun onServerErrorPopupCloseHandler(event: Any?, fragment: MainRecommendFragment): suspend CoroutineScope.() -> Unit = {
            val close = event as KWEvent.ServerErrorPopupClose
            fragment.removeSplash()
        }
