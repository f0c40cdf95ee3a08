/*
 * Runs one alarm toggle for a favorite content: if device notifications are on it sends a
 * ClickAlarm intent, otherwise it shows a centered toast.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteIntent
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil

private class AlarmSettingAction(private val fragment: MyFavoriteFragment, private val contentId: Long) : () -> Unit {
    override fun invoke() {
        if (DeviceInfoUtil.isDeviceNotificationOn(fragment.context)) {
            fragment.vm.sendIntent(MyFavoriteIntent.ClickAlarm(contentId))
        } else {
            CustomToastView.showAtMiddle(
                fragment.context,
                fragment.resources.getString(R.string.settings_notifications_device_off)
            )
        }

        // Cleared on both paths so the pending action is not kept after it has run.
        fragment.onResumeAction = null
    }
}
