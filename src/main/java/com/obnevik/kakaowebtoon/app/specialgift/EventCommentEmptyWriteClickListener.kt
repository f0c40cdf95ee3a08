/*
 * Forwards a tap on the empty-comments write prompt to eventClickHolder.commentWriteClick with the
 * module's event id and RelationType.EVENT, the same call EventCommentWriteClickListener makes.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventCommentEmptyWriteClickListener(val eventAdapter: SpecialGiftAdapter, val comment: SpecialGiftViewData.SpecialGiftCommentModule) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            eventAdapter.eventClickHolder.commentWriteClick(comment.eventId, RelationType.EVENT)
        }
    }
}
