/*
 * When invoked, asks the fragment to toggle the notification selected by isContentNoti, passing
 * true, if device notifications are on; otherwise it shows a centred toast saying they are off. In
 * both cases it then clears onResumeAction.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil

internal class MenuFragmentDeviceAlarmAction(private val fragment: MenuFragment, private val isContentNoti: Boolean) : () -> Unit {
    override fun invoke() {
        if (DeviceInfoUtil.isDeviceNotificationOn(fragment.context)) {
            fragment.toggleNotification(isContentNoti, true)
        } else {
            CustomToastView.showAtMiddle(fragment.context, fragment.resources.getString(R.string.settings_notifications_device_off))
        }
        fragment.onResumeAction = null
    }
}
