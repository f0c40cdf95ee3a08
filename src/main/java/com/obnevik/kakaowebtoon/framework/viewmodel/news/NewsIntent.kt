/*
 * Declares the one news intent: loading red-dot data, forced by default.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.news

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class NewsIntent : ViewIntent {
    data class LoadRedDotData(val forceLoad: Boolean = true) : NewsIntent()
}
