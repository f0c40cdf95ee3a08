/*
 * Turns a tap on a content reservation mission into a reservation request built from the mission's
 * content id and event id, which is sent with the row id to the adapter's eventClickHolder.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventContentReservationMissionClickListener(
    val missionCompleted: Boolean,
    val mission: SpecialGiftViewData.SpecialGiftMission,
    val eventAdapter: SpecialGiftAdapter,
    val data: SpecialGiftViewData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Unlike the attendance listeners, completion is checked before checkDoubleClick(), so
        // taps on a completed mission never reach that check.
        if (!missionCompleted) {
            if (!UiUtils.checkDoubleClick()) {
                val eventData = EventMissionData().makeContentReservation(mission.missionContentId, mission.eventId)
                eventAdapter.eventClickHolder.contentReservationClick(eventData, (data as SpecialGiftViewData.SpecialGiftMission).id)
            }
        }
    }
}
