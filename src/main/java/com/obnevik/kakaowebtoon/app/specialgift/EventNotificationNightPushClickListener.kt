/*
 * Calls eventClickHolder.nightPushOnClick with the notification module's id when nightPushOn is
 * false; because of short-circuiting, checkDoubleClick() is only consulted in that case.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class EventNotificationNightPushClickListener(val notification: SpecialGiftViewData.SpecialGiftNotificationModule, val eventAdapter: SpecialGiftAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!notification.nightPushOn && !UiUtils.checkDoubleClick()) eventAdapter.eventClickHolder.nightPushOnClick(notification.id)
    }
}
