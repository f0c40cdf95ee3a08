/*
 * Carries a splash screen's id, optional background image URL and background colour, which is
 * black unless given.
 */
package com.obnevik.kakaowebtoon.framework.repository.splash

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class SplashViewData(
    val splashId: String,
    val bgImageUrl: String? = null,
    val bgColor: Int = Color.BLACK
) : ViewData {

    override val dataSourceKey: String
        get() = splashId
}
