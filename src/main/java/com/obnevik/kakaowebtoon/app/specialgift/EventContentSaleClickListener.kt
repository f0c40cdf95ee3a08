/*
 * Handles a tap on a content module: while beforeSelling is true it shows a centred toast from the
 * crm_recommend_not_sale string, otherwise it passes id, adult flag and background colour to the
 * holder's eventClickHolder.contentClick.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils

class EventContentSaleClickListener(val data: SpecialGiftViewData, val targetView: ScrollableImageView, val holder: SpecialGiftAdapter.EventContentItemViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!UiUtils.checkDoubleClick()) {
            val content = data as SpecialGiftViewData.SpecialGiftContentModule
            if (content.beforeSelling) {
                // targetView only supplies the resources for the string; the toast itself is shown
                // on the context from AppContextHolder.
                CustomToastView.showAtMiddle(AppContextHolder.context, targetView.resources.getString(R.string.crm_recommend_not_sale))
            } else {
                holder.eventClickHolder.contentClick(content.id, content.isAdult, content.backgroundColor)
            }
        }
    }
}
