/*
 * Sends a tap on an attendance mission to the adapter's click holder, unless it counts as a double
 * click. The request is built from the mission round and event id.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventAttendanceMissionClickListener(private val data: EventViewData, private val eventAdapter: EventAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            // The cast throws ClassCastException unless data is an EventMission.
            eventAdapter.eventClickHolder.attendanceClick(EventMissionData().makeAttendanceClick((data as EventViewData.EventMission).missionRound, data.eventId), data.id)
        }
    }
}
