/*
 * Sends a tap on a share module to the adapter's click holder, with the module's landing URL,
 * unless it counts as a double click.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventShareClickListener(private val eventAdapter: EventAdapter, private val data: EventViewData) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            // Only the landing URL is passed.
            eventAdapter.eventClickHolder.shareClick((data as EventViewData.EventShareModule).landingUrl)
        }
    }
}
