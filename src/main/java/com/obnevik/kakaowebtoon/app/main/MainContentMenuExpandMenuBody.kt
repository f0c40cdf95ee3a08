/*
 * Casts the value to the menu-expand event, so null or any other type makes the cast throw, then
 * asks the fragment to expand its menu.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent.MainContentMenuExpandMenu

internal suspend fun mainContentMenuExpandMenuBody(it: Any?, fragment: MainContentFragment) {
    val event = (it as MainContentMenuExpandMenu)
    fragment.menuExpand()
}
