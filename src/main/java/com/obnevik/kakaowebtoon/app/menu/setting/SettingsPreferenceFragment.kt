/*
 * Builds the main settings list and handles its taps: some rows open panels through the base
 * class, some open two-choice radio sheets that write CommonPref at once, and some send intents to
 * the view model. initView runs from onCreatePreferences and fills summaries from CommonPref.
 * onViewCreated observes the view state and the login and nickname events, then asks for the data
 * that render writes into the my-info, notification, device and storage rows. Deleting downloads
 * and turning auto-delete on both ask for confirmation first, while clearing the cache does not.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.menu.setting.myinfo.MyInfoActivity
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonRadioBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.UiUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 설정: my info, notification and device panels, viewer sort, auto-play, display mode, data usage,
 * auto-delete, and deleting all downloads or the cache.
 */
class SettingsPreferenceFragment : BasePreferenceFragment() {

    companion object {
        const val TAG = "SettingsPreferenceFragment"
    }

    /**
     * These match the base class defaults, so logging and page tracking use "setting" throughout.
     */
    override val section: String = "setting"
    override val page: String = "setting"
    override val actionName: String = "setting"

    /**
     * Created on first access in onViewCreated.
     */
    val vm: SettingsPreferenceViewModel by lazy { getViewModel() }
    /**
     * Injected lazily, and first read in initView while the preferences are created, before the
     * view exists.
     */
    val commonPref: CommonPref by inject()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        // initView must follow this, since its findPreference calls need the loaded rows.
        addPreferencesFromResource(R.xml.settings)
        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes before LoadSettingData is sent below, so the first answers reach render.
        vm.viewState.observe(viewLifecycleOwner, ::render)
        val events = EventBus.events
        // A null login result is skipped. Both event flows are collected in the view's lifecycle
        // scope, so they stop when the view is destroyed.
        LoginResultEventFlow(events).onEach { LoginResultHandler(null, this).handle(it ?: return@onEach) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        NickNameChangeFlow<Any>(events).onEach { NickNameChangeHandler(null, this).handle(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Sent last, after the observer and both event subscriptions are in place.
        vm.sendIntent(SettingsPreferenceIntent.LoadSettingData(true))
    }

    /**
     * The base class calls pageViewEvent from onResume, so page tracking also runs on every
     * resume.
     */
    override fun pageViewEvent() {
        super.pageViewEvent()
        pageTrackEvent()
    }

    /**
     * Summaries come from CommonPref, and auto-delete shows the 10-day text when on, matching the
     * first option of its sheet.
     */
    private fun initView() {
        findPreference<Preference>("KEY_USING_VIDEO_AUTO_PLAY")?.summary =
            getString(if (commonPref.isUseAutoPlay) R.string.settings_autoplay_on else R.string.settings_autoplay_off)
        findPreference<Preference>("KEY_MANAGE_AUTO_DELETE")?.summary =
            if (commonPref.autoDelete) resources.getQuantityString(R.plurals.common_period_day, 10, 10)
            else getString(R.string.common_not_select)
        findPreference<Preference>("KEY_VIEWER_SORT")?.summary =
            getString(if (commonPref.viewerSort) R.string.settings_viewer_sort_date else R.string.settings_viewer_sort_episode)
        findPreference<Preference>("KEY_IS_DARK_MODE")?.summary =
            getString(if (commonPref.isDarkMode) R.string.settings_display_mode_dark else R.string.settings_display_mode_light)
        // The login state is read once here, and render updates the my-info row's visibility later
        // from the view state.
        val isLogin = LoginManager.getInstance().isLogin()
        findPreference<Preference>("MyInfoFragment")?.isVisible = isLogin
        // Terms are shown only in Korea when logged in.
        setPreferenceVisible(findPreference(getString(R.string.setting_key_user_terms)), KWRegion.isKorea() && isLogin)
        // The debug row is always hidden.
        setPreferenceVisible(findPreference(getString(R.string.setting_key_debug)), false)
    }

    /**
     * Returning true ends handling, while falling through hands the row to super so a panel can
     * open.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // A repeated tap is reported as handled, so a second dialog never stacks on the first.
        if (UiUtils.checkDoubleClick()) return true
        when (preference.key) {
            "MyInfoFragment" -> {
                UserEventLog.event(section, page, "my_info")
                MyInfoActivity.startActivity(activity)
                return true
            }
            "NotificationPreferenceFragment", "SettingsDeviceFragment" -> {
                // When logged in, the notification and device rows fall through to super and open
                // their panels.
                UserEventLog.event(section, page, if (preference.key == "SettingsDeviceFragment") "device_management" else "notification_setting")
                // Logged out, the login popup opens instead of the panel.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginPopupDialogFragment.show(childFragmentManager)
                    return true
                }
            }
            "KEY_VIEWER_SORT" -> {
                UserEventLog.event(section, page, "ep_sort")
                val dateOption = getString(R.string.settings_viewer_sort_date)
                val numberOption = getString(R.string.settings_viewer_sort_episode)
                // Index 0 is the date option, so viewerSort true means date order and false means
                // episode order.
                showBottomRadioDialog(getString(R.string.settings_viewer_sort), dateOption, numberOption,
                    if (commonPref.viewerSort) dateOption else numberOption) { selected, index ->
                    commonPref.viewerSort = index == 0
                    preference.summary = selected
                    // The view model is told to reset the content sort setting after every
                    // confirmed choice, even when it is unchanged.
                    vm.sendIntent(SettingsPreferenceIntent.ResetContentSettingSortType)
                }
                return true
            }
            "KEY_USING_VIDEO_AUTO_PLAY" -> {
                UserEventLog.event(section, page, "video_auto_play")
                val onOption = getString(R.string.settings_autoplay_on)
                val offOption = getString(R.string.settings_autoplay_off)
                showBottomRadioDialog(getString(R.string.settings_autoplay), onOption, offOption,
                    if (commonPref.isUseAutoPlay) onOption else offOption) { selected, index ->
                    commonPref.isUseAutoPlay = index == 0
                    preference.summary = selected
                    // The menu's auto-play row follows when the settings close.
                    (activity as? SettingActivity)?.modifiedSetting = true
                }
                return true
            }
            "KEY_IS_DARK_MODE" -> {
                UserEventLog.event(section, page, "display_theme")
                val dark = getString(R.string.settings_display_mode_dark)
                val light = getString(R.string.settings_display_mode_light)
                showBottomRadioDialog(getString(R.string.settings_display_mode), dark, light,
                    if (commonPref.isDarkMode) dark else light) { selected, index ->
                    val isDarkTheme = index == 0
                    commonPref.isDarkMode = isDarkTheme
                    preference.summary = selected
                    AppCompatDelegate.setDefaultNightMode(
                        if (isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                    )
                }
                return true
            }
            "KEY_MANAGE_AUTO_DELETE" -> {
                UserEventLog.event(section, page, "auto_delete")
                val tenDays = resources.getQuantityString(R.plurals.common_period_day, 10, 10)
                val none = getString(R.string.common_not_select)
                // Index 0 is the ten-day option, and the second option turns auto-delete off.
                showBottomRadioDialog(getString(R.string.settings_manage_space_autodelete), tenDays, none,
                    if (commonPref.autoDelete) tenDays else none) { selected, index ->
                    if (index == 0) {
                        // Turning auto-delete on asks first; AutoDeleteResultReceiver stores it.
                        val dialog = CommonBottomSheetCenterDialogFragment.newInstance(
                            getString(R.string.settings_manage_space_autodelete_popup_title),
                            getString(R.string.settings_manage_space_autodelete_popup_content),
                            closeButtonText = getString(R.string.common_cancel),
                            actionButtonText = getString(R.string.common_ok),
                            clickReceiver = AutoDeleteResultReceiver(this, preference, selected, Handler(Looper.getMainLooper()))
                        )
                        FragmentUtils.showDialogFragment(dialog, this, "CommonBottomSheetCenterDialogFragment")
                    } else {
                        // Turning auto-delete off needs no confirmation and is stored and shown at
                        // once.
                        commonPref.autoDelete = false
                        preference.summary = selected
                    }
                }
                return true
            }
            "KEY_MANAGE_DOWNLOAD_CONTENTS" -> {
                UserEventLog.event(section, page, "download_delete")
                // Only an OK result on the main thread sends DeleteAllDownloadContents, and
                // cancelling leaves the downloads as they are.
                val dialog = CommonBottomSheetCenterDialogFragment.newInstance(
                    getString(R.string.settings_manage_space_delete_downloads_popup_title),
                    getString(R.string.settings_manage_space_delete_downloads_popup_content),
                    closeButtonText = getString(R.string.common_cancel),
                    actionButtonText = getString(R.string.common_ok),
                    clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            if (resultCode == Activity.RESULT_OK) {
                                vm.sendIntent(SettingsPreferenceIntent.DeleteAllDownloadContents)
                            }
                        }
                    }
                )
                FragmentUtils.showDialogFragment(dialog, this, "CommonBottomSheetCenterDialogFragment")
                return true
            }
            "KEY_MANAGER_CASH_DATA" -> {
                UserEventLog.event(section, page, "cashdata_delete")
                // Sent without confirmation, and render shows the new size and a toast when it
                // completes.
                vm.sendIntent(SettingsPreferenceIntent.DeleteCacheData)
                return true
            }
            "SettingDataPreferenceFragment" -> UserEventLog.event(section, page, "data_setting")
        }
        // Panels with a fragment open through SettingActivity.onPreferenceStartFragment.
        return super.onPreferenceTreeClick(preference)
    }

    fun render(state: SettingsPreferenceViewState?) {
        state ?: return
        when (state.uiState) {
            // The title falls back to the default text without a nickname, and the summary becomes
            // the email, which may be null.
            SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_MY_INFO -> findPreference<Preference>("MyInfoFragment")?.apply {
                isVisible = LoginManager.getInstance().isLogin()
                title = state.nickName ?: getString(R.string.setting_user_info_title)
                summary = state.email
            }
            SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_NOTIFICATION_INFO ->
                findPreference<Preference>("NotificationPreferenceFragment")?.summary =
                    if (state.isNotificationSummeryVisible) getString(R.string.settings_notifications_device_off) else null
            SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_DEVICE_INFO ->
                findPreference<Preference>("SettingsDeviceFragment")?.summary =
                    if (state.registeredDeviceCount >= 0) getString(R.string.menu_settings_device_count, state.registeredDeviceCount) else null
            SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_STORAGE_INFO,
            SettingsPreferenceViewState.UiState.UI_DELETE_ALL_DOWNLOAD_CONTENTS_COMPLETE -> showStorage(state)
            SettingsPreferenceViewState.UiState.UI_DELETE_CACHE_CONTENTS_COMPLETE -> {
                showStorage(state)
                CustomToastView.showAtMiddle(context, getString(R.string.settings_manage_space_delete_cash_toast))
            }
            // The retry in the server-error popup sends DeleteAllDownloadContents again, with no
            // second confirmation.
            SettingsPreferenceViewState.UiState.UI_DELETE_ALL_DOWNLOAD_CONTENTS_FAIL ->
                PopupHelper.serverError(childFragmentManager) {
                    vm.sendIntent(SettingsPreferenceIntent.DeleteAllDownloadContents)
                }
            else -> Unit
        }
    }

    /**
     * A null text leaves that row's old summary in place, so only the sizes the state carries are
     * refreshed.
     */
    private fun showStorage(state: SettingsPreferenceViewState) {
        state.storageCacheSizeText?.let { findPreference<Preference>("KEY_MANAGER_CASH_DATA")?.summary = it }
        state.storageUsedAndTotalSizeText?.let { findPreference<Preference>("KEY_MANAGE_DOWNLOAD_CONTENTS")?.summary = it }
    }

    /**
     * A two-choice radio sheet; onSelected gets the chosen text and index (0 is firstOption) on OK.
     */
    private fun showBottomRadioDialog(
        title: String,
        firstOption: String,
        secondOption: String,
        prevSelectOption: String,
        onSelected: (String, Int) -> Unit
    ) {
        // The receiver posts on the main looper, so onSelected runs on the main thread and may
        // touch preferences. A missing result bundle gives "" and index 0, which counts as
        // choosing the first option.
        val dialog = CommonRadioBottomSheetDialogFragment.newInstance(
            title,
            arrayListOf(firstOption, secondOption),
            closeButtonText = getString(R.string.common_cancel),
            actionButtonText = getString(R.string.common_ok),
            clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    if (resultCode == Activity.RESULT_OK) {
                        onSelected(
                            resultData?.getString(CommonRadioBottomSheetDialogFragment.ARG_SELECTED_RADIO_TEXT) ?: "",
                            resultData?.getInt(CommonRadioBottomSheetDialogFragment.ARG_SELECTED_RADIO_IDX) ?: 0
                        )
                    }
                }
            },
            prevSelectedRadioText = prevSelectOption
        )
        FragmentUtils.showDialogFragment(dialog, this, "CommonRadioBottomSheetDialogFragment")
    }
}
