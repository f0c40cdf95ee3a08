/*
 * Handles a tap on a content module. Content not yet on sale shows a centred toast and goes no
 * further. Other content is passed to the holder's click handler.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventContentClickListener(private val data: EventViewData, private val target: View, private val holder: EventAdapter.EventContentItemViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            if ((data as EventViewData.EventContentModule).beforeSelling) {
                // The toast's context and string come from the target view, not from the view that
                // was tapped.
                CustomToastView.showAtMiddle(target.context,
                        target.resources.getString(R.string.crm_recommend_not_sale))
            } else {
                // Goes through the view holder's eventClickHolder, not the adapter's. It passes
                // id, adult flag and background colour.
                holder.eventClickHolder.contentClick(data.id, data.isAdult, data.bgColor)
            }
        }
    }
}
