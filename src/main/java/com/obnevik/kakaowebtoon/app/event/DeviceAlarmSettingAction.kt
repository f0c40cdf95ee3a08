/*
 * A no-argument callback that, if device notifications are on, asks fragment.vm to enable push for
 * this event and notificationId, and otherwise shows a centred toast saying they are off.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventIntent
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil

internal class DeviceAlarmSettingAction(private val fragment: EventFragment, private val isNightPush: Boolean, private val notificationId: Long): () -> Unit {
    override fun invoke() {
        if (DeviceInfoUtil.isDeviceNotificationOn(fragment.context)) {
            // isNightPush picks the NightPushOn intent over the regular PushOn one.
            if (isNightPush) {
                fragment.vm.sendIntent(EventIntent.NightPushOn(fragment.mEventId, notificationId))
            } else {
                fragment.vm.sendIntent(EventIntent.PushOn(fragment.mEventId, notificationId))
            }
        } else {
            CustomToastView.showAtMiddle(fragment.context, fragment.resources.getString(R.string.settings_notifications_device_off))
        }

        // Cleared on both branches, so the fragment no longer holds this action.
        fragment.onResumeAction = null
    }
}
