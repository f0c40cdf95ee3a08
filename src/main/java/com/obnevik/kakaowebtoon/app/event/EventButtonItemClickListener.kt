/*
 * Sends a tap on a button module to the adapter's click holder, unless it counts as a double
 * click.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventButtonItemClickListener(private val eventAdapter: EventAdapter, private val data: EventViewData) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            // Passes the landing URL, title, union-module flag and adult flag unchanged.
            eventAdapter.eventClickHolder.buttonModuleClick((data as EventViewData.EventButtonModule).landingUrl, data.buttonTitle, data.isUnionModule, data.isAdult)
        }
    }
}
