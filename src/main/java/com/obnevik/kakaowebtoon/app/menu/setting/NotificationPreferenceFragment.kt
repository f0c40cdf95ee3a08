/*
 * Shows the user's notification flags as switches and sends each toggle to the server through the
 * view model. onCreatePreferences routes every switch to onPreferenceChange, and onViewCreated
 * observes the view state before asking for the data. render copies the server's answer into
 * current and onto the switches. A toggle builds a full request from the new value plus the other
 * switches, or a separate request with hours for sleep mode. A refused request puts the switches
 * back to current, the one piece of state that render and onPreferenceChange share.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRequestViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceSleepRequestViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.NotificationPreferenceIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.NotificationPreferenceViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.NotificationPreferenceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 설정 > 알림 설정: the server's notification flags of the signed-in user, one switch each, and
 * the device's sleep mode. Each change is sent at once; the switches follow the server's answer.
 */
class NotificationPreferenceFragment : BasePreferenceFragment() {

    companion object {
        const val TAG = "NotificationPreferenceFragment"

        private const val KEY_EPISODE_UPDATE = "KEY_NOTI_EPISODE_UPDATE"
        private const val KEY_WAIT_FOR_FREE = "KEY_NOTI_WAIT_FOR_FREE"
        private const val KEY_COMMENT_REPLY = "KEY_NOTI_COMMENT_REPLY"
        private const val KEY_COMMENT_LIKE = "KEY_NOTI_COMMENT_LIKE"
        private const val KEY_MARKETING = "KEY_NOTI_MARKETING"
        private const val KEY_DURING_NIGHT = "KEY_NOTI_DURING_NIGHT"
        private const val KEY_SLEEP_MODE = "KEY_NOTI_SLEEP_MODE"

        // Sleep mode runs from 22 to 8 unless the server already holds other hours.
        private const val SLEEP_FROM = 22
        private const val SLEEP_TO = 8
    }

    /**
     * Page and action names used by the base class's page-view logging and by the change events in
     * onPreferenceChange.
     */
    override val section: String = "setting"
    override val page: String = "setting_notification"
    override val actionName: String = "notification"

    /**
     * Created on first use, which happens in onViewCreated or on the first switch change.
     */
    val vm: NotificationPreferenceViewModel by lazy { getViewModel() }

    /** The last state the server answered; each change is sent on top of it. */
    private var current = NotificationPreferenceViewData()

    /**
     * Every key here gets a change listener, sleep mode included, and each must match a
     * SwitchPreference key in R.xml.settings_notification or findPreference finds nothing.
     */
    private val switchKeys = listOf(KEY_EPISODE_UPDATE, KEY_WAIT_FOR_FREE, KEY_COMMENT_REPLY, KEY_COMMENT_LIKE,
        KEY_MARKETING, KEY_DURING_NIGHT, KEY_SLEEP_MODE)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        addPreferencesFromResource(R.xml.settings_notification)
        // Must follow addPreferencesFromResource, because before that findPreference returns null
        // and setPreferenceChange quietly attaches no listener.
        switchKeys.forEach { setPreferenceChange(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before LoadData is sent, so the first answer already reaches
        // render.
        vm.viewState.observe(viewLifecycleOwner, ::render)
        vm.sendIntent(NotificationPreferenceIntent.LoadData(true, KWAppVersion.appId))
    }

    fun render(state: NotificationPreferenceViewState?) {
        // A null state is ignored, so the switches keep whatever they show.
        state ?: return
        when (state.uiState) {
            // Only the first element of data is used, and a null or empty list leaves the switches
            // as they are.
            NotificationPreferenceViewState.UiState.UI_DATA_CHANGED,
            NotificationPreferenceViewState.UiState.UI_PUT_SUCCESS -> state.data?.firstOrNull()?.let { show(it) }
            // A refused change puts the switches back to what the server holds.
            NotificationPreferenceViewState.UiState.UI_PUT_FAIL -> {
                // The switch already flipped on screen because onPreferenceChange returned true,
                // so the stored state is shown again.
                show(current)
                CustomToastView.showAtMiddle(context, getString(R.string.error_server_popup_request))
            }
            else -> Unit
        }
    }

    private fun show(data: NotificationPreferenceViewData) {
        // current is updated before the switches, so the next toggle builds on this answer.
        // Setting isChecked from code does not pass through the change listener, so showing data
        // sends no request.
        current = data
        check(KEY_EPISODE_UPDATE, data.episodeUpdateNotificationEnabled)
        check(KEY_WAIT_FOR_FREE, data.waitForFreeTicketUnlockedNotificationEnabled)
        check(KEY_COMMENT_REPLY, data.commentReplyNotificationEnabled)
        check(KEY_COMMENT_LIKE, data.commentLikeNotificationEnabled)
        check(KEY_MARKETING, data.marketingNotificationEnabled)
        check(KEY_DURING_NIGHT, data.notificationDuringNightEnabled)
        check(KEY_SLEEP_MODE, data.sleepModeEnabled)
    }

    /**
     * A key with no SwitchPreference in the screen is skipped silently.
     */
    private fun check(key: String, checked: Boolean) {
        findPreference<SwitchPreference>(key)?.isChecked = checked
    }

    /**
     * Reads what the switch shows now, or the last server value when the switch is not in the
     * screen.
     */
    private fun isOn(key: String, fallback: Boolean): Boolean =
        findPreference<SwitchPreference>(key)?.isChecked ?: fallback

    /**
     * Runs before the switch stores newValue and returns true every time, so the switch always
     * flips at once and a later failure is undone in render. A value that is not a Boolean, or a
     * preference without a key, sends nothing.
     */
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        val checked = newValue as? Boolean ?: return true
        val key = preference?.key ?: return true
        // The key is logged in lower case, for example KEY_NOTI_MARKETING becomes
        // key_noti_marketing.
        UserEventLog.event(section, page, key.lowercase())
        if (key == KEY_SLEEP_MODE) {
            // The server's hours are kept when either one is non-zero. For example, from 23 to 7
            // is sent as 23 and 7, from 0 to 6 is kept as 0 and 6, and 0 and 0 become 22 and 8.
            val keepHours = current.sleepModeFrom != 0L || current.sleepModeTo != 0L
            vm.sendIntent(
                NotificationPreferenceIntent.PutSleepMode(
                    NotificationPreferenceSleepRequestViewData(
                        deviceId = KWAppVersion.appId,
                        enabled = checked,
                        start = if (keepHours) current.sleepModeFrom.toInt() else SLEEP_FROM,
                        end = if (keepHours) current.sleepModeTo.toInt() else SLEEP_TO
                    )
                )
            )
            // The sleep path returns before modifiedSetting is set, so only the other switches
            // mark the settings as changed.
            return true
        }
        // The changed key takes newValue because its switch has not updated yet, and every other
        // flag is read from the screen. The email flag has no switch here, so it is copied from
        // current.
        val c = current
        val request = NotificationPreferenceRequestViewData(
            commentLikeNotificationEnabled = if (key == KEY_COMMENT_LIKE) checked else isOn(KEY_COMMENT_LIKE, c.commentLikeNotificationEnabled),
            commentReplyNotificationEnabled = if (key == KEY_COMMENT_REPLY) checked else isOn(KEY_COMMENT_REPLY, c.commentReplyNotificationEnabled),
            episodeUpdateNotificationEnabled = if (key == KEY_EPISODE_UPDATE) checked else isOn(KEY_EPISODE_UPDATE, c.episodeUpdateNotificationEnabled),
            marketingNotificationEnabled = if (key == KEY_MARKETING) checked else isOn(KEY_MARKETING, c.marketingNotificationEnabled),
            notificationDuringNightEnabled = if (key == KEY_DURING_NIGHT) checked else isOn(KEY_DURING_NIGHT, c.notificationDuringNightEnabled),
            waitForFreeTicketUnlockedNotificationEnabled = if (key == KEY_WAIT_FOR_FREE) checked else isOn(KEY_WAIT_FOR_FREE, c.waitForFreeTicketUnlockedNotificationEnabled),
            emailRecommendNotificationEnabled = c.emailRecommendNotificationEnabled
        )
        // Every flag is sent in each request, so a switch that fails to load would send current's
        // value for that flag.
        vm.sendIntent(NotificationPreferenceIntent.PutNotification(request))
        (activity as? SettingActivity)?.modifiedSetting = true
        // Unlike the sleep path, this one tells SettingActivity that a setting changed.
        return true
    }
}
