/*
 * Sends a tap on a comment module to the adapter's click holder to open comments, unless it counts
 * as a double click.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventCommentClickListener(private val eventAdapter: EventAdapter, private val data: EventViewData) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            // RelationType.EVENT marks the event id as an event, not some other kind of target.
            eventAdapter.eventClickHolder.commentClick((data as EventViewData.EventCommentModule).eventId, RelationType.EVENT)
        }
    }
}
