/*
 * Sends a tap on an attendance reservation mission to the adapter's click holder, with the item id
 * and a request built only from the event id.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventAttendanceReservationMissionClickListener(private val data: EventViewData, private val eventAdapter: EventAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            // The cast throws ClassCastException unless data is an EventMission. The mission round
            // is not used here.
            eventAdapter.eventClickHolder.attendanceReservationClick(EventMissionData().makeAttendanceReservation((data as EventViewData.EventMission).eventId), data.id)
        }
    }
}
