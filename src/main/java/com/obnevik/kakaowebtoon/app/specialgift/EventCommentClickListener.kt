/*
 * Forwards a tap on a comment module to the adapter's eventClickHolder as a comment click for the
 * module's event id, tagged RelationType.EVENT, unless checkDoubleClick() returns true.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventCommentClickListener(val eventAdapter: SpecialGiftAdapter, val comment: SpecialGiftViewData.SpecialGiftCommentModule) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            eventAdapter.eventClickHolder.commentClick(comment.eventId, RelationType.EVENT)
        }
    }
}
