/*
 * Turns a tap on an attendance mission into an attendance-click request: the mission round and
 * event id become EventMissionData, which is sent with the row id to the adapter's
 * eventClickHolder.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventAttendanceMissionClickListener(val mission: SpecialGiftViewData.SpecialGiftMission, val eventAdapter: SpecialGiftAdapter, val data: SpecialGiftViewData) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            val eventData = EventMissionData().makeAttendanceClick(mission.missionRound, mission.eventId)
            // data must be a SpecialGiftMission, or the cast throws.
            eventAdapter.eventClickHolder.attendanceClick(eventData, (data as SpecialGiftViewData.SpecialGiftMission).id)
        }
    }
}
