/*
 * Wraps a single pre-check request: the action it came from, which defaults to DefaultAction, and
 * the clicked data, which may be null.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomePreCheckIntent : ViewIntent {
    data class PreCheck(
        val action: HomePreCheckAction = HomePreCheckAction.DefaultAction,
        val clickedData: ViewData?
    ) : HomePreCheckIntent()
}
