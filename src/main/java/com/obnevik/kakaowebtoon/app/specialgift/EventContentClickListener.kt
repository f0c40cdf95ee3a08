/*
 * Opens content from a content module tap by passing its id, adult flag and background colour to
 * eventClickHolder.contentClick; data must be a SpecialGiftContentModule, or the cast throws on
 * the tap.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventContentClickListener(val eventAdapter: SpecialGiftAdapter, val data: SpecialGiftViewData) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            val content = data as SpecialGiftViewData.SpecialGiftContentModule
            eventAdapter.eventClickHolder.contentClick(content.id, content.isAdult, content.backgroundColor)
        }
    }
}
