/*
 * Calls eventClickHolder.pushOnClick with the notification module's id when pushOn is false;
 * because of short-circuiting, checkDoubleClick() is only consulted in that case.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventNotificationPushClickListener(val notification: SpecialGiftViewData.SpecialGiftNotificationModule, val eventAdapter: SpecialGiftAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!notification.pushOn && !UiUtils.checkDoubleClick()) eventAdapter.eventClickHolder.pushOnClick(notification.id)
    }
}
