/*
 * Holds the red-dot flag for a content's notice, with every instance sharing one fixed
 * dataSourceKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more

import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class HomeMoreViewData(
        val isRedDot: Boolean = false
): ViewData {
    override val dataSourceKey: String get() {
        return "home.more.red.dot"
    }
}
