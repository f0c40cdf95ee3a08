/*
 * Asks the adapter's click holder to turn on push for this module, but only while it is off.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventNotificationPushClickListener(private val data: EventViewData, private val eventAdapter: EventAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If pushOn is already true, && short-circuits, so the double-click check is skipped and
        // nothing is sent.
        if (!(data as EventViewData.EventNotificationModule).pushOn && !UiUtils.checkDoubleClick()) {
            eventAdapter.eventClickHolder.pushOnClick(data.id)
        }
    }
}
