/*
 * Turns a tap on an attendance reservation mission into a reservation request built from the
 * mission's event id and sent with the mission id to the adapter's eventClickHolder.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventAttendanceReservationMissionClickListener(
    val missionCompleted: Boolean,
    val mission: SpecialGiftViewData.SpecialGiftMission,
    val eventAdapter: SpecialGiftAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            // A completed mission ignores taps; missionCompleted is fixed when the listener is
            // created and is not reread on each tap.
            if (!missionCompleted) {
                val eventData = EventMissionData().makeAttendanceReservation(mission.eventId)
                eventAdapter.eventClickHolder.attendanceReservationClick(eventData, mission.id)
            }
        }
    }
}
