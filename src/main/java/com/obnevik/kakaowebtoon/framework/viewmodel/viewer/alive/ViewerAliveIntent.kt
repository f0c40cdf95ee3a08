/*
 * Defines the viewer alive screen's single intent, LoadData, whose forceLoad defaults to true.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.alive

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class ViewerAliveIntent : ViewIntent {
    data class LoadData(val forceLoad : Boolean = true) : ViewerAliveIntent()
}
