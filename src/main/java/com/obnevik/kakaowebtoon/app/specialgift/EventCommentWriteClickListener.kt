/*
 * Forwards a tap on a comment module's write control to eventClickHolder.commentWriteClick with
 * the module's event id and RelationType.EVENT, ignored when checkDoubleClick() returns true.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventCommentWriteClickListener(val eventAdapter: SpecialGiftAdapter, val comment: SpecialGiftViewData.SpecialGiftCommentModule) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            eventAdapter.eventClickHolder.commentWriteClick(comment.eventId, RelationType.EVENT)
        }
    }
}
