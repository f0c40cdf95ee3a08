/*
 * Clears the fragment's scraping flag when an event's message signals a scrap save or close; a
 * close also reapplies the screen orientation.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.framework.event.KWEvent

class ViewerScrapUpdate(private val value: Any?, private val fragment: ViewerManagerFragment) {
    fun update(): Unit {
        val event = value as KWEvent.ViewerScrapEvent

        if("INTENT_ACTION_VIEWER_SCRAP_SAVE" == event.message) {
            fragment.isScraping = false
        }

        if("INTENT_ACTION_VIEWER_SCRAP_CLOSE" == event.message) {
            fragment.isScraping = false
            fragment.setOrientation()
        }
    }
}
