/*
 * Carries the one request MainTopViewModel handles: load data with a force flag, tag and span
 * count.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.top

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainTopIntent : ViewIntent {
    data class LoadData(val forceLoad: Boolean, val tag: String, val spanCount: Int) :
        MainTopIntent()
}
