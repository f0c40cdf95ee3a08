/*
 * Receives scroll deltas for content and tab, with a flag for tab-layout origin.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

interface MainScheduleNovelTitleScrollHolder {
    fun onScrolled(dx: Int, dy: Int, tabDx: Int, tabDy: Int, fromTabLayout : Boolean)
}
