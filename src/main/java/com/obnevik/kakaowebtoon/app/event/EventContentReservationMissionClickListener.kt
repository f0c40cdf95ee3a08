/*
 * Sends a tap on a content reservation mission to the adapter's click holder, with the item id and
 * a request built from the mission content id and event id.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventContentReservationMissionClickListener(private val data: EventViewData, private val eventAdapter: EventAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            // The cast throws ClassCastException unless data is an EventMission.
            eventAdapter.eventClickHolder.contentReservationClick(EventMissionData().makeContentReservation((data as EventViewData.EventMission).missionContentId, data.eventId), data.id)
        }
    }
}
